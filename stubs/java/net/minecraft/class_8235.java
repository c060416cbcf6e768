// Stand-in for Minecraft's world.RedstoneView.
package net.minecraft;

public interface class_8235 extends class_1922 {  // RedstoneView
    default boolean method_49803(class_2338 arg0) { return false; }  // isReceivingRedstonePower
}
