/*
 * The value returned by method_4970's method_9505 is raised to 3 for any state whose fluid is one
 * of the two compared fluids, and values already at 3 or more are left alone.
 */
package ixveren.java.mixin;

import net.minecraft.class_1922;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3611;
import net.minecraft.class_3612;
import net.minecraft.class_4970;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Blocks holding water (still or flowing) block at least 3 levels of light. */
@Mixin(class_4970.class)
public abstract class WaterLightMixin {

	@Unique private static final int BTWO$WATER_LIGHT_BLOCK = 3;

	@Inject(method = "method_9505", at = @At("RETURN"), cancellable = true)
	private void btwo$waterDimsLight(class_2680 state, class_1922 level, class_2338 pos,
	                                CallbackInfoReturnable<Integer> cir) {
		// This can only raise the result, never lower it: a vanilla 1 becomes 3, while a 5 stays
		// 5.
		if (cir.getReturnValueI() >= BTWO$WATER_LIGHT_BLOCK) return;
		// The fluid comes from the state's own fluid state, so level and pos are not used.
		class_3611 fluid = state.method_26227().method_15772();
		if (fluid == class_3612.field_15910 || fluid == class_3612.field_15909) {
			cir.setReturnValue(BTWO$WATER_LIGHT_BLOCK);
		}
	}
}
