package ixveren.java;

import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.minecraft.class_173;
import net.minecraft.class_2960;
import net.minecraft.class_44;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_55;
import net.minecraft.class_7924;
import net.minecraft.class_83;

/**
 * Redirects the Oven blocks away from {@code self_sustainable}'s loot tables.
 *
 * <p>self_sustainable's tables are left as they are and REPLACED at load time via
 * {@code LootTableEvents.REPLACE} with a table that simply rolls this mod's own
 * {@code better-than-ocelots} loot table for the same block.</p>
 */
public final class OvenLootFix {
    /**
     * Static-only holder; register() is the single entry point.
     */
    private OvenLootFix() {}

    /** self_sustainable's two oven block ids - also the names of their loot tables. */
    private static final String[] OVENS = {"oven_brick", "oven_brick_mortared"};

    /**
     * Builds the id that the REPLACE key is compared against, so the "blocks/" prefix must match
     * where self_sustainable keeps each oven's table.
     */
    private static class_2960 theirs(String block) {
        return class_2960.method_60655("self_sustainable", "blocks/" + block);
    }

    private static class_5321<class_52> ours(String block) {
        return class_5321.method_29179(class_7924.field_50079,
                class_2960.method_60655("better-than-ocelots", "blocks/" + block));
    }

    public static void register() {
        // Returning null from REPLACE leaves the table as loaded; any non-null table replaces it.
        // At most one oven id can match a given key.
        LootTableEvents.REPLACE.register((key, original, source) -> {
            for (String block : OVENS) {
                if (!key.method_29177().equals(theirs(block))) {
                    continue;
                }
                // A block table with one guaranteed roll of our own table for this oven.
                return class_52.method_324().method_334(class_173.field_1172)
                        .method_336(class_55.method_347()
                                .method_352(class_44.method_32448(1.0F))
                                .method_351(class_83.method_428(ours(block))))
                        .method_338();
            }
            return null; // not an oven - leave it untouched
        });
        // The logged ids are built by ours(), so the message follows OVENS if that array changes.
        BetterThanWolvesTilling.LOGGER.info(
                "[{}] Oven drops redirected to {} and {} - Silk Touch keeps the Oven, anything else gives 8 bricks.",
                "better-than-ocelots", ours(OVENS[0]).method_29177(), ours(OVENS[1]).method_29177());
    }
}
