// Stand-in for tough_environment's block.BlockBreakHandler: converting stone cracks one break level at a time and past
// the last is broken stone.
package org.btwr.tough_environment.block;

import net.minecraft.*;

public class BlockBreakHandler {
    public class_2680 getNextStateForModdedStone(class_2680 state, class_1799 stack) {
        for (class_2769<?> property : state.method_28501()) {
            if (!(property instanceof class_2758 level) || !"break_level".equals(property.method_11899())) continue;
            int next = state.method_11654(level) + 1;
            return level.method_11898().contains(next) ? state.method_11657(level, next)
                    : class_7923.field_41175.method_10223(class_2960.method_60655("tough_environment", "stone_broken")).method_9564();
        }
        return null;
    }

    public class_2680 getStoneConvertedState(class_1799 stack, class_2248 convertingBlock) {
        return convertingBlock.method_9564();
    }

    public boolean shouldPlayCrackingSound(class_2680 state, class_1799 stack) {
        return state.method_26164(class_6862.method_40092(class_7924.field_41254, class_2960.method_60655("tough_environment", "converted_stone_blocks")));
    }
}
