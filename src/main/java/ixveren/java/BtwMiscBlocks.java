/*
 * Creates two decorative blocks and their block items, keeps them in static fields, and later adds
 * those items to a creative tab. The tab listener reads the item fields only when the tab's
 * entries are built, and they stay null until register has filled them, so register has to run
 * first. Each block and its item share one path in the better-than-ocelots namespace.
 */
package ixveren.java;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/**
 * Misc BTW blocks, registered programmatically.
 */
public final class BtwMiscBlocks {

    private BtwMiscBlocks() {}

    public static class_2248 BLOCK_OF_FLESH;
    public static class_1792 BLOCK_OF_FLESH_ITEM;
    public static class_2248 ENDER_BLOCK;
    public static class_1792 ENDER_BLOCK_ITEM;

    /**
     * Each block is registered before its item, because the block item is built around the
     * registered block instance and is then registered under the same id.
     */
    public static void register() {
        // Block of Flesh: strength 2.0.
        BLOCK_OF_FLESH = class_2378.method_10230(class_7923.field_41175, id("block_of_flesh"),
            new class_2248(class_4970.class_2251.method_9637()
                .method_9632(2.0F)
                .method_9626(class_2498.field_11545)));
        BLOCK_OF_FLESH_ITEM = class_2378.method_10230(class_7923.field_41178, id("block_of_flesh"),
            new class_1747(BLOCK_OF_FLESH, new class_1792.class_1793()));

        // Ender Block: strength 3.0, light level 3.
        ENDER_BLOCK = class_2378.method_10230(class_7923.field_41175, id("ender_block"),
            new class_2248(class_4970.class_2251.method_9637()
                .method_9632(3.0F)
                .method_9631(state -> 3)
                .method_9626(class_2498.field_11544)));
        ENDER_BLOCK_ITEM = class_2378.method_10230(class_7923.field_41178, id("ender_block"),
            new class_1747(ENDER_BLOCK, new class_1792.class_1793()));

        // The count in this message is fixed text, so it has to be edited by hand whenever a block
        // is added here.
        BetterThanWolvesTilling.LOGGER.info("[{}] Registered 2 misc BTW blocks (Block of Flesh, Ender Block).", "better-than-ocelots");
    }

    /**
     * This subscribes a listener instead of adding the items at once; the two items are appended
     * in the listed order each time the tab's contents are built.
     */
    public static void registerCreativeTab() {
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40743).register(entries -> {
            entries.method_45421(BLOCK_OF_FLESH_ITEM);
            entries.method_45421(ENDER_BLOCK_ITEM);
        });
    }

    private static class_2960 id(String path) {
        return class_2960.method_60655("better-than-ocelots", path);
    }
}
