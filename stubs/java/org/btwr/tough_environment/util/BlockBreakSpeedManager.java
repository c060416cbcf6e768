// Stand-in for tough_environment's util.BlockBreakSpeedManager: a stone's strata (#c:stone_strata2/3) against the
// pickaxe's tier (#c:modern_pickaxes, #c:advanced_pickaxes).
package org.btwr.tough_environment.util;

import net.minecraft.*;

public class BlockBreakSpeedManager {
    public static final BlockBreakSpeedManager INSTANCE = new BlockBreakSpeedManager();

    public boolean cantBreakStrata2(class_2680 state, class_1799 stack) {
        return state.method_26164(tag("stone_strata2")) && !stack.method_31573(item("modern_pickaxes")) && !stack.method_31573(item("advanced_pickaxes"));
    }

    public boolean cantBreakStrata3(class_2680 state, class_1799 stack) {
        return state.method_26164(tag("stone_strata3")) && !stack.method_31573(item("advanced_pickaxes"));
    }

    public boolean isProblemToBreak(class_2680 state, class_1799 stack) {
        return cantBreakStrata2(state, stack) || cantBreakStrata3(state, stack);
    }

    // Unfeasible: a strata problem for a tool that does not even work the block.
    public boolean isUnfeasibleToBreak(class_2680 state, class_1799 stack) {
        return isProblemToBreak(state, stack) && !stack.method_7951(state);
    }

    // tough_environment's mixin on the player's break speed: a problem mines at a fifth, an unfeasible block not at all.
    public float getBreakingDelta(class_2680 state, class_1799 stack, float delta) {
        return isUnfeasibleToBreak(state, stack) ? 0.0F : isProblemToBreak(state, stack) ? delta / 5.0F : delta;
    }

    static class_6862<class_2248> tag(String path) { return class_6862.method_40092(class_7924.field_41254, class_2960.method_60655("c", path)); }
    static class_6862<class_1792> item(String path) { return class_6862.method_40092(class_7924.field_41197, class_2960.method_60655("c", path)); }
}
