/*
 * Registers the two Carrot Cake items, adds both to a creative tab in the same call, and offers a
 * check for the finished cake. Only the finished cake carries a food value; the oven-ready item is
 * plain.
 */
package ixveren.java;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4174;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/**
 * Carrot Cake: an oven-ready cake item and the finished, edible cake.
 */
public final class CarrotCake {

    private CarrotCake() {}

    public static class_1792 OVEN_READY_CARROT_CAKE;
    public static class_1792 CARROT_CAKE;

    /** One shank: 2 hunger at saturation 0.3. */
    public static final class_4174 CARROT_CAKE_FOOD =
            new class_4174.class_4175().method_19238(2).method_19237(0.3F).method_19242();

    public static void register() {
        OVEN_READY_CARROT_CAKE = class_2378.method_10230(class_7923.field_41178, id("oven_ready_carrot_cake"),
            new class_1792(new class_1792.class_1793()));
        CARROT_CAKE = class_2378.method_10230(class_7923.field_41178, id("carrot_cake"),
            new class_1792(new class_1792.class_1793().method_19265(CARROT_CAKE_FOOD)));

        // Unlike the other registration classes, the tab listener is subscribed inside register,
        // so both fields are already set by the time it runs.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41061).register(entries -> {
            entries.method_45421(OVEN_READY_CARROT_CAKE);
            entries.method_45421(CARROT_CAKE);
        });
        BetterThanWolvesTilling.LOGGER.info("[{}] Carrot Cake registered - bake the Oven Ready one "
            + "in a self_sustainable oven; the finished cake feeds a player one shank and breeds "
            + "horses, donkeys and mules.", "better-than-ocelots");
    }

    /** Whether the stack holds a finished Carrot Cake. */
    public static boolean isCarrotCake(class_1799 stack) {
        // Returns false before register has run, because CARROT_CAKE is still null and the item
        // comparison is skipped.
        return CARROT_CAKE != null && stack.method_31574(CARROT_CAKE);
    }

    private static class_2960 id(String path) {
        return class_2960.method_60655("better-than-ocelots", path);
    }
}
