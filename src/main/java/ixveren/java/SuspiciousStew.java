package ixveren.java;

import net.fabricmc.fabric.api.item.v1.DefaultItemComponentEvents;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_4174;
import net.minecraft.class_7923;
import net.minecraft.class_9331;
import net.minecraft.class_9334;

/**
 * Sets suspicious stew's vanilla nutrition to 0 and, when granular_hunger is installed,
 * gives it a fixed number of hunger pips instead.
 */
public final class SuspiciousStew {
    private SuspiciousStew() {}

    /** Component type registered by granular_hunger. */
    private static final class_2960 HUNGER_PIPS_ID =
            class_2960.method_60655("granular_hunger", "hunger_pips");

    /**
     * Using 6 pips per shank, as the log below does, 10 pips equals 1 and 4/6 shanks.
     */
    private static final int SUSPICIOUS_STEW_PIPS = 10;

    public static void register() {
        DefaultItemComponentEvents.MODIFY.register(context -> {
            // Only the nutrition value is replaced. The other food fields are copied unchanged.
            // Nothing changes if the stew has no food component or its nutrition is already 0.
            class_4174 original = class_1802.field_8766.method_57347().method_57829(class_9334.field_50075);
            if (original != null && original.comp_2491() != 0) {
                class_4174 zeroed = new class_4174(0, original.comp_2492(),
                        original.comp_2493(), original.comp_2494(), original.comp_2794(), original.comp_2495());
                context.modify(class_1802.field_8766, builder ->
                        builder.method_57840(class_9334.field_50075, zeroed));
            }

            // Looked up by id so granular_hunger stays an optional dependency; without it
            // the stew keeps nutrition 0 and gets no pips.
            @SuppressWarnings("unchecked")
            class_9331<Integer> pips = (class_9331<Integer>)
                    class_7923.field_49658.method_10223(HUNGER_PIPS_ID);
            if (pips == null) {
                BetterThanWolvesTilling.LOGGER.warn(
                        "[{}] {} not found - granular_hunger is not installed, so suspicious stew is left at nutrition 0 with no pips instead of {}.",
                        "better-than-ocelots", HUNGER_PIPS_ID, SUSPICIOUS_STEW_PIPS);
                // The nutrition zeroing above has already been applied by this point.
                return;
            }
            context.modify(class_1802.field_8766, builder ->
                    builder.method_57840(pips, SUSPICIOUS_STEW_PIPS));
            BetterThanWolvesTilling.LOGGER.info(
                    "[{}] suspicious_stew set to {} hunger pips (1 and 4/6 shanks at 6 pips per shank); vanilla was nutrition 6 = 18 pips.",
                    "better-than-ocelots", SUSPICIOUS_STEW_PIPS);
        });
    }
}
