/*
 * Makes a dolphin goal's start check return false for a possessed dolphin before the original
 * check runs.
 */
package ixveren.java.mixin.possession;

import ixveren.java.possession.Possession;

import net.minecraft.class_1433;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * A possessed dolphin never starts its grace goal.
 */
@Mixin(targets = "net/minecraft/class_1433$class_1436")
public abstract class DolphinGracePossessedMixin {

    /**
     * Shadows the goal's final reference to its dolphin; it is read on every start check.
     */
    @Shadow
    @Final
    private class_1433 field_6755;

    @Inject(method = "method_6264", at = @At("HEAD"), cancellable = true)
    private void btwo$noGrace(CallbackInfoReturnable<Boolean> cir) {
        // Non-possessed dolphins fall through to the original check untouched.
        if (Possession.isPossessed(this.field_6755)) {
            cir.setReturnValue(false);
        }
    }
}
