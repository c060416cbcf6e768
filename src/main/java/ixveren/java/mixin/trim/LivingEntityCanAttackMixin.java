package ixveren.java.mixin.trim;

import ixveren.java.trim.TrimAggro;

import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Every trim, acting on hostility.
 *
 * <p>After vanilla has decided that this entity can target another, {@link TrimAggro#ignores} may
 * turn that answer into a no. It never turns a no into a yes.
 */
@Mixin(class_1309.class)
public abstract class LivingEntityCanAttackMixin {

    /**
     * At RETURN, so vanilla's verdict is known first. cancellable lets setReturnValue replace it.
     */
    @Inject(method = "method_18395(Lnet/minecraft/class_1309;)Z",
            at = @At("RETURN"), cancellable = true)
    private void btwo$trimsMakeMobsIgnoreYou(class_1309 target, CallbackInfoReturnable<Boolean> cir) {
        // Nothing to do when vanilla already says no.
        if (!cir.getReturnValueZ()) return;

        // this is the entity deciding whether to target, and target is the one it may attack.
        if (TrimAggro.ignores((class_1309) (Object) this, target)) {
            cir.setReturnValue(false);
        }
    }
}
