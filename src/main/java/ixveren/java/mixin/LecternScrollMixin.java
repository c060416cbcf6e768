/*
 * Extends the lectern block in three places. Its state definition gains the two LecternScrolls
 * properties, main-hand item use is offered first to LecternScrolls.onUse, and removal drops
 * stored scrolls. The properties must be registered here, or no state carrying SCROLL and VELLUM
 * could exist.
 */
package ixveren.java.mixin;

import ixveren.java.lectern.LecternScrolls;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2769;
import net.minecraft.class_3715;
import net.minecraft.class_3965;
import net.minecraft.class_9062;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Adds the scroll and vellum state properties to the lectern, routes main-hand item use
 * through {@link LecternScrolls}, and drops the lectern's scrolls when it is removed.
 */
@Mixin(class_3715.class)
public abstract class LecternScrollMixin {

	/**
	 * Runs at TAIL, after vanilla has added its own properties to the same builder.
	 */
	@Inject(method = "method_9515", at = @At("TAIL"))
	private void btwo$addScrollProperties(class_2689.class_2690<class_2248, class_2680> builder,
			CallbackInfo ci) {
		builder.method_11667(new class_2769[]{LecternScrolls.SCROLL, LecternScrolls.VELLUM});
	}

	@Inject(method = "method_55765", at = @At("HEAD"), cancellable = true)
	private void btwo$scrollDesk(class_1799 stack, class_2680 state, class_1937 level,
			class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit,
			CallbackInfoReturnable<class_9062> cir) {
		// Only the main hand is handled.
		if (hand != class_1268.field_5808) {
			// Off-hand use goes straight to vanilla.
			return;
		}
		class_9062 result = LecternScrolls.onUse(stack, state, level, pos, player, hand);
		// A null result means LecternScrolls declined, so vanilla item use proceeds; any other
		// result replaces it.
		if (result != null) {
			cir.setReturnValue(result);
		}
	}

	/**
	 * At HEAD, the old state with its scroll properties is still available to dropContents.
	 */
	@Inject(method = "method_9536", at = @At("HEAD"))
	private void btwo$dropScrolls(class_2680 state, class_1937 level, class_2338 pos,
			class_2680 newState, boolean moved, CallbackInfo ci) {
		// Drops only when the block itself changes; a new state of the same block, such as a
		// changed SCROLL value, keeps the contents.
		if (!state.method_27852(newState.method_26204())) {
			LecternScrolls.dropContents(level, pos, state);
		}
	}
}
