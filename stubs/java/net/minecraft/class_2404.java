// Stand-in for Minecraft's block.FluidBlock.
package net.minecraft;

public class class_2404 extends class_2248 implements class_2263 {  // FluidBlock
    public static final class_2758 field_11278 = class_2758.method_11867("level", 0, 15);  // LEVEL
    public final class_3609 fluid;

    public class_2404(class_3609 fluid, class_4970.class_2251 settings) {
        super(settings);
        this.fluid = fluid;
        method_9590(field_10647.method_11664().method_11657(field_11278, 0));
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> arg0) { arg0.method_11667(field_11278); }
    protected class_265 method_9530(class_2680 arg0, class_1922 arg1, class_2338 arg2, class_3726 arg3) { return class_259.method_1073(); }  // getOutlineShape
    protected class_3610 method_9545(class_2680 arg0) {  // getFluidState
        int l = arg0.method_11654(field_11278);
        return l == 0 ? fluid.method_15729(false) : fluid.method_15728(l >= 8 ? 8 : 8 - l, l >= 8);
    }
    public class_1799 method_9700(class_1657 arg0, class_1936 arg1, class_2338 arg2, class_2680 arg3) {  // tryDrainFluid
        if (arg3.method_11654(field_11278) != 0) return class_1799.field_8037;
        arg1.method_8652(arg2, class_2246.field_10124.method_9564(), 11);
        return new class_1799(fluid.method_15774());
    }
    public java.util.Optional<class_3414> method_32351() {  // getBucketFillSound
        return java.util.Optional.of(fluid == class_3612.field_15908 ? class_3417.field_15202 : class_3417.field_15126);
    }
}
