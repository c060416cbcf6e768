// Stand-in for Minecraft's screen.slot.SlotActionType.
package net.minecraft;

public enum class_1713 {  // SlotActionType
    field_7790,  // PICKUP
    field_7794;  // QUICK_MOVE
}
