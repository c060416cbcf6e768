/*
 * Cancels the villager profession overlay layer for any entity that MasteredVillagerSkins gives a
 * skin, so vanilla overlays are not drawn over the mastered body texture. It uses the same skinFor
 * test as VillagerRendererMasteredMixin's texture swap.
 */
package ixveren.java.client.mixin.render;

import ixveren.java.client.villager.MasteredVillagerSkins;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1309;
import net.minecraft.class_3885;
import net.minecraft.class_4587;
import net.minecraft.class_4597;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Skips vanilla overlays when a mastered texture replaces the body. */
@Environment(EnvType.CLIENT)
@Mixin(class_3885.class)
public abstract class VillagerProfessionLayerMasteredMixin {

	/**
	 * With require = 0, a missing target method skips this injection instead of failing.
	 */
	@Inject(method = "method_17151(Lnet/minecraft/class_4587;Lnet/minecraft/class_4597;ILnet/minecraft/class_1309;FFFFFF)V", at = @At("HEAD"), cancellable = true, require = 0)
	private void btwo$skipOverlaysForMastered(class_4587 poseStack, class_4597 buffer, int packedLight, class_1309 entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch, CallbackInfo ci) {
		// A null skin lets vanilla draw the overlays normally.
		if (MasteredVillagerSkins.skinFor(entity) != null) {
			ci.cancel();
		}
	}
}
