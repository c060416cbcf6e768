package ixveren.java.client.mixin;

import ixveren.java.AncientDebrisUnlockStat;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;
import net.minecraft.class_1922;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_4970;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Client-side gate for mining Ancient Debris. Until the local player's
 * {@link AncientDebrisUnlockStat#STAT} is above zero, the destroy
 * progress the client predicts for Ancient Debris is forced to 0.0, so
 * no break progress accumulates locally. Creative and spectator players
 * are not affected.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_4970.class_4971.class)
public abstract class BlockStateBaseClientMixin {

    /**
     * Returns 0.0 (blocking break progress) for a local player who has
     * not unlocked Ancient Debris yet. Otherwise allows normal behaviour.
     */
    @Inject(
            method = "method_26165",
            at = @At("HEAD"),
            cancellable = true
    )
    private void bts$ancientDebrisWitherGateClient(class_1657 player, class_1922 world, class_2338 pos, CallbackInfoReturnable<Float> cir) {
        class_2680 self = (class_2680) (Object) this;
        // Every other block state returns here and leaves the vanilla result untouched.
        if (!self.method_27852(class_2246.field_22109)) return;

        // Creative and spectator players are never blocked.
        if (player.method_7337() || player.method_7325()) return;

        // Client side only. Check if the player's local stat is > 0.
        if (player instanceof class_746 lp) {
            // Reads the client's copy of the stat. A value of 0 blocks progress.
            if (lp.method_3143().method_15025(AncientDebrisUnlockStat.STAT) > 0) {
                return; // Never block for players who already unlocked it
            }
            // Setting a value at HEAD skips the original method, so the predicted progress is 0.
            cir.setReturnValue(0.0F);
        }
    }
}
