/*
 * Every call to the targeted beacon Blight check becomes a no-op, because the injection cancels it
 * at method entry; only the first cancelled call writes a log line.
 */
package ixveren.java.mixin.btwr;

import ixveren.java.BetterThanWolvesTilling;

import net.minecraft.class_2580;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Cancels btwr's {@code BlightSpreader.checkForBlightSpreadFromBeacon} so that this mod's own
 * beacon handling is the only source of Blight. The suppression is logged once per launch.
 */
@Mixin(targets = "org/btwr/core/util/BlightSpreader", remap = false)
public abstract class BlightSpreaderMixin {

    /**
     * Static, so a single flag covers all instances for the whole process rather than one per
     * object.
     */
    @Unique private static boolean btwo$loggedBlightSuppression = false;

    @Inject(method = "checkForBlightSpreadFromBeacon", at = @At("HEAD"), cancellable = true, remap = false)
    private void btwo$suppressBtwrBeaconBlight(class_2580 beacon, CallbackInfo ci) {
        if (!btwo$loggedBlightSuppression) {
            btwo$loggedBlightSuppression = true;
            BetterThanWolvesTilling.LOGGER.info(
                    "[better-than-ocelots] [beacon-debug] Suppressed btwr BlightSpreader.checkForBlightSpreadFromBeacon - this pack's Soulforged-Steel-only BeaconEffects.blightTick owns Blight (logged once per launch)."
            );
        }
        // Cancelling at HEAD returns before any of the original body runs, and this happens on
        // every call, not only on the first, logged one.
        ci.cancel();
    }
}
