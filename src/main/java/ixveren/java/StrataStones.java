/*
 * Six items are created and registered under ids in the better-than-ocelots namespace, then listed
 * in one creative tab. register stores each registered item in a public static field.
 * registerCreativeTab hands a listener to ItemGroupEvents for class_7706.field_41062, and that
 * listener adds the six items in declaration order. The listener reads the fields only when the
 * event fires, so register must have run before then.
 */
package ixveren.java;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/**
 * Strata-stone items: small stones and bricks of blackstone and end stone, and small
 * stones of calcite and basalt.
 */
public final class StrataStones {
    /**
     * These fields stay null until register runs, and register overwrites all six each time it is
     * called.
     */
    public static class_1792 BLACKSTONE_SMALL_STONE;
    public static class_1792 BLACKSTONE_BRICK;
    public static class_1792 END_STONE_SMALL_STONE;
    public static class_1792 END_STONE_BRICK;
    public static class_1792 CALCITE_SMALL_STONE;
    public static class_1792 BASALT_SMALL_STONE;

    private StrataStones() {}

    public static void register() {
        BLACKSTONE_SMALL_STONE = class_2378.method_10230(class_7923.field_41178, id("blackstone_small_stone"),
                new class_1792(new class_1792.class_1793()));
        BLACKSTONE_BRICK = class_2378.method_10230(class_7923.field_41178, id("blackstone_brick"),
                new class_1792(new class_1792.class_1793()));
        END_STONE_SMALL_STONE = class_2378.method_10230(class_7923.field_41178, id("end_stone_small_stone"),
                new class_1792(new class_1792.class_1793()));
        END_STONE_BRICK = class_2378.method_10230(class_7923.field_41178, id("end_stone_brick"),
                new class_1792(new class_1792.class_1793()));
        CALCITE_SMALL_STONE = class_2378.method_10230(class_7923.field_41178, id("calcite_small_stone"),
                new class_1792(new class_1792.class_1793()));
        BASALT_SMALL_STONE = class_2378.method_10230(class_7923.field_41178, id("basalt_small_stone"),
                new class_1792(new class_1792.class_1793()));

        BetterThanWolvesTilling.LOGGER.info(
                "[{}] Registered 6 strata-stone items (blackstone and end stone small stones and bricks, calcite and basalt small stones).",
                "better-than-ocelots");
    }

    /**
     * The lambda captures no items at registration; it reads the static fields each time the tab's
     * entries are built.
     */
    public static void registerCreativeTab() {
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(entries -> {
            entries.method_45421(BLACKSTONE_SMALL_STONE);
            entries.method_45421(BLACKSTONE_BRICK);
            entries.method_45421(END_STONE_SMALL_STONE);
            entries.method_45421(END_STONE_BRICK);
            entries.method_45421(CALCITE_SMALL_STONE);
            entries.method_45421(BASALT_SMALL_STONE);
        });
    }

    /**
     * Every item id uses the better-than-ocelots namespace with the given path, for example
     * better-than-ocelots:basalt_small_stone.
     */
    private static class_2960 id(String path) {
        return class_2960.method_60655("better-than-ocelots", path);
    }
}
