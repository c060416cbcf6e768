// Stand-in for Minecraft's block.TurtleEggBlock.
package net.minecraft;

public class class_2542 extends class_2248 {  // TurtleEggBlock
    public static final class_2758 HATCH = class_2758.method_11867("hatch", 0, 2);
    public static final class_2758 EGGS = class_2758.method_11867("eggs", 1, 4);

    public class_2542(class_4970.class_2251 settings) {
        super(settings);
        method_9590(field_10647.method_11664().method_11657(HATCH, 0).method_11657(EGGS, 1));
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> arg0) { arg0.method_11667(HATCH, EGGS); }

    // randomTick: the eggs crack, and at the third crack each egg hatches a baby turtle there.
    protected void method_9514(class_2680 arg0, class_3218 arg1, class_2338 arg2, class_5819 arg3) {  // randomTick
        int hatch = arg0.method_11654(HATCH);
        if (hatch < 2) {
            arg1.method_8652(arg2, arg0.method_11657(HATCH, hatch + 1), 2);
            return;
        }
        arg1.method_8650(arg2, false);
        for (int i = 0; i < arg0.method_11654(EGGS); i++) {
            class_1297 turtle = class_1299.field_6113.method_5883(arg1);
            if (turtle == null) continue;
            ((class_1481) turtle).method_5614(-24000);
            turtle.method_5808(arg2.method_10263() + 0.3 + i * 0.2, arg2.method_10264(), arg2.method_10260() + 0.3, 0.0F, 0.0F);
            arg1.method_8649(turtle);
        }
    }
}
