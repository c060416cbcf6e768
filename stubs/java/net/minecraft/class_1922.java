// Stand-in for Minecraft's world.BlockView.
package net.minecraft;

public interface class_1922 extends class_5539 {  // BlockView
    class_2680 method_8320(class_2338 arg0);  // getBlockState
    class_2586 method_8321(class_2338 arg0);  // getBlockEntity
    default class_3610 method_8316(class_2338 arg0) { return method_8320(arg0).method_26227(); }  // getFluidState
    default class_3965 method_17742(class_3959 arg0) { return null; }  // raycast
    default int method_8317(class_2338 arg0) { return method_8320(arg0).method_26213(); }  // getLuminance
}
