// Stand-in for Minecraft's entity.EntityPose.
package net.minecraft;

public enum class_4050 {  // EntityPose
    field_18076, field_18078, field_18079, field_18081, field_18082;
}
