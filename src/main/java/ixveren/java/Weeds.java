package ixveren.java;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2344;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2758;
import net.minecraft.class_3218;
import net.minecraft.class_3965;
import net.minecraft.class_5819;

/**
 * Weeds on farmland.
 *
 * WEEDS (0–4) is the weed stage of a farmland block. Growth happens only at
 * night, only under air or a crop, and each farmland block can grow at most
 * one stage per night. During the day the GROWN_TONIGHT flag is cleared.
 * Right-clicking weedy farmland (or a crop on it) removes the weeds.
 */
public final class Weeds {

    private Weeds() {}

    /** 0 = no weeds; 4 = fully grown weeds. */
    public static final class_2758       WEEDS        = class_2758.method_11867("weeds", 0, 4);
    private static final int             MAX_STAGE    = 4;
    /** 0 = fresh tonight, 1 = already grown this night. */
    public static final class_2758       GROWN_TONIGHT = class_2758.method_11867("weeds_grown", 0, 2);
    private static final int             MAX_GROWTH_PER_NIGHT = 1;

    /** Night window in time of day % 24000. */
    private static final long NIGHT_START = 13_000L;
    private static final long NIGHT_END   = 23_000L;

    /** Chance a tick, per eligible farmland block, of sprouting from NONE. */
    private static final float SPROUT_CHANCE_PER_TICK            = 0.045F;
    /** Chance a tick, per existing weed, of advancing one stage. */
    private static final float ADVANCE_CHANCE_PER_TICK           = 0.22F;
    /** Sprouting boost when a horizontally adjacent farmland block has weeds. */
    private static final float SPROUT_CHANCE_PER_TICK_NEAR_WEEDS = 0.15F;

    public static void register() {
        UseBlockCallback.EVENT.register(Weeds::onUseBlock);
    }

    private static boolean isNight(class_1937 level) {
        // For example, 37000 % 24000 = 13000, the first night tick, while 23000 is day because the
        // end is exclusive. A negative value leaves a negative remainder and counts as day.
        long tod = level.method_8532() % 24_000L;
        return tod >= NIGHT_START && tod < NIGHT_END;
    }

    private static boolean isWeedableAbove(class_2680 aboveState) {
        // Only this exact block or a class_2302 instance qualifies; anything else above stops
        // growth.
        return aboveState.method_27852(class_2246.field_10124)
            || aboveState.method_26204() instanceof class_2302;
    }

