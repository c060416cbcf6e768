/*
 * Registers the fletching table's menu type and use sound, then logs how many shapes exist. Both
 * land in static fields that FletchingMenu reads (its constructor and its craft sound), so
 * register() must run before any menu opens.
 */
package ixveren.java.fletching;

import ixveren.java.BetterThanWolvesTilling;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_3917;
import net.minecraft.class_7701;
import net.minecraft.class_7923;

/** Registers the Fletching Table screen handler and its use sound. */
public final class FletchingRegistry {

    /**
     * Null until register() runs.
     */
    public static net.minecraft.class_3917<FletchingMenu> FLETCHING_MENU;

    /** Played when a craft is taken from the table. */
    public static class_3414 FLETCHING_TABLE_USE;

    private FletchingRegistry() {}

    public static void register() {
        // The factory is FletchingMenu's two-argument constructor, which fills in its default
        // access itself.
        FLETCHING_MENU = class_2378.method_10230(class_7923.field_41187,
                class_2960.method_60655("better-than-ocelots", "fletching_table"),
                new net.minecraft.class_3917<>(FletchingMenu::new, class_7701.field_40182));

        class_2960 soundId = class_2960.method_60655(
                "better-than-ocelots", "fletching_table_use");
        // The same id names the registry entry and the sound event.
        FLETCHING_TABLE_USE = class_2378.method_10230(class_7923.field_41172, soundId,
                class_3414.method_47908(soundId));

        BetterThanWolvesTilling.LOGGER.info(
                "[{}] Fletching Table menu registered - {} shapes, stick shafts only.",
                "better-than-ocelots", FletchingRecipes.ALL.size());
    }
}
