/*
 * Cancels, at its head, a method of a nested armadillo behaviour class whenever the armadillo
 * passed to it is possessed.
 */
package ixveren.java.mixin.possession;

import ixveren.java.possession.Possession;

import net.minecraft.class_3218;
import net.minecraft.class_9069;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Keeps the ball-up behaviour from running for a possessed armadillo.
 */
@Mixin(targets = "net/minecraft/class_9071$class_9072")
public abstract class ArmadilloBallUpPossessedMixin {

    /**
     * The full descriptor selects the overload that takes the server level, the armadillo and a
     * long tick value; a non-possessed armadillo runs the original unchanged.
     */
    @Inject(method = "method_55741(Lnet/minecraft/class_3218;Lnet/minecraft/class_9069;J)V", at = @At("HEAD"), cancellable = true)
    private void btwo$standDown(class_3218 level, class_9069 armadillo, long tick, CallbackInfo ci) {
        if (Possession.isPossessed(armadillo)) ci.cancel();
    }
}
