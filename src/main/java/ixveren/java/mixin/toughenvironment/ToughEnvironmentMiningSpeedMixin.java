package ixveren.java.mixin.toughenvironment;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.mace.MaceHammer;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_1324;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_5134;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Keeps {@code tough_environment}'s block-break-speed modifier from sticking to the wrong player or item.
 *
 * <p>While a Mace hammer is held the modifier is removed and tough_environment's attribute update is
 * skipped. Otherwise the modifier is removed whenever a player's main-hand item changes, and
 * tough_environment's update then runs as usual.
 *
 * <p>{@code remap = false} and {@code require = 0}, because the target belongs to tough_environment.
 */
@Mixin(targets = "org/btwr/tough_environment/util/PlayerEffectsManager", remap = false)
public abstract class ToughEnvironmentMiningSpeedMixin {

    /** The id of tough_environment's block-break-speed modifier. */
    @Unique
    private static final class_2960 BTWO$TE_MODIFIER_ID =
            class_2960.method_60655("tough_environment", "generic_modifier");

    /** The player's main-hand item as of the last update, so only genuine swaps reset their modifier. */
    @Unique
    private static final Map<class_1657, class_1792> BTWO$LAST_MAIN_HAND = new WeakHashMap<>();

    /**
     * Static, so each message is logged at most once per launch, however many players trigger it.
     */
    @Unique private static boolean btwo$loggedFix = false;
    @Unique private static boolean btwo$loggedMace = false;

    /**
     * Runs before tough_environment's update, so a removal here happens before it recomputes the
     * modifier.
     */
    @Inject(method = "updateAttributes", at = @At("HEAD"), cancellable = true, remap = false,
            require = 0)
    private void btwo$clearStaleMiningSpeedModifier(class_1657 player, CallbackInfo ci) {
        class_1799 mainHand = player.method_6047();
        class_1792 held = mainHand.method_7909();

        if (MaceHammer.isHammer(mainHand)) {
            // Recorded even while a hammer is held, so the first update after switching away from
            // it counts as a change.
            BTWO$LAST_MAIN_HAND.put(player, held);

            class_1324 maceAttribute =
                    player.method_5996(class_5134.field_49076);

            // method_6200 removes the modifier and reports whether it was there.
            if (maceAttribute != null && maceAttribute.method_6200(BTWO$TE_MODIFIER_ID) && !btwo$loggedMace) {
                btwo$loggedMace = true;
                BetterThanWolvesTilling.LOGGER.info(
                        "[{}] Mace mining-speed fix active: tough_environment judges anything that is not a"
                                + " DiggerItem to be bare hands (16% speed), so its block-break-speed modifier"
                                + " is cleared while a Mace is held (logged once per launch).",
                        "better-than-ocelots");
            }

            // Cancelled on every update while the hammer is held, so tough_environment never
            // re-adds the modifier.
            ci.cancel();
            return;
        }

        // put returns the previous item. The comparison is by identity, so a different stack of
        // the same item is not a change. A player's first update returns null, which always counts
        // as a change.
        if (BTWO$LAST_MAIN_HAND.put(player, held) == held) {
            return;
        }

        class_1324 attribute =
                player.method_5996(class_5134.field_49076);

        // Removal happens only when the main-hand item changed. The update below runs whether or
        // not a modifier was found.
        if (attribute != null && attribute.method_6200(BTWO$TE_MODIFIER_ID)) {
            if (!btwo$loggedFix) {
                btwo$loggedFix = true;
                BetterThanWolvesTilling.LOGGER.info(
                        "[{}] Multiplayer mining-speed fix active: clearing tough_environment's shared"
                                + " block-break-speed modifier on a main-hand change so it is recomputed per"
                                + " player (logged once per launch).",
                        "better-than-ocelots");
            }

            // Not cancelled: tough_environment's update still runs and recomputes the modifier.
        }
    }
}
