// Stand-in for Minecraft's block.piston.PistonBehavior.
package net.minecraft;

public enum class_3619 {  // PistonBehavior
    field_15974, field_15971, field_15972;
}
