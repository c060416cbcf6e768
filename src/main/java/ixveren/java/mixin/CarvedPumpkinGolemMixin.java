package ixveren.java.mixin;

import net.minecraft.class_1937;
import net.minecraft.class_2276;
import net.minecraft.class_2338;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Iron golems can't be built: the spawn attempt is cancelled where the iron golem pattern would be
 * checked.
 */
@Mixin(class_2276.class)
public abstract class CarvedPumpkinGolemMixin {

    /**
     * Cancelling just before method_9730 is invoked skips that call and everything after it in
     * method_9731. Steps that come earlier still run.
     */
    @Inject(method = "method_9731(Lnet/minecraft/class_1937;Lnet/minecraft/class_2338;)V",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/class_2276;method_9730()Lnet/minecraft/class_2700;"),
            cancellable = true)
    private void btwo$noIronGolemFromPattern(class_1937 world, class_2338 pos, CallbackInfo ci) {
        ci.cancel();
    }
}
