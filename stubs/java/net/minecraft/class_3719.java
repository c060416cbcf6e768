// Stand-in for Minecraft's block.entity.BarrelBlockEntity.
package net.minecraft;

public class class_3719 extends class_2624 {  // BarrelBlockEntity
    public class_2371<class_1799> inventory = class_2371.method_10213(27, class_1799.field_8037);

    public class_3719(class_2591<?> type, class_2338 pos, class_2680 state) {
        super(type, pos, state);
    }

    public class_2371<class_1799> getHeldStacks() { return inventory; }
}
