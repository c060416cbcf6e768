package ixveren.java.mixin;

import ixveren.java.smoker.SmokerTracker;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1937;
import net.minecraft.class_2586;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Keeps {@link SmokerTracker} in step with the block entities of a level while the
 * {@code self_sustainable} mod is loaded.
 */
@Mixin(class_2586.class)
public abstract class SmokerBlockEntityTrackMixin {

    /** The block entity has been given its level: hand it to the tracker. */
    @Inject(method = "method_31662", at = @At("TAIL"))
    private void btwo$trackSmoker(class_1937 level, CallbackInfo ci) {
        // This runs for every block entity, so nothing is tracked unless the self_sustainable mod
        // is loaded.
        if (FabricLoader.getInstance().isModLoaded("self_sustainable")) {
            SmokerTracker.track((class_2586) (Object) this, level);
        }
    }

    /** The block entity is being removed: forget it. */
    @Inject(method = "method_11012", at = @At("HEAD"))
    private void btwo$untrackSmoker(CallbackInfo ci) {
        // This uses the same check as tracking, so untracking only happens when tracking could
        // have.
        if (FabricLoader.getInstance().isModLoaded("self_sustainable")) {
            SmokerTracker.untrack((class_2586) (Object) this);
        }
    }
}
