// Stand-in for Minecraft's entity.MovementType.
package net.minecraft;

public enum class_1313 {  // MovementType
    field_6308;  // SELF
}
