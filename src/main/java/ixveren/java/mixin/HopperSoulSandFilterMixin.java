/*
 * Hooks the hopper block's entity-contact method at its head without cancelling, so vanilla
 * contact handling still runs afterwards. On the server side, a dragon-marked orb touching a
 * hopper whose slot 0 holds the checked item loses its mark and a sound plays. Each guard returns
 * early, cheapest first.
 */
package ixveren.java.mixin;

import ixveren.java.vessel.DragonOrbMarking;

import net.minecraft.class_1297;
import net.minecraft.class_1303;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2377;
import net.minecraft.class_2614;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * When a marked dragon orb touches a hopper whose first slot holds soul sand, the hopper
 * filters the mark off the orb and plays a sound.
 */
@Mixin(class_2377.class)
public abstract class HopperSoulSandFilterMixin {

	@Inject(method = "method_9548", at = @At("HEAD"))
	private void bts$filterDragonOrb(class_2680 state, class_1937 level, class_2338 pos,
			class_1297 entity, CallbackInfo ci) {
		// Contact is ignored where method_8608 is true, so the mark is only cleared on one side.
		if (level.method_8608()) {
			return;
		}
		// Non-orbs and unmarked orbs leave before any block entity lookup.
		if (!(entity instanceof class_1303 orb) || !DragonOrbMarking.isDragonOrb(orb)) {
			return;
		}
		// If the block entity at pos is missing or of another type, nothing happens.
		if (!(level.method_8321(pos) instanceof class_2614 hopper)) {
			return;
		}
		// Only slot 0 counts; the same item in other slots does not filter.
		if (!hopper.method_5438(0).method_31574(class_1802.field_8067)) {
			return;
		}
		DragonOrbMarking.clearDragonOrb(orb);
		// A null player plays the sound to everyone nearby, at volume 0.3 and pitch 1.4.
		level.method_8396(null, pos, class_3417.field_15197, class_3419.field_15245, 0.3F, 1.4F);
	}
}
