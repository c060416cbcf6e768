/*
 * Before SpiderWebEntity's attemptToPlaceWebInBlock runs, breaks the block at the given position
 * with method_22352 whenever AnimalPanic.isSilentPlant accepts it. The original method then runs
 * with that block already broken.
 */
package ixveren.java.mixin.animageddon;

import ixveren.java.AnimalPanic;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "org/btwr/animageddon/entity/projectile/SpiderWebEntity", remap = false)
public abstract class SpiderWebPlantReplaceMixin {
	/**
	 * With require = 0, Mixin does not fail when this method cannot be found.
	 */
	@Inject(method = "attemptToPlaceWebInBlock", at = @At("HEAD"), require = 0)
	private void btwo$webReplacesPlants(class_2338 pos, CallbackInfoReturnable<Boolean> cir) {
		class_1937 level = ((class_1297) (Object) this).method_37908();
		if (level.method_8608()) {
			return;
		}
		class_2680 state = level.method_8320(pos);
		// States for which method_26215 is true are left alone, and so is every block that
		// isSilentPlant rejects.
		if (state.method_26215()) {
			return;
		}

		if (!AnimalPanic.isSilentPlant(level, pos, state)) {
			return;
		}

		level.method_22352(pos, true);
	}
}
