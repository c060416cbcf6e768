package ixveren.java.mixin;

import ixveren.java.vessel.RedXpOrbs;

import net.minecraft.class_1303;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Red orbs skip the orb's periodic update in {@code method_31498} and
 * never merge with other orbs, in either direction.
 *
 * <p>Everything is {@code require = 0}, so a missing target only loses
 * that guard instead of failing at startup.
 */
@Mixin(class_1303.class)
public abstract class ExperienceOrbRedMixin {

	/**
	 * Cancelled for red orbs only; other orbs run the normal update.
	 */
	@Inject(method = "method_31498", at = @At("HEAD"), cancellable = true, require = 0)
	private void btwo$redOrbsKeepStill(CallbackInfo ci) {
		if (RedXpOrbs.isRedOrb((class_1303) (Object) this)) {
			ci.cancel();
		}
	}

	@Inject(method = "method_31494(Lnet/minecraft/class_1303;)Z", at = @At("HEAD"), cancellable = true, require = 0)
	private void btwo$noMixedMerge(class_1303 other, CallbackInfoReturnable<Boolean> cir) {
		// Checking both sides stops a normal orb absorbing a red one as well as the reverse.
		if (RedXpOrbs.isRedOrb((class_1303) (Object) this) || RedXpOrbs.isRedOrb(other)) {
			cir.setReturnValue(false);
		}
	}

	@Inject(method = "method_31495(Lnet/minecraft/class_1303;II)Z", at = @At("HEAD"), cancellable = true, require = 0)
	private static void btwo$noMergingRedCandidates(class_1303 candidate, int seed, int amount, CallbackInfoReturnable<Boolean> cir) {
		// A red candidate is always refused, whatever the seed and amount.
		if (RedXpOrbs.isRedOrb(candidate)) {
			cir.setReturnValue(false);
		}
	}
}
