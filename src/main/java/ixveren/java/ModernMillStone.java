/*
 * Adds the bwt_hct modern mill stone item to a creative tab, doing nothing unless that mod is
 * loaded.
 */
package ixveren.java;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/**
 * Adds bwt_hct's modern mill stone to a creative tab when bwt_hct is loaded, and only
 * if the item is actually registered.
 */
public final class ModernMillStone {
    private ModernMillStone() {
    }

    private static final class_2960 ID = class_2960.method_60655("bwt_hct", "modern_mill_stone");

    public static void registerCreativeTab() {
        if (!FabricLoader.getInstance().isModLoaded("bwt_hct")) {
            return;
        }

        // The registry lookup happens inside the tab callback, when entries are built, not at the
        // time this method registers it.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).register(entries -> {
            class_1792 item = class_7923.field_41178.method_10223(ID);
            // A missing id can resolve to the air item rather than null, so both count as not
            // registered.
            if (item == null || item == class_1802.field_8162) {
                BetterThanWolvesTilling.LOGGER.warn("[{}] bwt_hct is loaded but {} is not in the item registry - not adding it to a creative tab.", "better-than-ocelots", ID);
                return;
            }
            entries.method_45421(item);
        });
    }
}
