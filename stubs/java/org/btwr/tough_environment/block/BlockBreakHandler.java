// Stand-in for tough_environment's block.BlockBreakHandler: converting stone cracks one break level at a time and past
// the last is broken stone.
package org.btwr.tough_environment.block;

import net.minecraft.*;

public class BlockBreakHandler {
    public static final BlockBreakHandler INSTANCE = new BlockBreakHandler();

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

    // Before a player's break: converting stone takes its next state, a stone with a <stone>_converting form its
    // converted state; unless that is air, it is left in place of the block (the break cancelled), with the cracking sound.
    public boolean onBreak(class_1937 world, class_1657 player, class_2338 pos, class_2680 state) {
        class_1799 tool = player.method_6047();
        class_2680 next = getNextStateForModdedStone(state, tool);
        class_2960 converting = class_2960.method_60655("tough_environment", class_7923.field_41175.method_10221(state.method_26204()).method_12832() + "_converting");
        if (next == null && class_7923.field_41175.method_10250(converting)) next = getStoneConvertedState(tool, class_7923.field_41175.method_10223(converting));
        if (next == null || next.method_26215()) return true;
        if (shouldPlayCrackingSound(state, tool)) world.method_8396(null, pos, state.method_26231().method_10595(), class_3419.field_15245, 1.0F, 1.0F);
        world.method_8652(pos, next, 3);
        return false;
    }
}
