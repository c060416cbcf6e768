package ixveren.java.mixin;

import ixveren.java.vessel.DragonOrbMarking;
import ixveren.java.vessel.RedXpOrbs;

import net.minecraft.class_1303;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Players can't pick up dragon orbs or red orbs: the player collision
 * handler is cancelled for marked orbs.
 */
@Mixin(class_1303.class)
public abstract class ExperienceOrbPickupMixin {

	/**
	 * Cancelling at HEAD leaves marked orbs in the world rather than being absorbed. Unmarked orbs
	 * take the vanilla path.
	 */
	@Inject(method = "method_5694", at = @At("HEAD"), cancellable = true)
	private void bts$blockDragonOrbPickup(class_1657 player, CallbackInfo ci) {
		class_1303 self = (class_1303) (Object) this;
		if (DragonOrbMarking.isDragonOrb(self) || RedXpOrbs.isRedOrb(self)) {
			ci.cancel();
		}
	}
}
