// Stand-in for Minecraft's resource.ResourceType.
package net.minecraft;

public enum class_3264 {  // ResourceType
    field_14188, field_14190;
}
