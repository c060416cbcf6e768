package ixveren.java.stake;

import ixveren.java.BetterThanWolvesTilling;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3726;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

/** The stake: a thin upright post with its item; the farmer's level-4 trade deals in it. */
public final class StakeBlocks {
    public static class_2248 STAKE;

    private StakeBlocks() {}

    public static void register() {
        class_2960 id = BetterThanWolvesTilling.id("stake");
        STAKE = class_2378.method_10230(class_7923.field_41175, id,
                new StakeBlock(class_4970.class_2251.method_9637().method_9632(0.5F).method_22488()));
        class_2378.method_10230(class_7923.field_41178, id, new class_1747(STAKE, new class_1792.class_1793()));

        BetterThanWolvesTilling.LOGGER.info("[{}] Stake registered.", BetterThanWolvesTilling.MOD_ID);
    }

    // A thin post standing in the middle of its block.
    private static final class StakeBlock extends class_2248 {
        private static final class_265 SHAPE = class_2248.method_9541(6.0D, 0.0D, 6.0D, 10.0D, 12.0D, 10.0D);

        StakeBlock(class_4970.class_2251 properties) {
            super(properties);
        }

        @Override
        protected class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
            return SHAPE;
        }
    }
}
