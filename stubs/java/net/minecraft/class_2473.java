// Stand-in for Minecraft's block.SaplingBlock.
package net.minecraft;

public class class_2473 extends class_2261 {  // SaplingBlock
    public static final class_2758 field_11476 = class_2758.method_11867("stage", 0, 1);  // STAGE

    public class_2473(class_4970.class_2251 settings) {
        super(settings);
        method_9590(field_10647.method_11664().method_11657(field_11476, 0));
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> arg0) { arg0.method_11667(field_11476); }
    public void method_10507(class_3218 arg0, class_2338 arg1, class_2680 arg2, class_5819 arg3) {  // generate
        if (arg2.method_11654(field_11476) == 0) arg0.method_8652(arg1, arg2.method_11657(field_11476, 1), 4);
    }
}
