/*
 * Adjusts two boolean checks of Tough Environment's BlockBreakSpeedManager after they return. Both
 * rely on btwo$copperOnStrata2, which is true for a state tagged #c:stone_strata2 paired with a
 * stack CopperTools.isCopperPickaxe accepts. An original answer of true is always kept; when it is
 * false, that pair turns it true, so cantBreakStrata2 forbids the break and isProblemToBreak flags
 * it. Any other state or stack keeps the original result.
 */
package ixveren.java.mixin.toughenvironment;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.tools.CopperTools;

import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Bars the copper pickaxe from #c:stone_strata2 blocks, alongside the golden
 * and primitive pickaxes, even though it is tagged as a modern pickaxe, and
 * makes those blocks a problem to break with it.
 */
@Mixin(targets = "org/btwr/tough_environment/util/BlockBreakSpeedManager", remap = false)
public abstract class CopperPickaxeStrata2Mixin {

	/**
	 * Built once from its namespace and path; whether a block belongs to it is read from the block
	 * state's tags on each call.
	 */
	@Unique
	private static final class_6862<class_2248> BTWO$STONE_STRATA2 = class_6862.method_40092(
		class_7924.field_41254, class_2960.method_60655("c", "stone_strata2"));

	/**
	 * A plain static flag with no synchronization; it only limits the message to the first copper
	 * refusal after launch.
	 */
	@Unique
	private static boolean btwo$loggedOnce = false;

	@Unique
	private static boolean btwo$copperOnStrata2(class_2680 state, class_1799 stack) {
		return state.method_26164(BTWO$STONE_STRATA2) && CopperTools.isCopperPickaxe(stack);
	}

	@Inject(method = "cantBreakStrata2", at = @At("RETURN"), cancellable = true)
	private void btwo$copperCannotBreakStrata2(class_2680 state, class_1799 stack, CallbackInfoReturnable<Boolean> cir) {
		// Testing the original value first skips the tag and item checks whenever the answer is
		// already true.
		if (cir.getReturnValueZ() || !btwo$copperOnStrata2(state, stack)) {
			return;
		}
		if (!btwo$loggedOnce) {
			btwo$loggedOnce = true;
			BetterThanWolvesTilling.LOGGER.info("[{}] Copper pickaxe refused strata 2 ({}) - barred alongside the golden pickaxe and every primitive pickaxe, despite being in #c:modern_pickaxes for stone. Logged once per launch.",
				"better-than-ocelots", state.method_26204());
		}
		cir.setReturnValue(true);
	}

	@Inject(method = "isProblemToBreak", at = @At("RETURN"), cancellable = true)
	private void btwo$copperStrugglesOnStrata2(class_2680 state, class_1799 stack, CallbackInfoReturnable<Boolean> cir) {
		if (cir.getReturnValueZ() || !btwo$copperOnStrata2(state, stack)) {
			return;
		}
		cir.setReturnValue(true);
	}
}
