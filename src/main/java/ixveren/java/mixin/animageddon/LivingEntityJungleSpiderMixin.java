/*
 * Makes class_1309's method_6049 return false, skipping the original body, when the offered
 * instance is field_5899 and the entity is a jungle spider, provided AnimageddonIntegration
 * reports itself available.
 */
package ixveren.java.mixin.animageddon;

import ixveren.java.junglespider.AnimageddonIntegration;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class LivingEntityJungleSpiderMixin {
    @Inject(method = "method_6049", at = @At("HEAD"), cancellable = true)
    private void btwo$immuneToPoison(class_1293 effectInstance, CallbackInfoReturnable<Boolean> cir) {
        if (!AnimageddonIntegration.isAvailable()) {
            return;
        }
        // Any other effect, or any entity that is not a jungle spider, falls through to the
        // original method unchanged.
        if (effectInstance.method_55654(class_1294.field_5899)) {
            if (AnimageddonIntegration.isJungleSpider((class_1309) (Object) this)) {
                cir.setReturnValue(false);
            }
        }
    }
}
