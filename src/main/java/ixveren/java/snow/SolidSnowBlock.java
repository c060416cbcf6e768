package ixveren.java.snow;

import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

/**
 * Solid snow: what loose snow fully hardens into while it stays cold. Outside
 * the cold it softens back into fully hardened loose snow on a random tick.
 */
public class SolidSnowBlock extends class_2248 {
    public SolidSnowBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    @Override
    protected void method_9615(class_2680 state, class_1937 level, class_2338 pos, class_2680 oldState,
            boolean movedByPiston) {
        if (!SnowRules.evaporateIfUltrawarm(level, pos)) {
            super.method_9615(state, level, pos, oldState, movedByPiston);
        }
    }

    @Override
    protected boolean method_9542(class_2680 state) {
        return true;
    }

    @Override
    protected void method_9514(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {
        if (!SnowRules.isCold(level, pos)) {
            // Softened snow returns at MAX_HARDENING, so one cold random tick hardens it again.
            level.method_8652(pos,
                    SnowBlocks.LOOSE_SNOW.method_9564().method_11657(LooseSnowBlock.HARDENING, SnowRules.MAX_HARDENING),
                    3);
            // Schedules a tick for the new loose snow at this position, so it is handled again
            // soon after softening.
            level.method_39279(pos, SnowBlocks.LOOSE_SNOW, 2);
        }
    }
}
