package ixveren.java.mixin.trim;

import ixveren.java.compass.RecoveryCompassKeep;
import ixveren.java.trim.TrimGuestRoom;

import net.minecraft.class_1282;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Guest Room hooks.
 *
 * <p>Waking up after a proper sleep counts as rested, and on death the host list is sent to the player.
 */
@Mixin(class_3222.class)
public abstract class ServerPlayerGuestRoomMixin {

    /**
     * Checked at HEAD, so method_7276 sees the player's state before the wake-up runs.
     */
    @Inject(method = "method_7358", at = @At("HEAD"))
    private void btwo$guestRoomRested(boolean skipSleepTimer, boolean updateSleepingPlayers,
                                      CallbackInfo ci) {
        final class_3222 self = (class_3222) (Object) this;

        // Only a wake-up that ends a long enough sleep counts.
        if (!skipSleepTimer && self.method_7276()) TrimGuestRoom.onRested(self);
    }

    @Inject(method = "method_6078", at = @At("HEAD"))
    private void btwo$openHouseHosts(class_1282 source, CallbackInfo ci) {
        // At HEAD, so the host list is sent before vanilla's death handling runs.
        TrimGuestRoom.sendHostList((class_3222) (Object) this);
    }

    /** A carried recovery compass is stashed before the inventory drops. */
    @Inject(method = "method_6078", at = @At("HEAD"))
    private void btwo$stashRecoveryCompass(class_1282 source, CallbackInfo ci) {
        RecoveryCompassKeep.stashOnDeath((class_3222) (Object) this);
    }
}
