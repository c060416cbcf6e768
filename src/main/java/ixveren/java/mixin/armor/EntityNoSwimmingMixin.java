/*
 * Stops entities that BtwSinking.cannotSwim reports from sprinting or swimming. Each hook
 * re-checks that predicate whenever its target runs, so the block lifts as soon as the predicate
 * turns false.
 */
package ixveren.java.mixin.armor;

import ixveren.java.armor.BtwSinking;

import net.minecraft.class_1297;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Entities that cannot swim are kept from sprinting and swimming.
 */
@Mixin(class_1297.class)
public abstract class EntityNoSwimmingMixin {

    // Disallow sprinting
    @ModifyVariable(method = "method_5728", at = @At("HEAD"), argsOnly = true, ordinal = 0)
    private boolean btwo$noSprintingWhileEncumbered(boolean sprinting) {
        // A request to start sprinting becomes false while cannotSwim holds, and a request to stop
        // always passes through unchanged.
        return sprinting && !BtwSinking.cannotSwim((class_1297) (Object) this);
    }

    // disallow swimming
    @Inject(method = "method_5790", at = @At("HEAD"), cancellable = true)
    private void btwo$noSwimmingWhileEncumbered(CallbackInfo ci) {
        class_1297 self = (class_1297) (Object) this;
        // Forcing the flag off and then cancelling at the head skips the original update entirely,
        // so nothing can switch swimming back on in this pass.
        if (BtwSinking.cannotSwim(self)) {
            self.method_5796(false);
            ci.cancel();

        }
    }
}
