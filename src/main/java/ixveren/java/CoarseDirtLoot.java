/*
 * When the tough_environment mod is present, swaps the vanilla Coarse Dirt block loot table for a
 * one-pool table whose single entry delegates to this mod's blocks/coarse_dirt table. Otherwise it
 * leaves the vanilla drop alone.
 */
package ixveren.java;

import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_173;
import net.minecraft.class_2960;
import net.minecraft.class_44;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_55;
import net.minecraft.class_7924;
import net.minecraft.class_83;

/**
 * Replaces the vanilla Coarse Dirt loot table with one that defers to this mod's own
 * {@code blocks/coarse_dirt} table, when tough_environment is loaded.
 */
public final class CoarseDirtLoot {

    private CoarseDirtLoot() {}

    /** Vanilla's Coarse Dirt table. */
    private static final class_2960 VANILLA_COARSE_DIRT = class_2960.method_60656("blocks/coarse_dirt");

    /** Our table under the mod namespace. */
    private static final class_5321<class_52> OUR_COARSE_DIRT =
            class_5321.method_29179(class_7924.field_50079, class_2960.method_60655("better-than-ocelots", "blocks/coarse_dirt"));

    public static void register() {
        // Without that mod, no listener is registered at all.
        if (!FabricLoader.getInstance().isModLoaded("tough_environment")) {
            BetterThanWolvesTilling.LOGGER.info("[{}] tough_environment absent; Coarse Dirt left with its vanilla drop.", "better-than-ocelots");
            return;
        }
        // For any other table the listener returns null, which leaves the loaded table unchanged.
        // For Coarse Dirt, the replacement has one pool rolled exactly once, and its only entry
        // pulls the drops from our table, so all the drop rules live in that data file.
        LootTableEvents.REPLACE.register((key, original, source) -> {
            if (!key.method_29177().equals(VANILLA_COARSE_DIRT)) return null;
            return class_52.method_324()
                    .method_334(class_173.field_1172)
                    .method_336(class_55.method_347()
                            .method_352(class_44.method_32448(1.0F))
                            .method_351(class_83.method_428(OUR_COARSE_DIRT)))
                    .method_338();
        });
        BetterThanWolvesTilling.LOGGER.info("[{}] Coarse Dirt redirected to {} - an iron-or-better shovel gives 1 Loose Dirt, anything else 3 Piles of Dirt and 3 Piles of Gravel.", "better-than-ocelots", OUR_COARSE_DIRT.method_29177());
    }
}
