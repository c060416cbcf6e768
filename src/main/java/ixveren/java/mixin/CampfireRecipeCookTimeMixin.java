/*
 * Forces a fixed 4800-tick cook time on campfire recipes by overwriting the value method_8167
 * returns. Other cooking recipes keep whatever that method computed.
 */
package ixveren.java.mixin;

import net.minecraft.class_1874;
import net.minecraft.class_3920;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Every campfire cooking recipe takes 4800 ticks.
 */
@Mixin(class_1874.class)
public abstract class CampfireRecipeCookTimeMixin {

    @Inject(method = "method_8167", at = @At("RETURN"), cancellable = true)
    private void btwo$campfireRecipesTakeTheRealTime(CallbackInfoReturnable<Integer> cir) {
        // The mixin applies to every class_1874, so this check limits the override to class_3920
        // instances.
        if ((Object) this instanceof class_3920) {
            cir.setReturnValue(4800);
        }
    }
}
