// Stand-in for Minecraft's block.SnowBlock.
package net.minecraft;

public class class_2488 extends class_2248 {  // SnowBlock
    public static final class_2758 field_11518 = class_2758.method_11867("layers", 1, 8);  // LAYERS

    public class_2488(class_4970.class_2251 settings) {
        super(settings);
        method_9590(field_10647.method_11664().method_11657(field_11518, 1));
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> arg0) { arg0.method_11667(field_11518); }
    protected void method_9514(class_2680 arg0, class_3218 arg1, class_2338 arg2, class_5819 arg3) { }  // randomTick
    public int method_9505(class_2680 arg0, class_1922 arg1, class_2338 arg2) { return arg0.method_11654(field_11518) == 8 ? 15 : 0; }  // getOpacity: light passes layers short of a full block
    protected boolean method_9558(class_2680 arg0, class_4538 arg1, class_2338 arg2) { return !arg1.method_8320(arg2.method_10074()).method_26215(); }  // canPlaceAt
}
