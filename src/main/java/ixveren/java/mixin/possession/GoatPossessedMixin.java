/*
 * Three injections change goat behaviour only while Possession reports the goat possessed, and
 * leave unpossessed goats entirely to the original code.
 */
package ixveren.java.mixin.possession;

import ixveren.java.possession.Possession;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1802;
import net.minecraft.class_6053;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Possessed goats always scream, keep their horns and can't be milked with a
 * bucket.
 */
@Mixin(class_6053.class)
public abstract class GoatPossessedMixin {

    /**
     * Injected at RETURN, so the original computes its value first; a possessed goat's result is
     * then forced to true whatever it was.
     */
    @Inject(method = "method_35178", at = @At("RETURN"), cancellable = true)
    private void btwo$screams(CallbackInfoReturnable<Boolean> cir) {
        if (Possession.isPossessed((class_6053) (Object) this)) {
            cir.setReturnValue(true);
        }
    }

    /**
     * At HEAD, returning false skips the original body, so nothing it would do runs for a
     * possessed goat.
     */
    @Inject(method = "method_43540", at = @At("HEAD"), cancellable = true)
    private void btwo$keepsHorns(CallbackInfoReturnable<Boolean> cir) {
        if (Possession.isPossessed((class_6053) (Object) this)) {
            cir.setReturnValue(false);
        }
    }

    @Inject(method = "method_5992", at = @At("HEAD"), cancellable = true)
    private void btwo$noMilk(class_1657 player, class_1268 hand, CallbackInfoReturnable<class_1269> cir) {
        // Possession is checked before the item. Only field_8550 in the used hand is blocked with
        // result field_5814, and other items reach the original interaction.
        if (Possession.isPossessed((class_6053) (Object) this)
                && player.method_5998(hand).method_31574(class_1802.field_8550)) {
            cir.setReturnValue(class_1269.field_5814);
        }
    }
}
