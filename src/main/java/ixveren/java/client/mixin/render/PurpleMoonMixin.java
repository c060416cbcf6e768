package ixveren.java.client.mixin.render;

import ixveren.java.client.PurpleMoon;

import com.mojang.blaze3d.systems.RenderSystem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_638;
import net.minecraft.class_761;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Tints the moon purple while {@link PurpleMoon} is active.
 *
 * <p>The injection point is just after the sky renderer's
 * {@code level.method_30273()} call (the moon phase lookup), so the shader
 * colour set here applies to what {@code method_3257} draws afterwards.
 *
 * <p>Gated on {@link PurpleMoon#purpleAmount()}, which drives the RGB tint;
 * alpha fades with the current rain level.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_761.class)
public abstract class PurpleMoonMixin {

	/**
	 * With require = 0, if the method_30273 call is not found the injection is skipped without
	 * error and the moon stays untinted.
	 */
	@Inject(
		method = "method_3257",
		at = @At(
			value = "INVOKE",
			target = "Lnet/minecraft/class_638;method_30273()I",
			shift = At.Shift.AFTER
		),
		require = 0
	)
	private void btwo$purpleMoon(Matrix4f frustumMatrix, Matrix4f projectionMatrix, float partialTick, class_4184 camera, boolean isFoggy, Runnable skyFogSetup, CallbackInfo ci) {
		float amount = PurpleMoon.purpleAmount();
		// A zero or negative amount leaves the shader colour untouched.
		if (amount <= 0.0F) {
			return;
		}
		class_638 level = class_310.method_1551().field_1687;
		// With no level, alpha is full. Full rain (1.0) gives alpha 0, and half rain gives 0.5.
		float alpha = level == null ? 1.0F : 1.0F - level.method_8430(partialTick);
		// The colour is not reset here, so it applies to every draw in method_3257 after this
		// point until something resets it.
		RenderSystem.setShaderColor(
			PurpleMoon.red(amount),
			PurpleMoon.green(amount),
			PurpleMoon.blue(amount),
			alpha
		);
	}
}
