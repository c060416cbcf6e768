// Stand-in for Minecraft's block.enums.CameraSubmersionType.
package net.minecraft;

public enum class_5636 {  // CameraSubmersionType
    LAVA, field_27886, POWDER_SNOW, NONE;
}
