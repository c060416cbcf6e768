// Stand-in for Minecraft's block.entity.ChestBlockEntity.
package net.minecraft;

public class class_2595 extends class_2624 {  // ChestBlockEntity
    public class_2371<class_1799> inventory = class_2371.method_10213(27, class_1799.field_8037);

    public class_2595(class_2591<?> type, class_2338 pos, class_2680 state) {
        super(type, pos, state);
    }

    public class_2371<class_1799> getHeldStacks() { return inventory; }
}
