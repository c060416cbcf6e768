package ixveren.java;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.item.v1.DefaultItemComponentEvents;
import net.minecraft.class_1294;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_4174;
import net.minecraft.class_7923;
import net.minecraft.class_9334;

/**
 * Sets the food-poisoning (Hunger) chance on raw-meat food items, via
 * {@code DefaultItemComponentEvents}.
 *
 * <p>The food component is rebuilt with only the Hunger entry's probability changed; every other
 * effect is copied over with its own chance.</p>
 */
public final class RawMeatPoisoning {
    private RawMeatPoisoning() {}

    /**
     * Exact value compared in needsFix; items already at this chance are left alone.
     */
    private static final float FOOD_POISONING_CHANCE = 0.5F;

    // Ordered after the default phase so the food components set there are already readable.
    public static final class_2960 LATE_PHASE = class_2960.method_60655("better-than-ocelots", "late_food_components");

    public static void register() {
        // Makes LATE_PHASE run after the default phase, where vanilla food components are set.
        DefaultItemComponentEvents.MODIFY.addPhaseOrdering(Event.DEFAULT_PHASE, LATE_PHASE);

        DefaultItemComponentEvents.MODIFY.register(LATE_PHASE, context -> {
            // Counted so a totally silent failure is impossible to miss in the log.
            int fixed = 0;
            for (class_1792 item : class_7923.field_41178) {
                // Null for items with no food component; needsFix rejects those.
                class_4174 food = item.method_57347().method_57829(class_9334.field_50075);
                if (!needsFix(food)) {
                    continue;
                }
                class_4174 withChance = withPoisoningChance(food);
                context.modify(item, builder -> builder.method_57840(class_9334.field_50075, withChance));
                fixed++;
            }
            BetterThanWolvesTilling.LOGGER.info(
                    "[{}] Food poisoning chance set to {}% on {} raw-meat items. If that count is 0, the food components were not readable at this point and the chance is still 30%.",
                    "better-than-ocelots", Math.round(FOOD_POISONING_CHANCE * 100), fixed);
        });
    }

    /** A food component with at least one effect, one of them Hunger not already at our chance. */
    private static boolean needsFix(class_4174 food) {
        if (food == null || food.comp_2495().isEmpty()) {
            return false;
        }
        for (class_4174.class_9423 possible : food.comp_2495()) {
            if (!isHunger(possible)) {
                continue;
            }
            // Any Hunger entry off the target chance is enough. If several Hunger entries exist,
            // all are rewritten below.
            if (possible.comp_2497() != FOOD_POISONING_CHANCE) {
                return true;
            }
        }
        return false;
    }

    private static boolean isHunger(class_4174.class_9423 possible) {
        // Matches on the underlying effect value, not the entry wrapper.
        return possible.comp_2496().method_5579().comp_349() == class_1294.field_5903.comp_349();
    }

    private static class_4174 withPoisoningChance(class_4174 food) {
        class_4174.class_4175 builder = new class_4174.class_4175()
                .method_19238(food.comp_2491())
                .method_19237(food.comp_2491() == 0 ? 0.0F : food.comp_2492() / (food.comp_2491() * 2.0F));
        // Keeps the always-edible flag.
        if (food.comp_2493()) {
            builder.method_19240();
        }
        // Copy every effect and rewrite the chance on the Hunger entry only.
        List<class_4174.class_9423> effects = new ArrayList<>(food.comp_2495());
        // Entries keep their original order.
        for (class_4174.class_9423 possible : effects) {
            float chance = isHunger(possible) ? FOOD_POISONING_CHANCE : possible.comp_2497();
            builder.method_19239(possible.comp_2496(), chance);
        }
        return builder.method_19242();
    }
}
