package ixveren.java.mushroom;

import ixveren.java.BetterThanWolvesTilling;

import net.fabricmc.fabric.api.item.v1.DefaultItemComponentEvents;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4174;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_9331;

public final class CookedMushrooms {

    private CookedMushrooms() {}

    /**
     * Granular Hunger's component id; the type is only looked up later, inside the component
     * event, so this mod loads without it.
     */
    private static final class_2960 HUNGER_PIPS_ID = class_2960.method_60655("granular_hunger", "hunger_pips");
    /**
     * Raw brown mushrooms give 1 pip, so cooking doubles it.
     */
    private static final int COOKED_HUNGER_PIPS = 2;

    /** Nutrition and saturation stay 0; the hunger value comes from Granular Hunger's pips. */
    private static final class_4174 COOKED_BROWN_MUSHROOM_FOOD =
        new class_4174.class_4175().method_19238(0).method_19237(0.0F).method_19242();

    /**
     * Null until register() runs; the creative-tab and component callbacks read it, so register()
     * must run before those events fire.
     */
    public static class_1792 COOKED_BROWN_MUSHROOM;

    public static void register() {
        COOKED_BROWN_MUSHROOM = class_2378.method_10230(class_7923.field_41178,
            class_2960.method_60655("better-than-ocelots", "cooked_brown_mushroom"),
            new class_1792(new class_1792.class_1793().method_19265(COOKED_BROWN_MUSHROOM_FOOD)));
        BetterThanWolvesTilling.LOGGER.info("[{}] Registered cooked_brown_mushroom.",
            "better-than-ocelots");
    }

    /** Shows it in the creative menu so it can be given. */
    public static void registerCreativeTab() {
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41061)
            .register(entries -> entries.method_45421(COOKED_BROWN_MUSHROOM));
    }

    /**
     * Gives the item its hunger pips through Granular Hunger's hunger_pips data component. The component
     * type is looked up at runtime, so nothing changes when that mod is not installed.
     */
    public static void registerHungerPips() {
        DefaultItemComponentEvents.MODIFY.register(context -> {
            // Looked up when the event fires, not when registerHungerPips is called, so the other
            // mod's registration has already happened.
            class_9331<?> raw = class_7923.field_49658.method_10223(HUNGER_PIPS_ID);
            if (raw == null) {
                BetterThanWolvesTilling.LOGGER.warn(
                    "[{}] {} not found - granular_hunger is not installed, so cooked_brown_mushroom keeps plain vanilla food values (nutrition 0) instead of 2 hunger pips.",
                    "better-than-ocelots", HUNGER_PIPS_ID);
                // The item stays at nutrition 0 and saturation 0, so it restores nothing.
                return;
            }
            // Assumes the component holds an Integer; through erasure this cast cannot fail here,
            // so a different value type would only show up when the value is read.
            @SuppressWarnings("unchecked")
            class_9331<Integer> pips = (class_9331<Integer>) raw;
            context.modify(COOKED_BROWN_MUSHROOM, b -> b.method_57840(pips, COOKED_HUNGER_PIPS));
            BetterThanWolvesTilling.LOGGER.info(
                "[{}] cooked_brown_mushroom set to {} hunger pips (raw brown mushroom is 1).",
                "better-than-ocelots", COOKED_HUNGER_PIPS);
        });
    }
}
