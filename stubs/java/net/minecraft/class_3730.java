// Stand-in for Minecraft's entity.SpawnReason.
package net.minecraft;

public enum class_3730 {  // SpawnReason
    field_16459, field_16474, field_16466, field_16467, field_16468, field_16465;  // NATURAL, STRUCTURE, BREEDING, EVENT, CONVERSION, SPAWN_EGG
}
