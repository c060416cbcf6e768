package ixveren.java.mixin;

import net.minecraft.class_1540;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2346;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Makes the raw ore blocks fall like gravity blocks: placement
 * ({@code method_9615}) and neighbour changes ({@code method_9559})
 * schedule a tick when the block below can be fallen into, and the
 * scheduled tick ({@code method_9588}) spawns the falling block entity.
 */
@Mixin(class_4970.class)
public abstract class FallingRawOreBlockMixin {

	/**
	 * The target is the shared base class, so every block passes through here; the identity check
	 * limits it to the three listed blocks.
	 */
	@Inject(method = "method_9615", at = @At("TAIL"))
	private void bts$scheduleFallOnPlace(class_2680 state, class_1937 level, class_2338 pos,
			class_2680 oldState, boolean movedByPiston, CallbackInfo ci) {
		if (!bts$isGravityAffected((Object) this)) {
			return;
		}
		// Ticks are scheduled on the server only.
		if (level.method_8608()) {
			return;
		}
		// The fall waits 2 ticks, and the scheduled tick checks the space below again, since it
		// may have filled meanwhile.
		if (class_2346.method_10128(level.method_8320(pos.method_10074()))) {
			level.method_39279(pos, (class_2248) (Object) this, 2);
		}
	}

	/**
	 * The state returned by vanilla isn't changed here; only a tick is scheduled.
	 */
	@Inject(method = "method_9559", at = @At("TAIL"))
	private void bts$scheduleFallOnNeighborChange(class_2680 state, class_2350 direction,
			class_2680 neighborState, class_1936 level, class_2338 pos, class_2338 neighborPos,
			CallbackInfoReturnable<class_2680> cir) {
		if (!bts$isGravityAffected((Object) this)) {
			return;
		}
		if (level.method_8608()) {
			return;
		}
		if (class_2346.method_10128(level.method_8320(pos.method_10074()))) {
			level.method_39279(pos, (class_2248) (Object) this, 2);
		}
	}

	/**
	 * Turns the block into a falling block entity when the scheduled tick
	 * finds room below and the block is not under the world's bottom.
	 */
	@Inject(method = "method_9588", at = @At("TAIL"))
	private void bts$fallOnScheduledTick(class_2680 state, class_3218 level, class_2338 pos,
			class_5819 random, CallbackInfo ci) {
		if (!bts$isGravityAffected((Object) this)) {
			return;
		}
		// Both conditions are checked again at tick time. A block exactly at the world's minimum Y
		// still falls.
		if (class_2346.method_10128(level.method_8320(pos.method_10074())) && pos.method_10264() >= level.method_31607()) {
			class_1540.method_40005(level, pos, state);
		}
	}

	/**
	 * Comparison is by identity with three block instances, so no subclass or other block
	 * qualifies.
	 */
	private static boolean bts$isGravityAffected(Object self) {
		return self == class_2246.field_33508 || self == class_2246.field_33510 || self == class_2246.field_33509;
	}
}
