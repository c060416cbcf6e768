package ixveren.java.mixin.vegehenna;

import net.minecraft.class_2338;
import net.minecraft.class_2346;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Lets vegehenna's falling-block handler run only when the block below can be
 * fallen through and the position is not below the world bottom; otherwise the
 * scheduled tick is cancelled and the block stays where it is.
 *
 * Pseudo, so a missing target does not fail the mixin.
 */
@Pseudo
@Mixin(targets = "org/btwr/vegehenna/util/handler/FallingBlockHandler", remap = false)
public abstract class GourdRestsOnPartialBlocksMixin {

    /**
     * Runs at HEAD, so a cancel here stops the handler before any of its own body runs.
     */
    @Inject(method = "onScheduledTick", at = @At("HEAD"), cancellable = true, remap = false)
    private void btwo$fallOnlyIntoFreeSpace(class_2680 state, class_3218 level,
                                            class_2338 pos, CallbackInfo vanillaTick,
                                            CallbackInfo ci) {
        // The block stays put unless both tests pass: the block below passes method_10128, and the
        // position is not below method_31607. This is the same test MudSlabBlock uses before
        // falling.
        if (!class_2346.method_10128(level.method_8320(pos.method_10074()))
                || pos.method_10264() < level.method_31607()) {

            // Cancelling skips the whole handler for this tick. Nothing reschedules it here.
            ci.cancel();
        }
    }
}
