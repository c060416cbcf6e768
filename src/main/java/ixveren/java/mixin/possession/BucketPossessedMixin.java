/*
 * A single head injection into the interaction method of three mob classes at once. It cancels the
 * interaction when the player uses one specific item on a possessed mob.
 */
package ixveren.java.mixin.possession;

import ixveren.java.possession.Possession;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1422;
import net.minecraft.class_1657;
import net.minecraft.class_1802;
import net.minecraft.class_5762;
import net.minecraft.class_7110;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * A possessed bucketable mob can't be scooped up with a water bucket.
 */
@Mixin({class_5762.class, class_1422.class, class_7110.class})
public abstract class BucketPossessedMixin {

    @Inject(method = "method_5992", at = @At("HEAD"), cancellable = true)
    private void btwo$noBucket(class_1657 player, class_1268 hand, CallbackInfoReturnable<class_1269> cir) {
        // The held item is checked first, so Possession is consulted only for that item. Any other
        // item, or an unpossessed mob, runs the original interaction; otherwise the fixed result
        // field_5814 is returned in place of the original's.
        if (player.method_5998(hand).method_31574(class_1802.field_8705) && Possession.isPossessed((class_1309) (Object) this)) {
            cir.setReturnValue(class_1269.field_5814);
        }
    }
}
