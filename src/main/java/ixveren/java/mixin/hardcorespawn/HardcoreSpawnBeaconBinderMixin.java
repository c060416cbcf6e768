/*
 * Cancels both BeaconBinder handlers at their head, so neither the beacon-deactivated logic nor
 * the shift-use-on-beacon logic ever runs. Two static flags make each handler write one info line
 * the first time it is cancelled in a running game, then stay silent.
 */
package ixveren.java.mixin.hardcorespawn;

import ixveren.java.BetterThanWolvesTilling;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2580;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Suppresses hardcore_spawn's {@code BeaconBinder} handlers entirely; this
 * pack's own Binding Point handles beacon right-click. Each suppression is
 * logged once per launch.
 */
@Mixin(targets = "org/btwr/hardcore_spawn/util/BeaconBinder", remap = false)
public abstract class HardcoreSpawnBeaconBinderMixin {

    /**
     * Static, so it is shared by every BeaconBinder instance and resets only when the game
     * restarts; each flag is set before its log call, so later calls skip the log.
     */
    @Unique private static boolean btwo$loggedDeactivate = false;
    @Unique private static boolean btwo$loggedShiftUse = false;

    /**
     * The handler takes only the beacon and cancels unconditionally, so the beacon's state is
     * never examined.
     */
    @Inject(method = "onBeaconDeactivated", at = @At("HEAD"), cancellable = true, remap = false)
    private void btwo$suppressBeaconDeactivated(class_2580 beacon, CallbackInfo ci) {
        if (!btwo$loggedDeactivate) {
            btwo$loggedDeactivate = true;
            BetterThanWolvesTilling.LOGGER.info("[better-than-ocelots] [beacon-debug] Suppressed hardcore_spawn BeaconBinder.onBeaconDeactivated (this is the world-save hang fix; logged once per launch).");
        }
        // Cancelling at the head means none of the original body runs, whether or not the log line
        // was written this time.
        ci.cancel();
    }

    /**
     * The target's own parameters end in a CallbackInfoReturnable, so the injector adds a separate
     * CallbackInfo; cancelling that returns early and leaves theirCir untouched.
     */
    @Inject(method = "onShiftUseOnBeacon", at = @At("HEAD"), cancellable = true, remap = false)
    private void btwo$suppressShiftUseOnBeacon(class_1937 level, class_2338 pos, class_1657 player, CallbackInfoReturnable<class_1269> theirCir, CallbackInfo ci) {
        if (!btwo$loggedShiftUse) {
            btwo$loggedShiftUse = true;
            BetterThanWolvesTilling.LOGGER.info("[better-than-ocelots] [beacon-debug] Suppressed hardcore_spawn BeaconBinder.onShiftUseOnBeacon - this pack's own Binding Point owns beacon right-click (logged once per launch).");
        }
        ci.cancel();
    }
}
