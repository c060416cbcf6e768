/*
 * Overrides the item use-animation getter. For a stack KnittingUse recognizes, it returns
 * field_8950 and cancels vanilla; any other stack falls through unchanged.
 */
package ixveren.java.mixin;

import ixveren.java.knitting.KnittingUse;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1839;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Makes a stack in knitting use play the eating use animation.
 */
@Mixin(class_1792.class)
public abstract class KnittingUseAnimationMixin {

	@Inject(method = "method_7853", at = @At("HEAD"), cancellable = true)
	private void btwo$knittingLooksLikeEating(class_1799 stack, CallbackInfoReturnable<class_1839> cir) {
		// Setting no value leaves vanilla's animation for every other stack.
		if (KnittingUse.isKnittingUse(stack)) {
			cir.setReturnValue(class_1839.field_8950);
		}
	}
}
