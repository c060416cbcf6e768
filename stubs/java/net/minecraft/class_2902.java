// Stand-in for Minecraft's world.Heightmap.
package net.minecraft;

public class class_2902 {  // Heightmap
    public enum class_2903 {  // Heightmap$Type
        field_13197, field_13203;
    }

    public enum class_2904 {  // Heightmap$Purpose
        WORLDGEN, LIVE_WORLD, CLIENT
    }
}
