// Stand-in for Minecraft's block.LandingBlock.
package net.minecraft;

public interface class_5688 {  // LandingBlock
    default void method_10127(class_1937 arg0, class_2338 arg1, class_2680 arg2, class_2680 arg3, class_1540 arg4) { }  // onLanding
}
