package ixveren.java.mixin;

import ixveren.java.movement.SoftGround;

import net.minecraft.class_1297;
import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Scales the speed factor of {@code method_23326} for living entities by the soft ground
 * they stand on (see {@link SoftGround}).
 */
@Mixin(class_1297.class)
public abstract class SoftGroundSpeedMixin {

    /**
     * This runs at RETURN so the vanilla factor is known. Soft ground only replaces a factor of 1
     * or more, never one that already slows.
     */
    @Inject(method = "method_23326", at = @At("RETURN"), cancellable = true)
    private void btwo$softGroundSlowsEverythingThatWalks(CallbackInfoReturnable<Float> cir) {
        class_1297 self = (class_1297) (Object) this;

        // Living entities only.
        if (!(self instanceof class_1309)) return;

        // Ground that already slows movement keeps its own factor.
        if (cir.getReturnValueF() < 1.0F) return;

        float slowed = SoftGround.factorFor(self);
        // A factor of exactly 1 leaves the vanilla value in place, even when that value is above
        // 1.
        if (slowed != 1.0f) cir.setReturnValue(slowed);
    }
};
