/*
 * Whenever Possession reports the villager as possessed, the villager's method_19184 is cancelled
 * with a false result; otherwise it runs unchanged.
 */
package ixveren.java.mixin;

import ixveren.java.possession.Possession;

import net.minecraft.class_1646;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Possessed villagers cannot breed. */
@Mixin(class_1646.class)
public abstract class VillagerPossessionMixin {

	@Inject(method = "method_19184", at = @At("HEAD"), cancellable = true)
	private void btwo$possessedVillagersCannotBreed(CallbackInfoReturnable<Boolean> cir) {
		// VillagerMixin's head injection into the same method already returns false for every
		// villager, so both mixins agree on the result.
		if (Possession.isPossessed((class_1646) (Object) this)) {
			cir.setReturnValue(false);
		}
	}
}
