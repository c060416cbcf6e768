// Stand-in for Minecraft's block.LeavesBlock.
package net.minecraft;

public class class_2397 extends class_2248 {  // LeavesBlock
    public static final class_2758 DISTANCE = class_2758.method_11867("distance", 1, 7);
    public static final class_2746 field_11200 = class_2746.method_11825("persistent");  // PERSISTENT

    public class_2397(class_4970.class_2251 settings) {
        super(settings);
        method_9590(field_10647.method_11664().method_11657(DISTANCE, 7).method_11657(field_11200, false).method_11657(class_2741.field_12508, false));
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> arg0) { arg0.method_11667(DISTANCE, field_11200, class_2741.field_12508); }
}
