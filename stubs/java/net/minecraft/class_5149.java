// Stand-in for Minecraft's entity.passive.HorseColor.
package net.minecraft;

public enum class_5149 {  // HorseColor
    field_23816, field_23817, field_23818, field_23819, field_23820, field_23821, field_23822;

    public int method_27082() { return ordinal(); }  // getId
}
