/*
 * Extends the farmland block with two Weeds state properties and lets Weeds act after the block's
 * own random tick. The properties have to be registered, or Weeds could not store weed state on
 * farmland.
 */
package ixveren.java.mixin;

import ixveren.java.Weeds;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2344;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Weeds on farmland: adds the {@link Weeds} state properties and runs
 * {@link Weeds#tickFarmland} after every random tick.
 */
@Mixin(class_2344.class)
public abstract class FarmBlockMixin {

	/**
	 * Runs after the vanilla properties are added, so the farmland state carries both Weeds
	 * properties too.
	 */
	@Inject(method = "method_9515", at = @At("TAIL"))
	private void bts$addWeedsProperty(class_2689.class_2690<class_2248, class_2680> builder, CallbackInfo ci) {
		builder.method_11667(Weeds.WEEDS, Weeds.GROWN_TONIGHT);
	}

	/**
	 * TAIL runs this after the vanilla random tick, and it is not cancellable, so the vanilla
	 * logic always runs first.
	 */
	@Inject(method = "method_9514", at = @At("TAIL"))
	private void bts$weedsRandomTick(class_2680 state, class_3218 level, class_2338 pos, class_5819 random, CallbackInfo ci) {
		Weeds.tickFarmland(level, pos, random);
	}
}
