package ixveren.java.client.mixin.render;

import ixveren.java.knitting.KnittingUse;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1306;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_759;
import net.minecraft.class_7833;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Renders the knitting "eat" animation at a fixed speed instead of spreading it over the
 * item's real use duration.
 *
 * <p>This injects at the head of {@code class_759.method_3218} (the in-hand eat transform)
 * and, for a knitting item, cancels it and replays the eat motion normalised against a
 * reference duration. Other items are left to vanilla.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_759.class)
public abstract class KnittingEatTransformMixin {

	// The ticks the knitting "use" animation is compressed into, instead of the real use duration.
	@Unique
	private static final float BTWO$REFERENCE_DURATION = 32.0F;

	/**
	 * Re-times the knitting use animation. Cancels vanilla for knitting items and replaces it
	 * with the eat transform driven by the ticks used so far against the reference duration.
	 */
	@Inject(method = "method_3218", at = @At("HEAD"), cancellable = true, require = 0)
	private void btwo$retimeKnittingEat(class_4587 poseStack, float partialTick, class_1306 arm,
			class_1799 stack, class_1657 player, CallbackInfo ci) {
		// Non-knitting stacks return before the cancel, so vanilla's transform still runs for
		// them.
		if (!KnittingUse.isKnittingUse(stack)) {
			return;
		}
		ci.cancel();

		// Example: method_7935 = 72, method_6014 = 60, partialTick = 0.5 gives useTicks 60.5 and
		// ticksUsed 11.5.
		float useTicks = player.method_6014() - partialTick + 1.0F;
		float ticksUsed = stack.method_7935(player) - useTicks;
		// This clamp keeps the animation at its start whenever the counter is larger than the
		// stack's use duration.
		if (ticksUsed < 0.0F) {
			ticksUsed = 0.0F;
		}

		// pct falls from 1 to 0 over 32 ticks whatever the real duration is; ticksUsed 16 gives
		// 0.5. After 32 ticks it stays at 0.
		float pct = Math.max(0.0F, 1.0F - ticksUsed / BTWO$REFERENCE_DURATION);
		// The bob starts only once pct drops below 0.8, that is after 6.4 ticks, and repeats every
		// 8 ticks.
		if (pct < 0.8F) {
			float bob = class_3532.method_15379(
				class_3532.method_15362(ticksUsed % 8.0F / 4.0F * 3.1415927F) * 0.1F);
			poseStack.method_46416(0.0F, bob, 0.0F);
		}
		// The steep power brings the hand in almost at once: pct 0.9 gives 0.9^27 ≈ 0.058, so hold
		// ≈ 0.94.
		float hold = 1.0F - (float) Math.pow(pct, 27.0);
		// side is +1 for field_6183 and -1 for the other arm; it mirrors the offsets and rotations
		// below.
		int side = arm == class_1306.field_6183 ? 1 : -1;
		poseStack.method_46416(hold * 0.6F * side, hold * -0.5F, hold * 0.0F);
		poseStack.method_22907(class_7833.field_40716.rotationDegrees(side * hold * 90.0F));
		poseStack.method_22907(class_7833.field_40714.rotationDegrees(hold * 10.0F));
		poseStack.method_22907(class_7833.field_40718.rotationDegrees(side * hold * 30.0F));
	}
}
