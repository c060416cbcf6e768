/*
 * Runs at the return of the count-increase function and adds to the stack it hands back, in place.
 * It reads three shadowed fields of the function, then asks BeaconEffects for an active looting
 * effect at the block holding the context's origin point.
 */
package ixveren.java.mixin;

import ixveren.java.BeaconEffects;
import ixveren.java.BeaconMaterials;

import net.minecraft.class_125;
import net.minecraft.class_1799;
import net.minecraft.class_181;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_47;
import net.minecraft.class_5658;
import net.minecraft.class_6880;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * When a looting count increase is rolled near a beacon with an active
 * looting effect, the stack grows by a further two levels' worth of the
 * function's per-level count, clamped to the function's limit when it
 * has one.
 */
@Mixin(class_125.class)
public abstract class EnchantedCountIncreaseLootingMixin {

	/**
	 * The enchantment this function scales with; only looting triggers the beacon bonus.
	 */
	@Shadow
	@Final
	private class_6880<class_1887> field_51798;

	/**
	 * The per-level count, rolled against the loot context.
	 */
	@Shadow
	@Final
	private class_5658 field_1082;

	/**
	 * The count limit; zero or less counts as no limit, so the bonus is added without a clamp.
	 */
	@Shadow
	@Final
	private int field_1083;

	@Inject(method = "method_522", at = @At("RETURN"))
	private void btwo$applyBeaconLooting(class_1799 stack, class_47 context,
			CallbackInfoReturnable<class_1799> cir) {
		// An empty or null result means nothing dropped, so there is nothing to add to.
		class_1799 result = cir.getReturnValue();
		if (result == null || result.method_7960()) {
			return;
		}
		if (!this.field_51798.method_40225(class_1893.field_9110)) {
			return;
		}

		// Without an origin there is no position to search for a beacon.
		class_243 origin = context.method_296(class_181.field_24424);
		if (origin == null) {
			return;
		}
		class_3218 level = context.method_299();
		class_2338 pos = class_2338.method_49638(origin);
		if (BeaconEffects.findActiveBeaconEffectCached(level, pos, BeaconMaterials.EffectType.LOOTING) == null) {
			return;
		}

		// Two levels' worth, rounded: a roll of 0.3 gives round(0.6) = 1, a roll of 1.5 gives 3. A
		// roll at or below 0.25 rounds to 0 and adds nothing.
		int extra = Math.round(this.field_1082.method_32454(context) * 2.0F);
		if (extra <= 0) {
			return;
		}
		// With limit 5, count 4 and extra 3, the count becomes min(5, 7) = 5.
		if (this.field_1083 > 0) {
			result.method_7939(Math.min(this.field_1083, result.method_7947() + extra));
		} else {
			result.method_7933(extra);
		}
	}
}
