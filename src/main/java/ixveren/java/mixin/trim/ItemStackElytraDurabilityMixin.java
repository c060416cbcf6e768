/*
 * Cancels the stack's damage method at its start, which drops the whole amount of that call rather
 * than a single point. Non-elytra stacks, non-player holders and players without a Spire bonus
 * return before any random number is drawn.
 */
package ixveren.java.mixin.trim;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.trim.ArmourTrims;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Spire wastes less of your Elytra.
 *
 * <p>When a player's elytra is about to take damage, a random roll against the Spire rate divisor
 * decides whether the damage is skipped entirely.
 */
@Mixin(class_1799.class)
public abstract class ItemStackElytraDurabilityMixin {

    /**
     * Set on the first skipped hit so the explanatory line is logged once per launch. It is
     * static, so every stack shares it.
     */
    @Unique
    private static boolean btwo$loggedOnce = false;

    @Inject(method = "method_7970"
                        + "(ILnet/minecraft/class_1309;"
                        + "Lnet/minecraft/class_1304;)V",
            at = @At("HEAD"),
            cancellable = true)
    private void btwo$spireSavesElytraDurability(int amount, class_1309 entity, class_1304 slot,
                                                 CallbackInfo ci) {
        final class_1799 self = (class_1799) (Object) this;
        if (!self.method_31574(class_1802.field_8833)) return;
        if (!(entity instanceof class_1657 player)) return;

        final float bonus = ArmourTrims.bonus(player, ArmourTrims.SPIRE);
        if (bonus <= 0.0F) return;

        // Rolled on the player's random source.
        final float roll = player.method_59922().method_43057();
        // A roll below the divisor lets the damage proceed. With a divisor of 0.8, a roll of 0.5
        // keeps the damage and 0.85 skips it, which matches the logged skip share of one minus the
        // divisor.
        if (roll < ArmourTrims.rateDivisor(bonus)) return;

        if (!btwo$loggedOnce) {
            btwo$loggedOnce = true;
            BetterThanWolvesTilling.LOGGER.info(
                    "[{}] Spire saved a point of elytra durability ({} piece(s) worn, +{}%, so {}% of"
                            + " hits are skipped). Logged once per launch.",
                    "better-than-ocelots",
                    ArmourTrims.piecesWorn(player, ArmourTrims.SPIRE),
                    Math.round(bonus * 100.0F),
                    Math.round((1.0F - ArmourTrims.rateDivisor(bonus)) * 100.0F));
        }

        ci.cancel();
    }
}
