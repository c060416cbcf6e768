/*
 * Intercepts the server interaction manager's block-use step before vanilla handles it. A sneaking
 * player using the main hand on a lectern lets LecternScrolls.sneakRemove take the contents off. A
 * true result ends the interaction with field_5812.
 */
package ixveren.java.mixin;

import ixveren.java.lectern.LecternScrolls;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3225;
import net.minecraft.class_3715;
import net.minecraft.class_3965;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Sneak-using a lectern with the main hand lets {@link LecternScrolls#sneakRemove} take its
 * contents off.
 */
@Mixin(class_3225.class)
public abstract class LecternSneakRemoveMixin {

	@Inject(method = "method_14262", at = @At("HEAD"), cancellable = true)
	private void btwo$sneakClearLectern(class_3222 player, class_1937 level, class_1799 stack,
			class_1268 hand, class_3965 hit, CallbackInfoReturnable<class_1269> cir) {
		// Both conditions are needed; an off-hand or non-sneaking use goes to vanilla untouched.
		if (hand != class_1268.field_5808 || !player.method_21823()) {
			return;
		}
		class_2338 pos = hit.method_17777();
		// The state is read from the level at the hit position, so the check uses the block
		// actually there.
		class_2680 state = level.method_8320(pos);
		// Any block that is not a class_3715 returns to vanilla.
		if (!(state.method_26204() instanceof class_3715)) {
			return;
		}
		// A false result leaves the use to vanilla, including normal lectern and item handling.
		if (LecternScrolls.sneakRemove(level, pos, state, player)) {
			cir.setReturnValue(class_1269.field_5812);
		}
	}
}
