// Stand-in for Minecraft's world.dimension.DimensionType.
package net.minecraft;

public record class_2874(boolean comp_642, boolean comp_644) {  // DimensionType
}
