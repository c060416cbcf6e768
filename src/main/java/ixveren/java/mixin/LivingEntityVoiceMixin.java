package ixveren.java.mixin;

import ixveren.java.possession.Possession;

import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * While possessed, lower the voice pitch of LivingEntity mobs.
 *
 * Scales the RETURN value of the entity's sound pitch method, so the
 * host's sounds that use it come out deeper.
 *
 * Scoped via {@link Possession#isPossessed} so it can never affect a normal
 * mob.
 */
@Mixin(class_1309.class)
public abstract class LivingEntityVoiceMixin {

    @Unique
    private static final float BTWO$POSSESSED_PITCH_FACTOR = 0.55F;

    /**
     * RETURN lets the original pitch be computed first, and setReturnValue only works on a
     * cancellable injection.
     */
    @Inject(method = "method_6017", at = @At("RETURN"), cancellable = true)
    private void btwo$possessedVoice(CallbackInfoReturnable<Float> cir) {
        if (Possession.isPossessed((class_1309) (Object) this)) {
            // The computed pitch is scaled, not replaced: 1.0 becomes 0.55 and 1.2 becomes 0.66.
            cir.setReturnValue(cir.getReturnValue() * BTWO$POSSESSED_PITCH_FACTOR);
        }
    }
}
