/*
 * Makes class_1366's method_28349 return 30 when the goal's field_6503 is a jungle spider,
 * skipping the original body; for any other mob the original value is returned.
 */
package ixveren.java.mixin.animageddon;

import ixveren.java.junglespider.AnimageddonIntegration;

import net.minecraft.class_1314;
import net.minecraft.class_1366;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1366.class)
public abstract class JungleSpiderAttackGoalMixin {
    /**
     * Shadowed from class_1366; this is the instance passed to isJungleSpider below.
     */
    @Shadow
    @Final
    protected class_1314 field_6503;

    @Inject(method = "method_28349", at = @At("HEAD"), cancellable = true)
    private void btwo$slowerAttackIntervalForJungleSpiders(CallbackInfoReturnable<Integer> cir) {
        // Unlike the other spider hooks, no isAvailable check comes before isJungleSpider here.
        if (AnimageddonIntegration.isJungleSpider(field_6503)) {
            cir.setReturnValue(30);
        }
    }
}
