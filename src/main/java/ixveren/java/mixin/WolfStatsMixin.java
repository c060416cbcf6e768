/*
 * AnimalHungerRegistry.applyWolfStats runs at the end of method_56996, so its values replace
 * whatever that method set.
 */
package ixveren.java.mixin;

import ixveren.java.hunger.AnimalHungerRegistry;

import net.minecraft.class_1493;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Reapplies the BTW wolf stats after vanilla's method_56996 has run. */
@Mixin(class_1493.class)
public abstract class WolfStatsMixin {

	/**
	 * With require = 0, a missing target method makes this injection skip instead of failing at
	 * load.
	 */
	@Inject(method = "method_56996", at = @At("TAIL"), require = 0)
	private void btwo$keepBtwWolfStats(CallbackInfo ci) {
		AnimalHungerRegistry.applyWolfStats((class_1493) (Object) this);
	}
}
