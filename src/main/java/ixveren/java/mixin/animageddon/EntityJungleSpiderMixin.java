/*
 * Changes two class_1297 methods for entities that AnimageddonIntegration identifies as jungle
 * spiders: method_5844 is skipped when the given state's block is a class_2560, and method_5748
 * returns a fixed 320. Both hooks run at HEAD and do nothing unless the integration reports itself
 * available, and every other entity keeps the original code.
 */
package ixveren.java.mixin.animageddon;

import ixveren.java.junglespider.AnimageddonIntegration;

import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.class_2560;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1297.class)
public abstract class EntityJungleSpiderMixin {
    /**
     * Intercept {@link class_1297#method_5844} so cobwebs do not slow Jungle Spiders.
     */
    @Inject(method = "method_5844", at = @At("HEAD"), cancellable = true)
    private void btwo$ignoreCobwebs(class_2680 state, class_243 motionMultiplier, CallbackInfo ci) {
        if (!AnimageddonIntegration.isAvailable()) {
            return;
        }
        // Only class_2560 blocks are exempted; any other block state reaches the original method,
        // even for a jungle spider.
        if (!(state.method_26204() instanceof class_2560)) {
            return;
        }
        if (AnimageddonIntegration.isJungleSpider((class_1297) (Object) this)) {
            ci.cancel();
        }
    }

    /**
     * Give Jungle Spiders a maximum air supply of 320 ticks.
     */
    @Inject(method = "method_5748", at = @At("HEAD"), cancellable = true)
    private void btwo$jungleSpiderAirSupply(CallbackInfoReturnable<Integer> cir) {
        if (!AnimageddonIntegration.isAvailable()) {
            return;
        }
        if (AnimageddonIntegration.isJungleSpider((class_1297) (Object) this)) {
            cir.setReturnValue(320);
        }
    }
}
