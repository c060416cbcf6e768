package ixveren.java.client.mixin.render;

import ixveren.java.knitting.KnittingUse;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_746;
import net.minecraft.class_759;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Stops the item swap animation from playing on every knitting stitch. Each stitch
 * changes the held stack, which {@code class_759.method_3220} would otherwise treat
 * as a new item and lower / raise the hand for.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_759.class)
public abstract class KnittingHandHeightMixin {

	// The item stacks the hands currently show, pinned to the player's knitting item.
	@Shadow
	private class_1799 field_4047;

	@Shadow
	private class_1799 field_4048;

	/**
	 * Right before vanilla compares the hands to decide whether to show the swap animation,
	 * keep the shown stack pinned to the player's knitting item so a stitch never starts it.
	 * Stacks that are not knitting items fall through to vanilla.
	 */
	@Inject(method = "method_3220", at = @At("HEAD"))
	private void btwo$knittingProgressIsNotAnItemSwap(CallbackInfo ci) {
		// With no player there is nothing to pin, and vanilla runs unchanged.
		class_746 player = class_310.method_1551().field_1724;
		if (player == null) {
			return;
		}
		class_1799 main = player.method_6047();
		if (KnittingUse.isKnittingUse(main)) {
			// The field holds the very stack the player holds, so vanilla's comparison sees no
			// change for this hand. A hand that is not knitting keeps whatever vanilla stored.
			field_4047 = main;
		}
		class_1799 off = player.method_6079();
		if (KnittingUse.isKnittingUse(off)) {
			field_4048 = off;
		}
	}
}
