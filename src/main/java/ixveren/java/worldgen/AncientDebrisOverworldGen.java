/*
 * Builds four registry keys when the class loads, and register() attaches each one to every
 * overworld biome in a single generation step, so nothing is added until register() is called.
 */
package ixveren.java.worldgen;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.minecraft.class_2893;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6796;
import net.minecraft.class_7924;

/**
 * Adds the four overworld Ancient Debris placed features (small/buried/large/medium)
 * to every overworld biome through Fabric's biome modification API.
 */
public final class AncientDebrisOverworldGen {
    private static final class_5321<class_6796> SMALL = key("ancient_debris_overworld_small");
    private static final class_5321<class_6796> BURIED = key("ancient_debris_overworld_buried");
    private static final class_5321<class_6796> LARGE = key("ancient_debris_overworld_large");
    private static final class_5321<class_6796> MEDIUM = key("ancient_debris_overworld_medium");

    private AncientDebrisOverworldGen() {
    }

    public static void register() {
        // All four calls share the same biome selector and generation step and differ only in
        // which key they add.
        BiomeModifications.addFeature(BiomeSelectors.foundInOverworld(), class_2893.class_2895.field_13176, SMALL);
        BiomeModifications.addFeature(BiomeSelectors.foundInOverworld(), class_2893.class_2895.field_13176, BURIED);
        BiomeModifications.addFeature(BiomeSelectors.foundInOverworld(), class_2893.class_2895.field_13176, LARGE);
        BiomeModifications.addFeature(BiomeSelectors.foundInOverworld(), class_2893.class_2895.field_13176, MEDIUM);
    }

    /**
     * Builds the key in the registry given by class_7924.field_41245 under the better-than-ocelots
     * namespace, for example "ancient_debris_overworld_small" becomes
     * better-than-ocelots:ancient_debris_overworld_small.
     */
    private static class_5321<class_6796> key(String path) {
        return class_5321.method_29179(class_7924.field_41245, class_2960.method_60655("better-than-ocelots", path));
    }
}
