// Stand-in for tough_environment's block.BlockBreakHandler.
package org.btwr.tough_environment.block;

import net.minecraft.*;

public class BlockBreakHandler {
    public class_2680 getNextStateForModdedStone(class_2680 state, class_1799 stack) {
        return null;
    }

    public class_2680 getStoneConvertedState(class_1799 stack, class_2248 convertingBlock) {
        return null;
    }

    public boolean shouldPlayCrackingSound(class_2680 state, class_1799 stack) {
        return false;
    }
}
