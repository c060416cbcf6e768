package ixveren.java.mixin.toughenvironment;

import ixveren.java.BetterThanWolvesTilling;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Lets a modern pickaxe break Tough Environment's converting end stone
 * outright: the converted state becomes air, so the block breaks through to
 * its loot table. Other tools, and blackstone and deepslate, are unchanged.
 */
@Mixin(targets = "org/btwr/tough_environment/block/BlockBreakHandler", remap = false)
public abstract class EndStoneBreaksWithIronMixin {

	@Unique
	private static final class_2960 BTWO$END_STONE_CONVERTING = class_2960.method_60655("tough_environment", "end_stone_converting");

	/** Pickaxes tagged #c:modern_pickaxes. */
	@Unique
	private static final class_6862<class_1792> BTWO$MODERN_PICKAXES = class_6862.method_40092(class_7924.field_41197, class_2960.method_60655("c", "modern_pickaxes"));

	/** The message below is logged only once per launch. */
	@Unique
	private static boolean btwo$loggedOnce = false;

	/**
	 * At HEAD and cancellable, so for a match the original conversion never runs; require = 0
	 * tolerates a missing method.
	 */
	@Inject(method = "getStoneConvertedState", at = @At("HEAD"), cancellable = true, require = 0)
	private void btwo$ironMinesEndStone(class_1799 tool, class_2248 converting, CallbackInfoReturnable<class_2680> cir) {
		// Only the end stone converting block matches; null or any other block falls through.
		if (converting == null || !BTWO$END_STONE_CONVERTING.equals(class_7923.field_41175.method_10221(converting))) {
			return;
		}
		// Tools outside the tag return without setting a value, leaving Tough Environment's
		// result.
		if (!tool.method_31573(BTWO$MODERN_PICKAXES)) {
			return; // other tools keep the usual handling
		}
		if (!btwo$loggedOnce) {
			btwo$loggedOnce = true;
			BetterThanWolvesTilling.LOGGER.info("[{}] End stone now breaks through to its loot table for a modern (iron or gold) pickaxe. Blackstone and deepslate stay strata 3. Logged once per launch.", "better-than-ocelots");
		}
		// Air as the converted state is what lets the block break through to its loot table.
		cir.setReturnValue(class_2246.field_10124.method_9564());
	}
}
