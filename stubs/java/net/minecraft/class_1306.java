// Stand-in for Minecraft's util.Arm.
package net.minecraft;

public enum class_1306 {  // Arm
    field_6182, field_6183;
}
