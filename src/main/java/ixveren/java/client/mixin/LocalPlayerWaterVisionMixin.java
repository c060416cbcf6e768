package ixveren.java.client.mixin;

import ixveren.java.client.WaterVision;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Pins the local player's underwater visibility at its maximum of 1.0
 * while {@link WaterVision} is active for them.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_746.class)
public abstract class LocalPlayerWaterVisionMixin {
	/**
	 * Setting the value at HEAD skips the original body. When inactive, vanilla runs unchanged.
	 */
	@Inject(method = "method_3140", at = @At("HEAD"), cancellable = true)
	private void btwo$fullWaterVision(CallbackInfoReturnable<Float> cir) {
		if (WaterVision.active((class_746) (Object) this)) {
			cir.setReturnValue(1.0F);
		}
	}
}
