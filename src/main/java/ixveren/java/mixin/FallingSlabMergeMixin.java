package ixveren.java.mixin;

import ixveren.java.slabs.SlabMerging;

import net.minecraft.class_1540;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * A falling slab that lands on a cell {@link SlabMerging} can merge it
 * with is placed as the merged state and the falling entity is
 * discarded, instead of the vanilla landing.
 *
 * <p>{@code require = 0}: if the target is missing, landings stay vanilla.
 */
@Mixin(class_1540.class)
public abstract class FallingSlabMergeMixin {

	/**
	 * Injected just before the method_26166 call in method_5773. Cancelling skips the rest of the
	 * vanilla landing for this tick.
	 */
	@Inject(method = "method_5773", at = @At(
			value = "INVOKE",
			target = "Lnet/minecraft/class_2680;method_26166(Lnet/minecraft/class_1750;)Z"
	), cancellable = true, require = 0)
	private void btwo$mergeLandingSlab(CallbackInfo ci) {
		class_1540 self = (class_1540) (Object) this;
		class_1937 level = self.method_37908();
		if (level.method_8608()) {
			return; // merging is done on the server only
		}
		class_2338 pos = self.method_24515();
		// Null means no merge is possible here, and the vanilla landing continues.
		class_2680 merged = SlabMerging.mergedStateFor(level, pos, self.method_6962());
		if (merged == null) {
			return;
		}
		level.method_8501(pos, merged);
		// Discard after placing so the entity doesn't also land as a separate block.
		self.method_31472();
		ci.cancel();
	}
}
