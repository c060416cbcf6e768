package ixveren.java.client.trim;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.trim.ArmourTrims;
import ixveren.java.villager.BtwVillagerLogic;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_5272;

/**
 * Makes the bow pull animation follow the Sentry trim's draw speed, for the vanilla bow and,
 * when present, the better_with_time composite bow.
 */
@Environment(EnvType.CLIENT)
public final class TrimBowPull {

    /** Vanilla's draw duration in ticks; the trim scales it. */
    private static final float VANILLA_DRAW_TICKS = 20.0F;

    private TrimBowPull() {
    }

    public static void register() {
        // The vanilla bow is registered straight away, not at client start.
        scaledPull(class_1802.field_8102);
        BetterThanWolvesTilling.LOGGER.info(
            "[{}] Bow pull animation now follows the Sentry trim's draw speed.", "better-than-ocelots");

        // Registered once the client has started, so it replaces better_with_time's own pull
        // predicate for the composite bow.
        ClientLifecycleEvents.CLIENT_STARTED
            .register(client -> {
                // This is null when better_with_time is absent, and then only the vanilla bow is
                // scaled.
                class_1792 compositeBow = BtwVillagerLogic.modItem("bwt", "composite_bow");
                if (compositeBow == null) {
                    return;
                }
                scaledPull(compositeBow);
                BetterThanWolvesTilling.LOGGER.info(
                    "[{}] Composite bow pull animation now follows the Sentry trim too, re-registered after better_with_time's own.",
                    "better-than-ocelots");
            });
    }

    /** Registers a pull predicate whose draw time is scaled by the Sentry trim bonus. */
    private static void scaledPull(class_1792 bow) {
        // This is the same "pull" id the model overrides read. Registering it again for an item
        // replaces the earlier predicate.
        class_2960 pull = class_2960.method_60656("pull");
        class_5272.method_27879(bow, pull, (stack, level, entity, seed) -> {
            // The value is 0 (the rest pose) unless this very stack is being used.
            if (entity == null || entity.method_6030() != stack) {
                return 0.0F;
            }
            float bonus = ArmourTrims.bonus(entity, ArmourTrims.SENTRY);
            // Scaled draw time, never below one tick.
            float drawTicks = Math.max(1.0F, VANILLA_DRAW_TICKS * ArmourTrims.rateDivisor(bonus));
            // Ticks drawn divided by the draw time, not capped at 1. For example, 10 ticks used
            // over a 20-tick draw gives 0.5. A rate divisor of 0.75 gives 15 ticks.
            return (stack.method_7935(entity) - entity.method_6014()) / drawTicks;
        });
    }
}
