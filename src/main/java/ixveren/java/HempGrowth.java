/*
 * Decides on each roll whether hemp earns a growth event. A hemp state with GROWTH_PROGRESS gains
 * one point at a time, at 55% per call, stored in the block state. True is returned once progress
 * reaches 6 (48 / 8). Other states fall back to a coin flip.
 */
package ixveren.java;

import com.bwt.blocks.HempCropBlock;

import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

public final class HempGrowth {
    private HempGrowth() {}

    private static final int GROWTH_EVENTS_NEEDED = 8;

    private static final int TOTAL_PROGRESS_TARGET = GROWTH_EVENTS_NEEDED * 6;

    /**
     * Works out to 6, so an event takes about 6 / 0.55 ≈ 11 calls on average.
     */
    private static final int PROGRESS_PER_EVENT =
            Math.max(1, Math.min(15, TOTAL_PROGRESS_TARGET / GROWTH_EVENTS_NEEDED));

    private static final float TICK_CHANCE = 0.55F;

    public static boolean rollGrowthTick(class_3218 level, class_2338 pos, class_5819 random) {
        class_2680 state = level.method_8320(pos);

        if (state.method_26204() instanceof HempCropBlock hemp) {
            if (Weeds.blocksGrowthAbove(level, pos)) return false;
            // Mature hemp with CONNECTED_UP set never earns an event.
            if (hemp.method_9829(state) >= hemp.method_9827()
                    && state.method_11654(HempCropBlock.CONNECTED_UP)) return false;
            if (!state.method_28498(CropGrowth.GROWTH_PROGRESS)) return random.method_43048(2) == 0;

            // Accumulate progress until a growth event is earned.
            int progress = state.method_11654(CropGrowth.GROWTH_PROGRESS);
            // Progress is not reset here. While it stays at 6 or more, every call returns true.
            if (progress >= PROGRESS_PER_EVENT) return true;
            if (random.method_43057() >= TICK_CHANCE) return false;

            // Writing the new state with progress + 1 is the only way this method stores progress;
            // the point lands on a call that returns false.
            level.method_8652(pos, state.method_11657(CropGrowth.GROWTH_PROGRESS, progress + 1), 3);
            return false;
        }

        return random.method_43048(2) == 0;
    }
}
