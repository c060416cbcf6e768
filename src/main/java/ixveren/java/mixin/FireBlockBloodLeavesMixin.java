package ixveren.java.mixin;

import ixveren.java.bloodwood.BloodWoodTree;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2358;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Lets {@link BloodWoodTree} react to blocks that fire burns away: both
 * the removal and the replacement by fire in {@code method_10196} report
 * the state being burnt before it goes.
 */
@Mixin(class_2358.class)
public abstract class FireBlockBloodLeavesMixin {

	/** Block removed by the fire. */
	@Redirect(
			method = "method_10196",
			at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1937;method_8650(Lnet/minecraft/class_2338;Z)Z"),
			require = 0
	)
	private boolean btwo$saplingFromBurntLeaves(class_1937 level, class_2338 pos, boolean move) {
		// The state is read before removal, since the position no longer holds it afterwards. The
		// original call and its result are kept.
		BloodWoodTree.onLeavesBurnt(level, pos, level.method_8320(pos));
		return level.method_8650(pos, move);
	}

	/** Block replaced by fire. */
	@Redirect(
			method = "method_10196",
			at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1937;method_8652(Lnet/minecraft/class_2338;Lnet/minecraft/class_2680;I)Z"),
			require = 0
	)
	private boolean btwo$saplingFromLeavesReplacedByFire(class_1937 level, class_2338 pos, net.minecraft.class_2680 newState, int flags) {
		// The old state is captured before fire overwrites it. The original call and its result
		// are kept.
		BloodWoodTree.onLeavesBurnt(level, pos, level.method_8320(pos));
		return level.method_8652(pos, newState, flags);
	}
}
