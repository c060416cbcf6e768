package ixveren.java.mixin.trim;

import ixveren.java.trim.ArmourTrims;

import net.minecraft.class_1309;
import net.minecraft.class_1753;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Sentry draws a bow faster.
 *
 * <p>The charge handed to the bow's pull-progress helper is scaled up by the Sentry bonus, so the bow
 * is drawn further for the same ticks held.
 */
@Mixin(class_1753.class)
public abstract class BowDrawSpeedMixin {

    /**
     * The trailing parameters are the target method's own arguments, taken so the bow's holder can
     * be read.
     */
    @Redirect(method = "method_7840",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/class_1753;" +
                             "method_7722(I)F"))
    private float btwo$sentryDrawsFaster(int charge,
                                         class_1799 stack,
                                         class_1937 level, class_1309 entity, int timeLeft) {
        final float bonus = ArmourTrims.bonus(entity, ArmourTrims.SENTRY);
        // The bonus stretches the ticks held: 20 ticks with a bonus of 0.25 become round(25.0) =
        // 25.
        final int scaled = bonus <= 0.0F ? charge : Math.round(charge * (1.0F + bonus));
        return class_1753.method_7722(scaled);
    }
}
