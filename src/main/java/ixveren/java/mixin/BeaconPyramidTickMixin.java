package ixveren.java.mixin;

import ixveren.java.BeaconEffects;
import ixveren.java.BeaconMaterials;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2580;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Piggybacks this mod's ambient beacon effects on the end of the vanilla
 * beacon block entity's tick: when BeaconEffects says it is time, the beacon
 * has a clear path and its pyramid is active, the effects are applied.
 */
@Mixin(class_2580.class)
public abstract class BeaconPyramidTickMixin {

    /**
     * Static to match the static vanilla tick; runs at TAIL, after vanilla's own beacon logic.
     */
    @Inject(method = "method_16896", at = @At("TAIL"))
    private static void btwo$ambientEffectsTick(class_1937 level, class_2338 pos, class_2680 state,
                                                 class_2580 beacon, CallbackInfo ci) {
        if (!(level instanceof class_3218 serverLevel)) return;
        // Checked first, so the path check and pyramid scan only run on ticks where effects would
        // be applied.
        if (!BeaconEffects.shouldTick(serverLevel)) return;
        if (!BeaconMaterials.hasUnobstructedPath(serverLevel, pos)) return;

        BeaconMaterials.ScanResult scan = BeaconMaterials.scanPyramid(serverLevel, pos);
        // An inactive pyramid applies nothing, whatever its material.
        if (!scan.isActive()) return;

        BeaconEffects.applyAmbientEffects(serverLevel, pos, scan);
    }
}
