// Stand-in for Minecraft's world.RedstoneView.
package net.minecraft;

public interface class_8235 extends class_1922 {  // RedstoneView
    default boolean method_49803(class_2338 arg0) {  // isReceivingRedstonePower: a neighbour gives it weak power
        for (class_2350 side : class_2350.values()) {
            class_2338 at = arg0.method_10093(side);
            if (method_8320(at).method_26195(this, at, side) > 0) return true;
        }
        return false;
    }
}
