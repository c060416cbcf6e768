// Stand-in for Minecraft's entity.SpawnGroup.
package net.minecraft;

public enum class_1311 {  // SpawnGroup
    field_6302(128), field_6294(128), field_6303(128), field_6300(128), field_24460(64), field_17715(128);

    // The distance past which a mob of the group despawns at once; past 32 blocks it may despawn at random.
    public final int immediateDespawnRange;

    class_1311(int immediateDespawnRange) { this.immediateDespawnRange = immediateDespawnRange; }
}
