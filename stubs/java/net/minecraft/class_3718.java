// Stand-in for Minecraft's block.StonecutterBlock.
package net.minecraft;

public class class_3718 extends class_2248 {  // StonecutterBlock
    public static final class_2753 field_17649 = class_2383.field_11177;  // FACING

    public class_3718(class_4970.class_2251 settings) {
        super(settings);
        method_9590(field_10647.method_11664().method_11657(field_17649, class_2350.field_11043));
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> arg0) { arg0.method_11667(field_17649); }
    public class_2680 method_9605(class_1750 arg0) { return method_9564().method_11657(field_17649, arg0.method_8042().method_10153()); }  // getPlacementState
    public class_1269 method_55766(class_2680 arg0, class_1937 arg1, class_2338 arg2, class_1657 arg3, class_3965 arg4) { return class_1269.field_5812; }  // onUse
    protected class_265 method_9530(class_2680 arg0, class_1922 arg1, class_2338 arg2, class_3726 arg3) { return class_259.method_1077(); }  // getOutlineShape
    protected class_2680 method_9598(class_2680 arg0, class_2470 arg1) { return arg0; }  // rotate
    protected class_2680 method_9569(class_2680 arg0, class_2415 arg1) { return arg0; }  // mirror
}
