// Stand-in for vegehenna's util.handler.FallingBlockHandler.
package org.btwr.vegehenna.util.handler;

import net.minecraft.*;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class FallingBlockHandler {
    public static final FallingBlockHandler INSTANCE = new FallingBlockHandler();

    static boolean isGourd(class_2680 state) {
        return state.method_27852(class_2246.field_46282) || state.method_27852(class_2246.field_46283);
    }

    // vegehenna's gourds, placed or told of a neighbour's change, schedule their tick, as a falling block does.
    public void scheduleFall(class_2680 state, class_1936 world, class_2338 pos) {
        if (isGourd(state)) world.method_39279(pos, state.method_26204(), 2);
    }

    // vegehenna's handler in a block's scheduled tick: a pumpkin or melon that does not rest on a full block falls.
    public void onScheduledTick(class_2680 state, class_3218 world, class_2338 pos, CallbackInfo ci) {
        if (!isGourd(state)) return;
        class_2338 below = pos.method_10074();
        if (!class_2248.method_9614(world.method_8320(below).method_26220(world, below))) class_1540.method_40005(world, pos, state);
    }
}
