// Stand-in for Minecraft's screen.EnchantmentScreenHandler.
package net.minecraft;

public class class_1718 extends class_1703 {  // EnchantmentScreenHandler
    public final class_3914 context;
    public final class_1263 inventory = new class_1277(2);
    public final int[] enchantmentPower = new int[3];

    public class_1718(int arg0, class_1661 arg1) { this(arg0, arg1, class_3914.field_17304); }
    public class_1718(int arg0, class_1661 arg1, class_3914 arg2) { super(null, arg0); context = arg2; }

    public void method_7609(class_1263 arg0) {  // onContentChanged
        class_1799 stack = inventory.method_5438(0);
        if (stack.method_7960()) return;
        context.method_17393((world, pos) -> { for (int i = 0; i < 3; i++) enchantmentPower[i] = class_1890.method_8227(world.method_8409(), i, 0, stack); });
        method_7623();
    }
    public java.util.List<class_1889> method_7637(class_5455 arg0, class_1799 arg1, int arg2, int arg3) { return new java.util.ArrayList<>(); }  // generateEnchantments
    public boolean method_7597(class_1657 arg0) { return true; }  // canUse
    public class_1799 method_7601(class_1657 arg0, int arg1) { return class_1799.field_8037; }  // quickMove
}
