// Stand-in for Minecraft's block.FluidDrainable.
package net.minecraft;

public interface class_2263 {  // FluidDrainable
    class_1799 method_9700(class_1657 arg0, class_1936 arg1, class_2338 arg2, class_2680 arg3);  // tryDrainFluid
    java.util.Optional<class_3414> method_32351();  // getBucketFillSound
}
