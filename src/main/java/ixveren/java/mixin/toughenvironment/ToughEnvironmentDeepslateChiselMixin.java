package ixveren.java.mixin.toughenvironment;

import ixveren.java.ChiselStrata;

import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2758;
import net.minecraft.class_2769;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Chisel handling in Tough Environment's {@code BlockBreakHandler}.
 *
 * <p>With a working chisel, the cracking sound on converted stone plays only
 * at the brick break level, and plays on any other block the chisel works on.
 *
 * <p>A chisel that is not advanced turns strata 3 converting stone into air.
 */
@Mixin(targets = "org/btwr/tough_environment/block/BlockBreakHandler", remap = false)
public abstract class ToughEnvironmentDeepslateChiselMixin {

	@Unique
	private static final int BRICK_BREAK_LEVEL = 5;

	@Inject(method = "shouldPlayCrackingSound", at = @At("HEAD"), cancellable = true, remap = false, require = 0)
	private void btwo$chiselDingFollowsTheBrick(class_2680 state, class_1799 tool, CallbackInfoReturnable<Boolean> cir) {
		// Non-chisels and null or empty input leave the sound decision to Tough Environment.
		if (state == null || tool == null || tool.method_7960() || !ChiselStrata.isWorkingChisel(tool)) {
			return;
		}
		if (state.method_26164(ChiselStrata.CONVERTED_STONE)) {
			// Only sound once the brick break level is reached.
			cir.setReturnValue(btwo$breakLevel(state) == BRICK_BREAK_LEVEL);
			return;
		}
		// Other blocks: true where the chisel works, otherwise unchanged.
		if (ChiselStrata.chiselWorksHere(state, tool)) {
			cir.setReturnValue(true);
		}
	}

	/** The state's integer "break_level" property, or -1 if it has none. */
	@Unique
	private int btwo$breakLevel(class_2680 state) {
		for (class_2769<?> property : state.method_28501()) {
			// Matched by name and integer type; the first such property wins.
			if (property instanceof class_2758 integer && "break_level".equals(property.method_11899())) {
				return state.method_11654(integer);
			}
		}
		return -1;
	}

	/**
	 * A working chisel that is not advanced turns strata 3 converting stone
	 * into air.
	 */
	@Inject(method = "getStoneConvertedState", at = @At("HEAD"), cancellable = true, remap = false, require = 0)
	private void btwo$strata3NeedsDiamondChisel(class_1799 tool, class_2248 convertingBlock, CallbackInfoReturnable<class_2680> cir) {
		if (tool == null || convertingBlock == null || tool.method_7960() || !ChiselStrata.isWorkingChisel(tool)) {
			return;
		}
		// Advanced chisels keep the original conversion for every stratum.
		if (ChiselStrata.isAdvancedChisel(tool)) {
			return;
		}
		// The tag is read from the block's default state, whatever state is being broken.
		if (convertingBlock.method_9564().method_26164(ChiselStrata.STONE_STRATA3)) {
			cir.setReturnValue(class_2246.field_10124.method_9564());
		}
	}
}
