package ixveren.java.client.mixin;

import ixveren.java.client.pisa.SpeedupFeel;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_4184;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Widens the client's field of view while the
 * {@linkplain ixveren.java.client.pisa.SpeedupFeel speedup feel} reports a speed
 * above {@code 1.0}, by post-scaling the FOV returned by {@link class_757#method_3196}.
 * The multiplier is {@code speed ^ 0.33}, roughly the cube root of the speed multiplier,
 * so doubling the speed widens the FOV by about a quarter rather than doubling it.
 *
 * <p>Injected at {@code @At("RETURN")} so vanilla computes the base value first; the
 * result is then multiplied. At speeds of {@code 1.0} or below the FOV is left untouched.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_757.class)
public abstract class SpeedupFovMixin {

    // Exponent applied to speed so FOV widens about the cube root of the speed multiplier.
    @Unique
    private static final double BTS$FOV_EXPONENT = 0.33;

    /**
     * At speed 2 the factor is 2^0.33 ≈ 1.257, so an FOV of 70 becomes about 88.
     */
    @Inject(method = "method_3196", at = @At("RETURN"), cancellable = true)
    private void bts$speedupFov(class_4184 camera, float partialTick, boolean useFovSetting,
                                 CallbackInfoReturnable<Double> cir) {
        float speed = SpeedupFeel.speed();
        // Speeds below 1 are not applied either, so the FOV is never narrowed.
        if (speed <= 1.0F) {
            return; // no speedup — vanilla FOV stands untouched
        }
        Double fov = cir.getReturnValue();
        // A null boxed result is passed through rather than unboxed.
        if (fov == null) {
            return;
        }
        cir.setReturnValue(fov * Math.pow(speed, BTS$FOV_EXPONENT));
    }
}
