// Stand-in for hardcore_spawn's util.BeaconBinder.
package org.btwr.hardcore_spawn.util;

import net.minecraft.*;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class BeaconBinder {
    // The players whose spawn was bound to the beacon lose it.
    public void onBeaconDeactivated(class_2580 beacon) {
        class_3218 world = (class_3218) beacon.method_10997();
        for (class_3222 player : world.method_8503().method_3760().method_14571()) {
            if (world.method_27983().equals(player.method_26281()) && beacon.method_11016().method_10084().equals(player.method_26280())) {
                player.method_26284(null, null, 0.0F, false, false);
            }
        }
    }

    // A sneaking right-click on an active beacon binds the player's spawn one block above it, and the click is used.
    public void onShiftUseOnBeacon(class_1937 world, class_2338 pos, class_1657 player, CallbackInfoReturnable<class_1269> cir) {
        if (player instanceof class_3222 serverPlayer && world.method_8321(pos) instanceof class_2580 beacon && beacon.level > 0) {
            serverPlayer.method_26284(world.method_27983(), pos.method_10084(), 0.0F, true, true);
            cir.setReturnValue(class_1269.field_5812);
        }
    }
}
