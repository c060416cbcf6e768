/*
 * Creates the four Obsidian bucket items, registers them under the mod's namespace, and lists them
 * after the vanilla bucket in an item group. register() must run before any bucket is used,
 * because ObsidianBucketItem reads these fields to hand out filled and empty buckets, and the
 * fields stay null until then.
 */
package ixveren.java.bucket;

import ixveren.java.smelter.SoulLavaFluid;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3612;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/** Registers the four Obsidian buckets (empty / water / lava / soul lava). */
public final class ObsidianBuckets {

    /**
     * Public and mutable, and set only by register(); the soul lava pickup checks SOUL_LAVA for
     * null before using it.
     */
    public static class_1792 EMPTY = null;
    public static class_1792 WATER = null;
    public static class_1792 LAVA = null;
    public static class_1792 SOUL_LAVA = null;

    private ObsidianBuckets() {
    }

    /** Registers the buckets and adds them to the item group after the vanilla bucket. */
    public static void register() {
        // The empty bucket is registered first because each filled bucket names it as its crafting
        // remainder; it stacks to 16, while the filled buckets stack to 1.
        EMPTY = class_2378.method_10230(class_7923.field_41178, id("obsidian_bucket"),
                new ObsidianBucketItem(class_3612.field_15906, new class_1792.class_1793().method_7889(16)));
        WATER = class_2378.method_10230(class_7923.field_41178, id("obsidian_water_bucket"),
                new ObsidianBucketItem(class_3612.field_15910,
                        new class_1792.class_1793().method_7896(EMPTY).method_7889(1)));
        LAVA = class_2378.method_10230(class_7923.field_41178, id("obsidian_lava_bucket"),
                new ObsidianBucketItem(class_3612.field_15908,
                        new class_1792.class_1793().method_7896(EMPTY).method_7889(1)));
        // SoulLavaFluid.SOURCE is read at this moment, so whatever it holds when register() runs
        // is the fluid this bucket carries for good.
        SOUL_LAVA = class_2378.method_10230(class_7923.field_41178, id("obsidian_soul_lava_bucket"),
                new ObsidianBucketItem(SoulLavaFluid.SOURCE,
                        new class_1792.class_1793().method_7896(EMPTY).method_7889(1)));

        // The buckets are inserted after the vanilla bucket in the order given, giving empty,
        // water, lava, then soul lava.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060)
                .register((FabricItemGroupEntries entries) ->
                        entries.addAfter(class_1802.field_8103, EMPTY, WATER, LAVA, SOUL_LAVA));
    }

    private static class_2960 id(String path) {
        return class_2960.method_60655("better-than-ocelots", path);
    }
}
