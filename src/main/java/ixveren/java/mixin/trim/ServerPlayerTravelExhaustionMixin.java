package ixveren.java.mixin.trim;

import ixveren.java.trim.TravelExhaustion;

import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Marks the player as travelling while {@code method_54720} runs, so exhaustion added during it is
 * discounted by Wayfinder.
 */
@Mixin(class_3222.class)
public abstract class ServerPlayerTravelExhaustionMixin {

    /**
     * The cast relies on PlayerTravelExhaustionMixin adding TravelExhaustion to the player class.
     * The flag is set on entry and cleared at return, so only this call is covered.
     */
    @Inject(method = "method_54720", at = @At("HEAD"))
    private void btwo$travelStarts(double dx, double dy, double dz, CallbackInfo ci) {
        ((TravelExhaustion) (Object) this).btwo$setTravelling(true);
    }

    @Inject(method = "method_54720", at = @At("RETURN"))
    private void btwo$travelEnds(double dx, double dy, double dz, CallbackInfo ci) {
        ((TravelExhaustion) (Object) this).btwo$setTravelling(false);
    }
}
