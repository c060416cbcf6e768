/*
 * Registers six plain items, two of which carry food values from BtwFoods, and exposes them
 * through static fields that a listener appends to a creative tab. The four loot items have no
 * extra settings, and the raw and cooked meat differ only in the food value attached. register
 * must run before the tab is built and before BtwMobDrops hands these fields out, since they stay
 * null until then.
 */
package ixveren.java;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/**
 * Misc BTW items (mob loot and Mystery Meat), registered programmatically.
 */
public final class BtwMiscItems {

    private BtwMiscItems() {}

    public static class_1792 ANCIENT_MANUSCRIPT;
    public static class_1792 MYSTERIOUS_GLAND;
    public static class_1792 BAT_WING;
    public static class_1792 WITCH_WART;
    public static class_1792 MYSTERY_MEAT;
    public static class_1792 COOKED_MYSTERY_MEAT;

    public static void register() {
        ANCIENT_MANUSCRIPT = class_2378.method_10230(class_7923.field_41178, id("ancient_manuscript"),
            new class_1792(new class_1792.class_1793()));
        MYSTERIOUS_GLAND = class_2378.method_10230(class_7923.field_41178, id("mysterious_gland"),
            new class_1792(new class_1792.class_1793()));
        BAT_WING = class_2378.method_10230(class_7923.field_41178, id("bat_wing"),
            new class_1792(new class_1792.class_1793()));
        WITCH_WART = class_2378.method_10230(class_7923.field_41178, id("witch_wart"),
            new class_1792(new class_1792.class_1793()));
        // Mystery Meat takes the raw food value, which BtwFoods gives a 50% chance of a one-minute
        // Hunger III effect; the cooked form below has no effect.
        MYSTERY_MEAT = class_2378.method_10230(class_7923.field_41178, id("mystery_meat"),
            new class_1792(new class_1792.class_1793().method_19265(BtwFoods.RAW_MEAT)));
        COOKED_MYSTERY_MEAT = class_2378.method_10230(class_7923.field_41178, id("cooked_mystery_meat"),
            new class_1792(new class_1792.class_1793().method_19265(BtwFoods.COOKED_MEAT)));
        BetterThanWolvesTilling.LOGGER.info("[{}] Registered 6 misc BTW items.", "better-than-ocelots");
    }

    public static void registerCreativeTab() {
        // The tab lists the items in this order, with the two meats placed after the four loot
        // items.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(entries -> {
            entries.method_45421(ANCIENT_MANUSCRIPT);
            entries.method_45421(MYSTERIOUS_GLAND);
            entries.method_45421(BAT_WING);
            entries.method_45421(WITCH_WART);
            entries.method_45421(MYSTERY_MEAT);
            entries.method_45421(COOKED_MYSTERY_MEAT);
        });
    }

    private static class_2960 id(String path) {
        return class_2960.method_60655("better-than-ocelots", path);
    }
}
