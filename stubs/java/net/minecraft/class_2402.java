// Stand-in for Minecraft's block.FluidFillable.
package net.minecraft;

public interface class_2402 {  // FluidFillable
}
