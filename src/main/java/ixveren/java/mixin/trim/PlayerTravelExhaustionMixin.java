package ixveren.java.mixin.trim;

import ixveren.java.trim.ArmourTrims;
import ixveren.java.trim.TravelExhaustion;

import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Wayfinder takes the travel out of travel.
 *
 * <p>Exhaustion added while the player is travelling (jumping here, moving via
 * {@link ServerPlayerTravelExhaustionMixin}) is reduced by the Wayfinder discount, except in water.
 */
@Mixin(class_1657.class)
public abstract class PlayerTravelExhaustionMixin implements TravelExhaustion {

    /**
     * True only while method_6043 or method_54720 runs, so exhaustion added at any other time is
     * never discounted.
     */
    @Unique
    private boolean btwo$travelling;

    @Override
    public void btwo$setTravelling(boolean travelling) {
        btwo$travelling = travelling;
    }

    /**
     * method_6043 is bracketed by these two hooks, so any exhaustion added during it counts as
     * travel.
     */
    @Inject(method = "method_6043", at = @At("HEAD"))
    private void btwo$jumpStarts(CallbackInfo ci) {
        btwo$travelling = true;
    }

    @Inject(method = "method_6043", at = @At("RETURN"))
    private void btwo$jumpEnds(CallbackInfo ci) {
        btwo$travelling = false;
    }

    /**
     * Rewrites the amount at HEAD, before it is added.
     */
    @ModifyVariable(method = "method_7322",
                    at = @At("HEAD"), argsOnly = true, ordinal = 0)
    private float btwo$beatenTrack(float exhaustion) {
        // Zero or negative amounts are left alone.
        if (!btwo$travelling || exhaustion <= 0.0F) return exhaustion;

        final class_1657 self = (class_1657) (Object) this;
        // No discount in water.
        if (self.method_5799()) return exhaustion;

        final float bonus = ArmourTrims.bonus(self, ArmourTrims.WAYFINDER);
        // With a discount of 0.8, 0.1 exhaustion becomes 0.08.
        return bonus <= 0.0F ? exhaustion : exhaustion * ArmourTrims.discount(bonus);
    }
}
