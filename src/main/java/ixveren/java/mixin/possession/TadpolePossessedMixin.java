/*
 * Cancels method_41397 at its start whenever the class_7110 is possessed, so none of that method's
 * body runs for it; unpossessed ones are untouched.
 */
package ixveren.java.mixin.possession;

import ixveren.java.possession.Possession;

import net.minecraft.class_7110;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** 可附身蝌蚪: 永远不会长成青蛙. */
@Mixin(class_7110.class)
public abstract class TadpolePossessedMixin {

    @Inject(method = "method_41397()V", at = @At("HEAD"), cancellable = true)
    private void btwo$neverGrowsUp(CallbackInfo ci) {
        if (Possession.isPossessed((class_7110) (Object) this)) {
            ci.cancel();
        }
    }
}
