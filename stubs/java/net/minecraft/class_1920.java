// Stand-in for Minecraft's world.BlockRenderView.
package net.minecraft;

public interface class_1920 extends class_1922 {  // BlockRenderView
    default int method_8314(class_1944 arg0, class_2338 arg1) { return arg0 == class_1944.field_9284 ? 15 : method_8320(arg1).method_26213(); }  // getLightLevel
    default boolean method_8311(class_2338 arg0) { return method_8314(class_1944.field_9284, arg0) >= 15; }  // isSkyVisible
}
