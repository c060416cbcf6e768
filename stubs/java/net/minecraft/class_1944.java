// Stand-in for Minecraft's world.LightType.
package net.minecraft;

public enum class_1944 {  // LightType
    field_9284, field_9282;
}
