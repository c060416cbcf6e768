package ixveren.java.mixin;

import ixveren.java.knitting.KnittingUse;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_3532;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Colours the item bar of a stack in knitting use by how full the bar is, from red when empty
 * to green when full.
 */
@Mixin(class_1792.class)
public abstract class KnittingBarColourMixin {

	/** The full width of the item bar. */
	@Unique
	private static final float BTS$BAR_WIDTH = 13.0F;
	/** Dividing the fill fraction by this maps a full bar to the green hue (1/3). */
	@Unique
	private static final float BTS$GREEN_HUE = 3.0F;

	@Inject(method = "method_31571", at = @At("HEAD"), cancellable = true)
	private void bts$knittingBarColour(class_1799 stack, CallbackInfoReturnable<Integer> cir) {
		if (!KnittingUse.isKnittingUse(stack)) {
			return;
		}
		// Bar width 0..13 is clamped to 0..1, and the hue then runs from 0 (red) to 1/3 (green). A
		// width of 6.5 gives 0.5, which gives hue 1/6.
		float fullness = Math.max(0.0F, Math.min(1.0F,
				((class_1792) (Object) this).method_31569(stack) / BTS$BAR_WIDTH));
		float hue = fullness / BTS$GREEN_HUE;
		cir.setReturnValue(class_3532.method_15369(hue, 1.0F, 1.0F));
	}
}
