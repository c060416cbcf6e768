/*
 * Rewrites the state that getNextStateForModdedStone returns. It acts only when that result is
 * tough_environment:stone_broken and the input is another tough_environment block whose path ends
 * in _converting. In that case it strips the suffix, looks up a matching broken block and returns
 * that block's default state if one is registered. For example, end_stone_converting gives
 * end_stone, which is mapped to endstone, so tough_environment:endstone_broken is looked up; if it
 * is missing, the original stone_broken stands.
 */
package ixveren.java.mixin.toughenvironment;

import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * When a Tough Environment converting stone would deplete into plain
 * {@code stone_broken}, uses that stone's own broken block instead, if it exists.
 */
@Mixin(targets = "org/btwr/tough_environment/block/BlockBreakHandler", remap = false)
public abstract class DepletedStoneMatchesStoneMixin {

	@Unique
	private static final class_2960 BTWO$STONE_BROKEN = class_2960.method_60655("tough_environment", "stone_broken");

	/**
	 * require = 0 lets the game load without this injection when the target method cannot be
	 * found.
	 */
	@Inject(method = "getNextStateForModdedStone", at = @At("RETURN"), cancellable = true, remap = false, require = 0)
	private void btwo$ownDepletedBlock(class_2680 state, class_1799 tool, CallbackInfoReturnable<class_2680> cir) {
		class_2680 next = cir.getReturnValue();
		if (next == null || state == null || !BTWO$STONE_BROKEN.equals(class_7923.field_41175.method_10221(next.method_26204()))) {
			return;
		}
		class_2960 cracked = class_7923.field_41175.method_10221(state.method_26204());
		String path = cracked.method_12832();
		// Only other tough_environment converting stones; plain stone_converting
		// already depletes into stone_broken.
		if (!"tough_environment".equals(cracked.method_12836()) || !path.endsWith("_converting")
			|| "stone_converting".equals(path)) {
			return;
		}
		// The length arithmetic removes exactly the trailing _converting confirmed above, leaving
		// the stone's own name.
		String stone = path.substring(0, path.length() - "_converting".length());
		// The broken end stone block is named endstone_broken.
		class_2248 depleted = btwo$depleted("end_stone".equals(stone) ? "endstone" : stone);
		if (depleted != null) {
			cir.setReturnValue(depleted.method_9564());
		}
	}

	@Unique
	private static class_2248 btwo$depleted(String stone) {
		class_2960 id = class_2960.method_60655("tough_environment", stone + "_broken");
		class_2248 block = class_7923.field_41175.method_10223(id);
		// An unknown id can come back as air rather than null, so both the air comparison and the
		// registry membership test map a missing block to null, which leaves the original result
		// in place.
		return block == class_2246.field_10124 || !class_7923.field_41175.method_10250(id) ? null : block;
	}
}
