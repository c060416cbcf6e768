/*
 * Three head injections on the armadillo class each ask Possession whether this instance is
 * possessed, and cancel or override the original only when it is.
 */
package ixveren.java.mixin.possession;

import ixveren.java.possession.Possession;

import net.minecraft.class_9069;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * A possessed armadillo stays rolled up once rolled, never rolls out and
 * can't have its scute brushed off.
 */
@Mixin(class_9069.class)
public abstract class ArmadilloPossessedMixin {

    @Inject(method = "method_55713", at = @At("HEAD"), cancellable = true)
    private void btwo$staysRolled(class_9069.class_9070 state, CallbackInfo ci) {
        // The cast through Object is needed because the mixin class is not a subtype of the
        // armadillo at compile time.
        class_9069 self = (class_9069) (Object) this;
        // Blocked only when possessed, the current state is not field_47790, and the requested
        // state is field_47790 or field_49084. A possessed armadillo already in field_47790 may
        // still change to any state.
        if (Possession.isPossessed(self)
                && self.method_55718() != class_9069.class_9070.field_47790
                && (state == class_9069.class_9070.field_47790
                || state == class_9069.class_9070.field_49084)) {
            ci.cancel();
        }
    }

    @Inject(method = "method_55724", at = @At("HEAD"), cancellable = true)
    private void btwo$noRollOut(CallbackInfo ci) {
        if (Possession.isPossessed((class_9069) (Object) this)) ci.cancel();
    }

    @Inject(method = "method_55716", at = @At("HEAD"), cancellable = true)
    private void btwo$noScute(CallbackInfoReturnable<Boolean> cir) {
        // Forcing false answers the original query without running its body.
        if (Possession.isPossessed((class_9069) (Object) this)) cir.setReturnValue(false);
    }
}
