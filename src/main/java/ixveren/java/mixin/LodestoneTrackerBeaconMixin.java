package ixveren.java.mixin;

import java.util.Optional;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_4208;
import net.minecraft.class_9291;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Keeps a compass whose tracked target is a beacon in this loaded level bound to it, instead
 * of letting the vanilla tracker update drop or change the target.
 */
@Mixin(class_9291.class)
public abstract class LodestoneTrackerBeaconMixin {

	/**
	 * Returning self unchanged skips the vanilla update, so the beacon stays the target.
	 */
	@Inject(method = "method_58115", at = @At("HEAD"), cancellable = true)
	private void btwo$keepBeaconBoundCompasses(class_3218 serverLevel, CallbackInfoReturnable<class_9291> cir) {
		class_9291 self = (class_9291) (Object) this;
		Optional<class_4208> target = self.comp_2402();
		if (target.isEmpty()) {
			return;
		}
		class_4208 pos = target.get();
		// Only a position in this dimension that method_8477 reports as loaded has its block read.
		if (!pos.comp_2207().equals(serverLevel.method_27983())) {
			return; // another dimension: leave it to vanilla
		}
		class_2338 blockPos = pos.comp_2208();
		if (!serverLevel.method_8477(blockPos)) {
			return; // not loaded: leave it to vanilla
		}
		// Any other block falls through to vanilla, which may drop or change the target.
		if (serverLevel.method_8320(blockPos).method_27852(class_2246.field_10327)) {
			cir.setReturnValue(self); // keep tracking the beacon
		}
	}
}
