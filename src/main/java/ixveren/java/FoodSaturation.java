/*
 * Zeroes the saturation of every registered item that has a food component, inside a dedicated
 * modify phase. That phase is ordered after RawMeatPoisoning.LATE_PHASE, which is ordered after
 * the default phase. All other food values are copied unchanged, and the handler logs how many
 * items it changed and how many were already at zero.
 */
package ixveren.java;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.item.v1.DefaultItemComponentEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_4174;
import net.minecraft.class_7923;
import net.minecraft.class_9334;

public final class FoodSaturation {
    private FoodSaturation() {}

    private static final class_2960 STRIP_PHASE =
            class_2960.method_60655("better-than-ocelots", "strip_food_saturation");

    public static void register() {
        // Runs after the default and raw-meat phases so saturation is stripped last.
        DefaultItemComponentEvents.MODIFY.addPhaseOrdering(
                Event.DEFAULT_PHASE, RawMeatPoisoning.LATE_PHASE);
        DefaultItemComponentEvents.MODIFY.addPhaseOrdering(
                RawMeatPoisoning.LATE_PHASE, STRIP_PHASE);
        // Walks the whole item registry each time the event fires. Items without a food component
        // are ignored and are not counted.
        DefaultItemComponentEvents.MODIFY.register(STRIP_PHASE, context -> {
            int changed = 0;
            int alreadyDry = 0;
            for (class_1792 item : class_7923.field_41178) {
                class_4174 food = item.method_57347().method_57829(class_9334.field_50075);
                if (food == null) continue;
                // The test is exact equality with 0.0F; any other value, negative ones included,
                // is rewritten.
                if (food.comp_2492() == 0.0F) {
                    alreadyDry++;
                    continue;
                }
                // Rebuilds the food record with the second field set to 0.0F and the other five
                // fields passed through from the original.
                class_4174 dry = new class_4174(
                        food.comp_2491(), 0.0F, food.comp_2493(),
                        food.comp_2494(), food.comp_2794(), food.comp_2495());
                context.modify(item, b -> b.method_57840(class_9334.field_50075, dry));
                changed++;
            }
            BetterThanWolvesTilling.LOGGER.info(
                    "[{}] Saturation stripped from {} food items ({} were already at 0). "
                            + "If any food still shows saturation in game, it is being set by a handler ordered "
                            + "after this phase.",
                    "better-than-ocelots", changed, alreadyDry);
        });
    }
}
