/*
 * Shortens crossbow charge time for shooters with a Sentry bonus by rescaling the vanilla result
 * after it has been computed, so shooters with no bonus keep the vanilla value.
 */
package ixveren.java.mixin.trim;

import ixveren.java.trim.ArmourTrims;

import net.minecraft.class_1309;
import net.minecraft.class_1764;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Sentry charges a crossbow faster.
 *
 * <p>The charge time is multiplied by the Sentry rate divisor, and never drops below one tick.
 */
@Mixin(class_1764.class)
public abstract class CrossbowChargeMixin {

    @Inject(method = "method_7775", at = @At("RETURN"), cancellable = true)
    private static void btwo$sentryChargesFaster(class_1799 stack, class_1309 shooter,
                                                  CallbackInfoReturnable<Integer> cir) {
        final float bonus = ArmourTrims.bonus(shooter, ArmourTrims.SENTRY);
        if (bonus <= 0.0F) return;

        // The product is rounded and then clamped. For example, 25 ticks times a divisor of 0.8
        // gives 20, while 1 tick times 0.4 rounds to 0 and is raised to 1.
        final int scaled = Math.max(1, Math.round(cir.getReturnValueI()
                                                  * ArmourTrims.rateDivisor(bonus)));
        cir.setReturnValue(scaled);
    }
}
