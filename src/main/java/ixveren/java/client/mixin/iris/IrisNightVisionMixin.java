package ixveren.java.client.mixin.iris;

import ixveren.java.client.WaterVision;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Makes Iris's {@code CommonUniforms.getNightVision()} return {@code 1.0f} whenever
 * {@link WaterVision#active()} is true and the original value is lower, so shader
 * users get full night-vision strength in that case.
 *
 * <p>{@code remap = false}: the Iris target is not obfuscated, so there is nothing to
 * remap. The {@code @Pseudo} annotation makes this a soft dependency — when Iris isn't
 * installed, Mixin skips this mixin instead of failing.
 */
@Environment(EnvType.CLIENT)
@Pseudo
@Mixin(targets = "net/irisshaders/iris/uniforms/CommonUniforms", remap = false)
public abstract class IrisNightVisionMixin {

    /**
     * The value is only ever raised to 1.0, never lowered. Because of the && short-circuit,
     * active() is only queried when the value is below 1.
     */
    @Inject(method = "getNightVision", at = @At("RETURN"), cancellable = true, remap = false)
    private static void btwo$waterVision(CallbackInfoReturnable<Float> cir) {
        if (cir.getReturnValueF() < 1.0F && WaterVision.active()) {
            cir.setReturnValue(1.0F);
        }
    }
}
