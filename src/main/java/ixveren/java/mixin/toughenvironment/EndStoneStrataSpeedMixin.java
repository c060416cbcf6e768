package ixveren.java.mixin.toughenvironment;

import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Keeps end stone, vanilla or converting, out of strata 3 in Tough
 * Environment's break speed checks.
 */
@Mixin(targets = "org/btwr/tough_environment/util/BlockBreakSpeedManager", remap = false)
public abstract class EndStoneStrataSpeedMixin {

	@Unique
	private static final class_2960 BTWO$END_STONE_CONVERTING = class_2960.method_60655("tough_environment", "end_stone_converting");

	@Unique
	private static boolean btwo$isEndStone(class_2680 state) {
		// Either the vanilla end stone block or Tough Environment's converting one.
		return state.method_27852(class_2246.field_10471)
			|| BTWO$END_STONE_CONVERTING.equals(class_7923.field_41175.method_10221(state.method_26204()));
	}

	/**
	 * At RETURN, so only a true answer for end stone is flipped; other blocks keep Tough
	 * Environment's result.
	 */
	@Inject(method = "cantBreakStrata3", at = @At("RETURN"), cancellable = true, require = 0)
	private void btwo$endStoneIsNotStrata3(class_2680 state, class_1799 stack, CallbackInfoReturnable<Boolean> cir) {
		if (cir.getReturnValueZ() && btwo$isEndStone(state)) {
			cir.setReturnValue(false);
		}
	}

	/**
	 * End stone is never reported as a problem to break.
	 */
	@Inject(method = "isProblemToBreak", at = @At("RETURN"), cancellable = true, require = 0)
	private void btwo$endStoneIsNoProblem(class_2680 state, class_1799 stack, CallbackInfoReturnable<Boolean> cir) {
		if (cir.getReturnValueZ() && btwo$isEndStone(state)) {
			cir.setReturnValue(false);
		}
	}
}
