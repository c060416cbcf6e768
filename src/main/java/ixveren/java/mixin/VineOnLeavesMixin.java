/*
 * The vine block's static method_10821 returns true whenever the block at the neighbouring
 * position carries the VINE_ATTACHABLE tag, and vanilla's own test is skipped. Untagged blocks
 * fall through to vanilla unchanged.
 */
package ixveren.java.mixin;

import ixveren.java.vines.VineAttachment;

import net.minecraft.class_1922;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2541;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Blocks in the vine-attachable tag (such as leaves) can hold vines like walls. */
@Mixin(class_2541.class)
public abstract class VineOnLeavesMixin {

	@Inject(method = "method_10821", at = @At("HEAD"), cancellable = true)
	private static void btwo$leavesHoldVines(class_1922 level, class_2338 neighbourPos, class_2350 attachedFace,
	                                        CallbackInfoReturnable<Boolean> cir) {
		// Only the neighbour's state is checked and attachedFace is ignored, so a tagged block
		// counts for any face.
		if (level.method_8320(neighbourPos).method_26164(VineAttachment.VINE_ATTACHABLE)) {
			cir.setReturnValue(true);
		}
	}
}
