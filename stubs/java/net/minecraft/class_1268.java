// Stand-in for Minecraft's util.Hand.
package net.minecraft;

public enum class_1268 {  // Hand
    field_5808, field_5810;
}
