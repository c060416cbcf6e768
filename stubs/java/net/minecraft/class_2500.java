// Stand-in for Minecraft's block.SpreadableBlock.
package net.minecraft;

public abstract class class_2500 extends class_2248 {  // SpreadableBlock
    public class_2500(class_4970.class_2251 settings) {
        super(settings);
    }

    // canSurvive: nothing opaque lies on it.
    private static boolean canSurvive(class_1922 world, class_2338 pos) {
        class_2338 up = pos.method_10084();
        return !world.method_8320(up).method_26216(world, up);
    }

    // randomTick: covered it dies back to dirt; lit, it spreads onto four random dirt blocks around it.
    protected void method_9514(class_2680 arg0, class_3218 arg1, class_2338 arg2, class_5819 arg3) {
        if (!canSurvive(arg1, arg2)) {
            arg1.method_8501(arg2, class_2246.field_10566.method_9564());
            return;
        }
        if (arg1.method_22339(arg2.method_10084()) < 9) return;
        for (int i = 0; i < 4; i++) {
            class_2338 target = arg2.method_10069(arg3.method_43048(3) - 1, arg3.method_43048(5) - 3, arg3.method_43048(3) - 1);
            if (arg1.method_8320(target).method_27852(class_2246.field_10566) && canSurvive(arg1, target)) arg1.method_8501(target, method_9564());
        }
    }
}
