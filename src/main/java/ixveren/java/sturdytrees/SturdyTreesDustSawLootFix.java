/*
 * Hooks Sturdy Trees' log loot tables as they are replaced and always returns null, so no table is
 * swapped. The only effect is one log line for each tracked stripped, spike or chewed log table.
 */
package ixveren.java.sturdytrees;

import ixveren.java.BetterThanWolvesTilling;

import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.minecraft.class_2960;

/**
 * Watches Sturdy Trees' stripped, spike and chewed log loot tables on the
 * {@link LootTableEvents#REPLACE} event and leaves them unchanged, logging each one.
 */
public final class SturdyTreesDustSawLootFix {
    private SturdyTreesDustSawLootFix() {}

    public static void register() {
        LootTableEvents.REPLACE.register((key, original, source) -> {
            class_2960 location = key.method_29177();
            // Each early return of null passes over tables outside the sturdy_trees namespace or
            // outside blocks/log_.
            if (!"sturdy_trees".equals(location.method_12836())) return null;
            String path = location.method_12832();
            if (!path.startsWith("blocks/log_")) return null;
            // For "blocks/log_oak_stripped" the block path is "log_oak_stripped", which is
            // tracked; "blocks/log_oak" gives "log_oak", which is not.
            String blockPath = path.substring("blocks/".length());
            if (!isTrackedBlockPath(blockPath)) return null;
            BetterThanWolvesTilling.LOGGER.info(
                "[better-than-ocelots] sturdy_trees log loot table {} left as-is (dust_saw rename and stick/sawdust order now come from a companion world datapack, not this mod jar).",
                location
            );
            return null;
        });
    }

    private static boolean isTrackedBlockPath(String blockPath) {
        // Eight species times three suffixes give 24 tracked block paths.
        String[] species = {"acacia", "birch", "cherry", "dark_oak", "jungle", "mangrove", "oak", "spruce"};
        for (String s : species) {
            if (blockPath.equals("log_" + s + "_stripped")
                || blockPath.equals("log_" + s + "_spike")
                || blockPath.equals("log_" + s + "_chewed")) {
                return true;
            }
        }
        return false;
    }

}
