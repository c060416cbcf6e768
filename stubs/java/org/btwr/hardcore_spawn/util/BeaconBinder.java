// Stand-in for hardcore_spawn's util.BeaconBinder.
package org.btwr.hardcore_spawn.util;

import net.minecraft.*;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class BeaconBinder {
    public void onBeaconDeactivated(class_2580 beacon) {
    }

    public void onShiftUseOnBeacon(class_1937 world, class_2338 pos, class_1657 player, CallbackInfoReturnable<class_1269> cir) {
    }
}
