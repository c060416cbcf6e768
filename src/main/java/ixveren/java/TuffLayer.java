package ixveren.java;

import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.minecraft.class_2960;

/**
 * Logs once when the tuff loot table is resolved. The table itself is left untouched;
 * its contents come from the world datapack.
 */
public final class TuffLayer {
    private TuffLayer() {}

    /**
     * Set once per launch, so later loot reloads do not log again.
     */
    private static boolean loggedTuffSeen = false;

    public static void register() {
        // Returning null from REPLACE leaves the table as it is.
        LootTableEvents.REPLACE.register((key, original, source) -> {
            // Matches only the full id minecraft:blocks/tuff.
            if (!loggedTuffSeen && key.method_29177().equals(class_2960.method_60656("blocks/tuff"))) {
                loggedTuffSeen = true;
                BetterThanWolvesTilling.LOGGER.info(
                        "[{}] Tuff loot table resolved and left untouched - its contents come from "
                                + "the world datapack (pickaxe: tuff_loose + small_stone_1; chisel: one "
                                + "Mantlestone Brick). If this line is absent, the datapack is not installed.",
                        "better-than-ocelots");
            }
            // Every table, tuff included, passes through unchanged.
            return null;
        });
    }
}
