// Stand-in for Minecraft's block.entity.BrewingStandBlockEntity.
package net.minecraft;

public class class_2589 extends class_2624 implements class_1278 {  // BrewingStandBlockEntity
    public class_2371<class_1799> field_11882 = class_2371.method_10213(5, class_1799.field_8037);  // inventory
    public int field_11878;  // brewTime
    public int field_11885;  // fuel

    public class_2589(class_2338 pos, class_2680 state) {
        super(null, pos, state);
    }

    public class_2371<class_1799> getHeldStacks() { return field_11882; }
    public int[] method_5494(class_2350 arg0) { return new int[] {0, 1, 2, 3, 4}; }
    public boolean method_5492(int arg0, class_1799 arg1, class_2350 arg2) { return method_5437(arg0, arg1); }
    public boolean method_5493(int arg0, class_1799 arg1, class_2350 arg2) { return true; }

    public static void method_31665(class_1937 arg0, class_2338 arg1, class_2680 arg2, class_2589 arg3) {  // tick
        if (arg3.field_11878 > 0) {
            arg3.field_11878--;
            arg3.method_5431();
        }
    }
}
