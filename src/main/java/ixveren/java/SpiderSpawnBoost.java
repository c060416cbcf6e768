/*
 * Registers a Fabric biome modification that, in the additions phase, gives every biome already
 * spawning a given entity type one more spawn entry for it, then logs the added weight.
 */
package ixveren.java;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.biome.v1.ModificationPhase;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2960;
import net.minecraft.class_5483;

/**
 * Makes spiders spawn more frequently by adding an extra monster spawn entry
 * to every biome that already spawns spiders.
 */
public final class SpiderSpawnBoost {

        /**
         * This entry sits beside the biome's existing one, so the type's combined weight in the
         * group rises instead of being replaced.
         */
        private static final int EXTRA_WEIGHT = 50;
        /**
         * Minimum and maximum are equal, so each spawn from this entry is a group of exactly four.
         */
        private static final int PACK_MIN = 4;
        private static final int PACK_MAX = 4;

    private SpiderSpawnBoost() {}

    public static void register() {
        // Biomes whose spawns lack the selected type are skipped by the selector and get no entry.
        BiomeModifications.create(class_2960.method_60655("better-than-ocelots", "more_spiders"))
                .add(
                        ModificationPhase.ADDITIONS,
                        BiomeSelectors.spawnsOneOf(class_1299.field_6079),
                        context -> context.getSpawnSettings().addSpawn(
                                class_1311.field_6302,
                                            new class_5483.class_1964(
                                                class_1299.field_6079,
                                                EXTRA_WEIGHT,
                                                PACK_MIN,
                                                PACK_MAX
                                )
                        )
                );

        // Logged at registration, not when biomes are modified.
        BetterThanWolvesTilling.LOGGER.info("[{}] Spider spawn weight raised by {} in every biome that already spawns them.",
                    "better-than-ocelots",
                    EXTRA_WEIGHT);
    }
}
