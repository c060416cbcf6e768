// Stand-in for Minecraft's item.SpawnEggItem.
package net.minecraft;

public class class_1826 extends class_1792 {  // SpawnEggItem
    public final class_1299<? extends class_1308> type;
    public final int primaryColor;
    public final int secondaryColor;
    public class_1826(class_1299<? extends class_1308> arg0, int arg1, int arg2, class_1792.class_1793 arg3) { super(arg3); type = arg0; primaryColor = arg1; secondaryColor = arg2; }

    // useOnBlock: the egg's mob spawns in the block, or beside it on the clicked side when the block is solid.
    public class_1269 method_7884(class_1838 arg0) {
        if (!(arg0.world instanceof class_3218 world)) return class_1269.field_5812;
        class_2338 pos = arg0.method_8037();
        class_2338 spawnPos = world.method_8320(pos).method_26220(world, pos).method_1110() ? pos : pos.method_10093(arg0.method_8038());
        if (type.method_47821(world, spawnPos, class_3730.field_16465) != null) arg0.stack.method_7934(1);
        return class_1269.field_21466;
    }
}
