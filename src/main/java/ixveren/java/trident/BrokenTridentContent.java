/*
 * Defines the Broken Trident block and its block item. register() fills the two static fields and
 * adds the item to a creative tab through Fabric's ItemGroupEvents. The block must be registered
 * before the item, because the item wraps it. BrokenTridentLightning reads BROKEN_TRIDENT_BLOCK
 * and does nothing while it is still null.
 */
package ixveren.java.trident;

import ixveren.java.BetterThanWolvesTilling;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_3619;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/**
 * <p>The Broken Trident: an ornamental block and its item. A struck one turns into a
 * real trident on its block, planted in the ground (see {@link BrokenTridentLightning}).</p>
 *
 * <p>The item is added to an existing creative tab.</p>
 */
public final class BrokenTridentContent {

    /**
     * Stays null until register() runs, so readers must check for null first.
     */
    public static class_2248 BROKEN_TRIDENT_BLOCK;
    public static class_1792 BROKEN_TRIDENT_ITEM;

    private BrokenTridentContent() {}

    public static void register() {
        // Registered first, because the item built below wraps this block and would be given null
        // if the order were swapped.
        BROKEN_TRIDENT_BLOCK = class_2378.method_10230(class_7923.field_41175,
                id("broken_trident"),
                new BrokenTridentBlock(class_4970.class_2251.method_9637()
                        .method_31710(class_3620.field_16026)
                        .method_9618()
                        .method_9634()
                        .method_22488()
                        .method_9626(class_2498.field_11533)
                        .method_50012(class_3619.field_15971)));

        // Uses the same id path as the block, but in the item registry.
        BROKEN_TRIDENT_ITEM = class_2378.method_10230(class_7923.field_41178,
                id("broken_trident"),
                new class_1747(BROKEN_TRIDENT_BLOCK, new class_1792.class_1793()));

        // The listener appends the item each time this tab's entries are collected.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202)
                .register(entries -> entries.method_45421(BROKEN_TRIDENT_ITEM));

        BetterThanWolvesTilling.LOGGER.info(
                "[{}] Broken Trident registered - MonumentTreasureRetrofit replaces the gold in every ocean monument the player loads, new world or old.",
                "better-than-ocelots");
    }

    /**
     * Adds this mod's namespace to the path, so "broken_trident" becomes
     * better-than-ocelots:broken_trident.
     */
    private static class_2960 id(String path) {
        return class_2960.method_60655("better-than-ocelots", path);
    }
}
