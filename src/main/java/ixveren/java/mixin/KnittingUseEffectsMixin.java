/*
 * Cancels the living entity's per-tick use effects at their head whenever the stack in use is in
 * knitting use. Any other stack runs the vanilla effects unchanged.
 */
package ixveren.java.mixin;

import ixveren.java.knitting.KnittingUse;

import net.minecraft.class_1309;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Silences knitting by cancelling {@code LivingEntity#method_6098(...)}'s use effects for a
 * stack in knitting use.
 */
@Mixin(class_1309.class)
public abstract class KnittingUseEffectsMixin {

	@Inject(method = "method_6098", at = @At("HEAD"), cancellable = true)
	private void btwo$silentKnitting(class_1799 stack, int remainingTicks, CallbackInfo ci) {
		// remainingTicks is not read, so the effects are suppressed for the whole use.
		if (KnittingUse.isKnittingUse(stack)) {
			ci.cancel();
		}
	}
}
