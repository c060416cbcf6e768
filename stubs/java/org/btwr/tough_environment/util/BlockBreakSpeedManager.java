// Stand-in for tough_environment's util.BlockBreakSpeedManager.
package org.btwr.tough_environment.util;

import net.minecraft.*;

public class BlockBreakSpeedManager {
    public boolean cantBreakStrata2(class_2680 state, class_1799 stack) {
        return false;
    }

    public boolean cantBreakStrata3(class_2680 state, class_1799 stack) {
        return false;
    }

    public boolean isProblemToBreak(class_2680 state, class_1799 stack) {
        return false;
    }

    public boolean isUnfeasibleToBreak(class_2680 state, class_1799 stack) {
        return false;
    }
}
