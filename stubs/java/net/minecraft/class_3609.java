// Stand-in for Minecraft's fluid.FlowableFluid.
package net.minecraft;

public abstract class class_3609 extends class_3611 {  // FlowableFluid
    public static final class_2746 field_15902 = class_2746.method_11825("falling");  // FALLING
    public static final class_2758 field_15900 = class_2758.method_11867("level", 1, 8);  // LEVEL

    protected void method_15775(class_2689.class_2690<class_3611, class_3610> arg0) { arg0.method_11667(field_15902); }  // appendProperties
    public class_3611 method_15750() { return this; }  // getFlowing
    public class_3611 method_15751() { return this; }  // getStill
    protected boolean method_15737(class_1937 arg0) { return false; }  // isInfinite
    protected void method_15730(class_1936 arg0, class_2338 arg1, class_2680 arg2) { }  // beforeBreakingBlock
    protected int method_15733(class_4538 arg0) { return 4; }  // getMaxFlowDistance
    protected int method_15739(class_4538 arg0) { return 1; }  // getLevelDecreasePerBlock
    public boolean method_15780(class_3611 arg0) { return arg0 == method_15751() || arg0 == method_15750(); }

    public class_3610 method_15729(boolean arg0) { return method_15751().method_15785().method_11657(field_15902, arg0); }  // getStill
    public class_3610 method_15728(int arg0, boolean arg1) { return method_15750().method_15785().method_11657(field_15900, arg0).method_11657(field_15902, arg1); }  // getFlowing
}
