// Stand-in for vegehenna's util.handler.FallingBlockHandler.
package org.btwr.vegehenna.util.handler;

import net.minecraft.*;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class FallingBlockHandler {
    public void onScheduledTick(class_2680 state, class_3218 world, class_2338 pos, CallbackInfo ci) {
    }
}
