package ixveren.java.mixin;

import ixveren.java.SquidBehavior;
import ixveren.java.possession.Possession;
import ixveren.java.possession.PossessionSymptoms;

import net.minecraft.class_1477;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * After a squid's server-side tick, runs its hostile AI ({@link SquidBehavior#serverTick}) and, for a
 * possessed squid, lets {@link PossessionSymptoms#tickSquidLaunch} drive its launch.
 */
@Mixin(class_1477.class)
public abstract class SquidPossessionLaunchMixin {

    /**
     * This runs at TAIL so both steps see the state left by the vanilla tick.
     */
    @Inject(method = "method_6007", at = @At("TAIL"))
    private void btwo$tickPossessionLaunch(CallbackInfo ci) {
        class_1477 squid = (class_1477) (Object) this;
        if (squid.method_37908().method_8608()) {
            return;
        }
        // Hostile AI runs for every server-side squid, possessed or not; only the launch is
        // limited to possessed squids.
        SquidBehavior.serverTick(squid);
        if (!Possession.isPossessed(squid)) {
            return;
        }
        PossessionSymptoms.tickSquidLaunch(squid);
    }
}
