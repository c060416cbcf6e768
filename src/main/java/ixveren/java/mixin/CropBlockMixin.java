package ixveren.java.mixin;

import ixveren.java.CropGrowth;

import net.minecraft.class_2248;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Adds the {@link CropGrowth} progress property to crops and hands their
 * random ticks to {@link CropGrowth}. States without the property keep
 * the vanilla random tick.
 */
@Mixin(class_2302.class)
public abstract class CropBlockMixin {

	/**
	 * Runs at TAIL so the vanilla properties are already added; every crop state then also carries
	 * the progress property.
	 */
	@Inject(method = "method_9515", at = @At("TAIL"))
	private void bts$addGrowthProgressProperty(class_2689.class_2690<class_2248, class_2680> builder,
			CallbackInfo ci) {
		builder.method_11667(CropGrowth.GROWTH_PROGRESS);
	}

	@Inject(method = "method_9514", at = @At("HEAD"), cancellable = true)
	private void bts$dayPacedGrowth(class_2680 state, class_3218 level, class_2338 pos, class_5819 random, CallbackInfo ci) {
		// States without the property fall through to the vanilla random tick unchanged.
		if (!state.method_28498(CropGrowth.GROWTH_PROGRESS)) {
			return;
		}
		// Cancel before handing off, so vanilla growth never runs as well as CropGrowth.
		ci.cancel();
		CropGrowth.tickCrop((class_2302) (Object) this, level, pos, random);
	}
}
