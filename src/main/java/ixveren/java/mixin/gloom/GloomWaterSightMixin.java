/*
 * Injects at the head of the gloom utility's canGetGloom and returns false for any player whose
 * WaterSight is active, so the original check never runs for them.
 */
package ixveren.java.mixin.gloom;

import ixveren.java.poseidon.WaterSight;

import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Players with active Water Sight cannot get gloom.
 */
@Pseudo
@Mixin(targets = "org/btwr/in_the_gloom/util/GloomUtil", remap = false)
public abstract class GloomWaterSightMixin {

    @Inject(method = "canGetGloom", at = @At("HEAD"), cancellable = true, remap = false)
    private static void btwo$waterSightNoGloom(class_1657 player, CallbackInfoReturnable<Boolean> cir) {
        // Setting a return value on a cancellable callback ends the method there; players without
        // active WaterSight fall through to the original gloom rules unchanged.
        if (WaterSight.active(player)) {
            cir.setReturnValue(false);
        }
    }
}
