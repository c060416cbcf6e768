package ixveren.java.mixin;

import ixveren.java.TheBeast;

import net.minecraft.class_1296;
import net.minecraft.class_1429;
import net.minecraft.class_1493;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Wolves breed like wild animals: any two wolves that are both in love and
 * not sitting can mate, tamed or not (the Beast never does), and puppies are
 * born wild.
 */
@Mixin(class_1493.class)
public abstract class WolfWildBreedingMixin {

	/**
	 * require = 0 lets loading go on if the target is absent. When present, this replaces the
	 * original check entirely, so tame state is never looked at.
	 */
	@Inject(method = "method_6474", at = @At("HEAD"), cancellable = true, require = 0)
	private void btwo$wildWolvesCanMate(class_1429 other, CallbackInfoReturnable<Boolean> cir) {
		class_1493 self = (class_1493) (Object) this;
		// A wolf can't mate with itself or with anything that isn't a wolf.
		if (other == self || !(other instanceof class_1493 mate)) {
			cir.setReturnValue(false);
			return;
		}
		if (TheBeast.isBeast(self) || TheBeast.isBeast(mate)) {
			cir.setReturnValue(false);
			return;
		}
		if (self.method_6172() || mate.method_6172()) {
			// Sitting wolves don't mate.
			cir.setReturnValue(false);
			return;
		}
		// Both wolves must pass method_6479().
		cir.setReturnValue(self.method_6479() && mate.method_6479());
	}

	@Inject(method = "method_6717", at = @At("RETURN"), require = 0)
	private void btwo$puppiesAreWild(class_3218 level, class_1296 partner,
	                                 CallbackInfoReturnable<class_1296> cir) {
		if (!(cir.getReturnValue() instanceof class_1493 puppy)) return;
		// Only puppies for which method_6181() is true are reset. The four calls clear those
		// fields so the pup starts wild.
		if (puppy.method_6181()) {
			puppy.method_6173(false, true);
			puppy.method_6174(null);
			puppy.method_24346(false);
			puppy.method_6179(false);
		}
	}
}
