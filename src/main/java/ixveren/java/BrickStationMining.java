package ixveren.java;

import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * Mining rule for blocks tagged {@code mines_like_deepslate}: only a working chisel or an item
 * that can harvest iron ore qualifies for drops.
 */
public final class BrickStationMining {

    private BrickStationMining() {}

    public static final class_6862<class_2248> MINES_LIKE_DEEPSLATE = class_6862.method_40092(
            class_7924.field_41254, BetterThanWolvesTilling.id("mines_like_deepslate"));

    public static final float HARDNESS = 3.0F;

    // Per-tick break progress: 300 ticks (15 s) without a qualifying tool, about 22 ticks with a stone pickaxe.
    public static final float UNQUALIFIED_PROGRESS = 0.0033333334F;
    /**
     * 1 / 0.044444446 = 22.5, so the break completes on the 23rd tick.
     */
    public static final float STONE_PICK_PROGRESS = 0.044444446F;

    // Iron ore stands in for the harvest tier these blocks require.
    private static class_2680 tierProbe() {
        return class_2246.field_10212.method_9564();
    }

    public static boolean appliesTo(class_2680 state) {
        // A null state never matches, so callers need no null check of their own.
        return state != null && state.method_26164(MINES_LIKE_DEEPSLATE);
    }

    public static boolean canHarvest(class_1799 stack) {
        // Null and empty stacks are rejected before the tag lookups below, which read the stack.
        if (stack == null || stack.method_7960()) return false;
        // Working chisels always qualify.
        if (ChiselStrata.isWorkingChisel(stack)) return true;
        // Any other item qualifies only through the game's own harvest check against the probe
        // block.
        return stack.method_7951(tierProbe());
    }

    /**
     * Static and never reset, so the message appears once per process, across all worlds.
     */
    private static boolean loggedOnce = false;

    /** Logs the first hit of this rule, once per launch. */
    public static void logOnce(class_2680 state, class_1799 held, boolean qualified) {
        if (loggedOnce) return;
        loggedOnce = true;
        // The state is dereferenced here, so this must not be called with null.
        BetterThanWolvesTilling.LOGGER.info(
            "[{}] Brick-station mining rule hit on {} with {} -> {} (hardness {}, probe minecraft:iron_ore, working chisel {}); logged once per launch.",
            "better-than-ocelots",
            class_7923.field_41175.method_10221(state.method_26204()),
            held != null && !held.method_7960() ? held.method_7909() : "an empty hand",
            qualified ? "HARVEST" : "no drops, 15s",
            HARDNESS,
            held != null && ChiselStrata.isWorkingChisel(held));
    }
}
