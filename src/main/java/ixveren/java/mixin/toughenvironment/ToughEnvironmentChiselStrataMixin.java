/*
 * Hooks the head of two Tough Environment break checks, isProblemToBreak and isUnfeasibleToBreak.
 * Whenever ChiselStrata.chiselWorksHere accepts the state and stack, both are forced to false and
 * their original logic is skipped; all other cases run unchanged. Only the problem check logs. It
 * does so once per launch, reporting the first exempted block and tool with their strata and
 * converted-stone tag membership as a diagnostic.
 */
package ixveren.java.mixin.toughenvironment;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.ChiselStrata;

import net.minecraft.class_1799;
import net.minecraft.class_2680;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Where a chisel works, Tough Environment's strata checks no longer report the
 * block as a problem or unfeasible to break.
 */
@Mixin(targets = "org/btwr/tough_environment/util/BlockBreakSpeedManager", remap = false)
public abstract class ToughEnvironmentChiselStrataMixin {

	/**
	 * Static and never reset, so it is shared across all calls and only the first exemption after
	 * launch is reported.
	 */
	@Unique
	private static boolean btwo$loggedChiselExempt = false;

	@Unique
	private static void btwo$logOnce(class_2680 state, class_1799 stack) {
		if (btwo$loggedChiselExempt) {
			return;
		}
		btwo$loggedChiselExempt = true;
		BetterThanWolvesTilling.LOGGER.info(
			"[{}] Chisel strata exemption active (logged once per launch): first exempted block was {} with {} - strata1={} strata2={} strata3={} converting={}.",
			"better-than-ocelots",
			class_7923.field_41175.method_10221(state.method_26204()),
			class_7923.field_41178.method_10221(stack.method_7909()),
			state.method_26164(ChiselStrata.STONE_STRATA1),
			state.method_26164(ChiselStrata.STONE_STRATA2),
			state.method_26164(ChiselStrata.STONE_STRATA3),
			state.method_26164(ChiselStrata.CONVERTED_STONE));
	}

	@Inject(method = "isProblemToBreak", at = @At("HEAD"), cancellable = true, remap = false, require = 0)
	private void btwo$chiselIgnoresStrataProblem(class_2680 state, class_1799 stack, CallbackInfoReturnable<Boolean> cir) {
		if (ChiselStrata.chiselWorksHere(state, stack)) {
			// Logging happens before the override; because isUnfeasibleToBreak never logs, an
			// exemption seen only there leaves the flag unset.
			btwo$logOnce(state, stack);
			cir.setReturnValue(false);
		}
	}

	/**
	 * Uses the same condition as the problem hook, so a block the chisel works on is reported as
	 * neither unfeasible nor a problem by these two checks.
	 */
	@Inject(method = "isUnfeasibleToBreak", at = @At("HEAD"), cancellable = true, remap = false, require = 0)
	private void btwo$chiselIgnoresStrataUnfeasible(class_2680 state, class_1799 stack, CallbackInfoReturnable<Boolean> cir) {
		if (ChiselStrata.chiselWorksHere(state, stack)) {
			cir.setReturnValue(false);
		}
	}
}
