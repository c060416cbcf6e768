/*
 * The wolf's method_6481 is widened so that a false vanilla result becomes true when the stack
 * matches either mystery meat item. A vanilla true is never changed.
 */
package ixveren.java.mixin;

import ixveren.java.villager.BtwVillagerLogic;

import net.minecraft.class_1493;
import net.minecraft.class_1792;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Mystery meat (raw or cooked) counts as wolf breeding food. */
@Mixin(class_1493.class)
public abstract class WolfMysteryMeatBreedingMixin {

	@Inject(method = "method_6481", at = @At("RETURN"), cancellable = true)
	private void btwo$mysteryMeatBreedsWolves(class_1799 stack, CallbackInfoReturnable<Boolean> cir) {
		// Returning early on a vanilla true skips both item lookups on that path.
		if (cir.getReturnValueZ()) return;
		class_1792 raw = BtwVillagerLogic.modItem("better-than-ocelots", "mystery_meat");
		class_1792 cooked = BtwVillagerLogic.modItem("better-than-ocelots", "cooked_mystery_meat");
		// Each lookup is null-checked on its own, so if only one item resolves, that one still
		// counts.
		if ((raw != null && stack.method_31574(raw)) || (cooked != null && stack.method_31574(cooked))) {
			cir.setReturnValue(true);
		}
	}
}