    private static boolean hasWeedyNeighbor(class_3218 level, class_2338 pos) {
        for (class_2350 d : class_2350.class_2353.field_11062) {
            class_2680 n = level.method_8320(pos.method_10093(d));
            // The property check comes first, so states without WEEDS are skipped before their
            // value is read.
            if (n.method_26204() instanceof class_2344
                && n.method_28498(WEEDS) && n.method_11654(WEEDS) > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Advances weed growth on the farmland block at pos.
     */
    public static void tickFarmland(class_3218 level, class_2338 pos, class_5819 random) {
        class_2680 farmlandState = level.method_8320(pos);
        // Farmland states without WEEDS take no part in weed growth or the daily reset.
        if (!farmlandState.method_28498(WEEDS)) {
            return;
        }

        // Run weed dynamics only at night.
        if (!isNight(level)) {
            // Day — clear the per-night growth flag so the next
            // night can run a fresh roll.
            if (farmlandState.method_28498(GROWN_TONIGHT)
                && farmlandState.method_11654(GROWN_TONIGHT) != 0) {
                level.method_8652(pos, farmlandState.method_11657(GROWN_TONIGHT, 0), 3);
            }
            return;
        }

        class_2338 abovePos = pos.method_10084();
        class_2680 aboveState = level.method_8320(abovePos);
        if (!isWeedableAbove(aboveState)) return;

        // Ceiling cap: one growth per farmland block per night.
        int grown = farmlandState.method_28498(GROWN_TONIGHT)
            ? farmlandState.method_11654(GROWN_TONIGHT) : 0;
        if (grown >= MAX_GROWTH_PER_NIGHT) return;

        int stage = farmlandState.method_11654(WEEDS);
        if (stage == 0) {
            // Sprout.
            float chance = hasWeedyNeighbor(level, pos)
                ? SPROUT_CHANCE_PER_TICK_NEAR_WEEDS
                : SPROUT_CHANCE_PER_TICK;
            if (random.method_43057() < chance) {
                // WEEDS and GROWN_TONIGHT are written in one set, so the cap is recorded in the
                // same update as the growth.
                level.method_8652(pos, spend(farmlandState.method_11657(WEEDS, 1), grown), 3);
            }
            return;
        }
        // This roll comes before the stage check, so stage 4 also needs a roll below 0.22 before
        // the plant is placed.
        if (random.method_43057() >= ADVANCE_CHANCE_PER_TICK) return;
        if (stage < MAX_STAGE) {
            level.method_8652(pos, spend(farmlandState.method_11657(WEEDS, stage + 1), grown), 3);
        } else {
            // Stage 4 — place a plant on the cover slot and reset the
            // farmland back to stage 0.
            level.method_8652(abovePos, class_2246.field_10479.method_9564(), 3);
            level.method_8652(pos, spend(farmlandState.method_11657(WEEDS, 0), grown), 3);
        }
    }

    // ===== Right-click to remove =====

    private static class_1269 onUseBlock(class_1657 player, class_1937 world, class_1268 hand, class_3965 hit) {
        // Client-side calls and off-hand clicks are left to other handlers.
        if (world.method_8608()) return class_1269.field_5811;
        if (hand != class_1268.field_5808) return class_1269.field_5811;

        class_2338 clickedPos = hit.method_17777();
        class_2680 clickedState = world.method_8320(clickedPos);

        if (clickedState.method_26204() instanceof class_2344
            && clickedState.method_28498(WEEDS)
            && clickedState.method_11654(WEEDS) > 0) {
            world.method_8652(clickedPos, clickedState.method_11657(WEEDS, 0), 3);
            playWeedRemovedEffect(world, clickedPos);
            return class_1269.field_5812;
        }

        // Clicking a crop clears the weeds on the farmland under it; the crop itself is not
        // changed.
        if (clickedState.method_26204() instanceof class_2302) {
            class_2338 belowPos = clickedPos.method_10074();
            class_2680 belowState = world.method_8320(belowPos);
            if (belowState.method_26204() instanceof class_2344
                && belowState.method_28498(WEEDS)
                && belowState.method_11654(WEEDS) > 0) {
                world.method_8652(belowPos, belowState.method_11657(WEEDS, 0), 3);
                playWeedRemovedEffect(world, belowPos);
                return class_1269.field_5812;
            }
        }

        return class_1269.field_5811;
    }

    private static void playWeedRemovedEffect(class_1937 world, class_2338 pos) {
        world.method_20290(2001, pos,
            class_2248.method_9507(class_2246.field_10479.method_9564()));
    }

    // ===== Plant growth gate =====

    /**
     * Returns true if the farmland block below plantPos carries weeds.
     */
    public static boolean blocksGrowthAbove(class_1922 level, class_2338 plantPos) {
        class_2680 below = level.method_8320(plantPos.method_10074());
        return below.method_26204() instanceof class_2344
            && below.method_28498(WEEDS)
            && below.method_11654(WEEDS) > 0;
    }

    private static class_2680 spend(class_2680 state, int grown) {
        if (!state.method_28498(GROWN_TONIGHT)) return state;
        // With grown = 0 the stored value becomes 1; the min keeps it from passing
        // MAX_GROWTH_PER_NIGHT.
        return state.method_11657(GROWN_TONIGHT, Math.min(grown + 1, MAX_GROWTH_PER_NIGHT));
    }
}
