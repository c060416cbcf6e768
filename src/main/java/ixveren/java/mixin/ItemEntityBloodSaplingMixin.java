package ixveren.java.mixin;

import ixveren.java.bloodwood.BloodWoodTree;

import net.minecraft.class_1542;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Each tick, lets a dropped item try to plant itself as a Blood Sapling — see
 * {@link BloodWoodTree#tryPlantFromItem}.
 */
@Mixin(class_1542.class)
public abstract class ItemEntityBloodSaplingMixin {

	/**
	 * Runs at TAIL, after the item's own tick. require = 0 means a missing target does not fail
	 * loading; planting is then simply off.
	 */
	@Inject(method = "method_5773", at = @At("TAIL"), require = 0)
	private void btwo$plantBloodSapling(CallbackInfo ci) {
		BloodWoodTree.tryPlantFromItem((class_1542) (Object) this);
	}
}
