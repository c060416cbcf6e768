// Stand-in for Minecraft's block.FluidFillable.
package net.minecraft;

public interface class_2402 {  // FluidFillable
    default boolean method_10310(class_4538 arg0, class_2338 arg1, class_2680 arg2, class_3611 arg3) { return false; }  // canFillWithFluid
    default boolean method_10311(class_1936 arg0, class_2338 arg1, class_2680 arg2, class_3610 arg3) { return false; }  // tryFillWithFluid
}
