/*
 * Keeps a set of smoker oven positions for each level and ticks each of them from the
 * end-of-world-tick handler that register installs. track adds a position when an AbstractOvenBE
 * whose block is a SmokerOvenBlock is given a level. untrack and the tick loop remove positions
 * again. Every access to the shared map synchronizes on it. Without register the map still fills,
 * but nothing is ticked.
 */
package ixveren.java.smoker;

import ixveren.java.BetterThanWolvesTilling;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_3218;

import org.btwr.self_sustainable.block.blocks.SmokerOvenBlock;
import org.btwr.self_sustainable.block.entity.AbstractOvenBE;

/**
 * Ticks tracked smoker ovens from the end of each server world tick. Smoker
 * block entities are tracked per world when their level is set and dropped
 * again once their position no longer holds a smoker.
 */
public final class SmokerTracker {
    private SmokerTracker() {}

    /**
     * Weakly keyed by level, so a level that is no longer referenced elsewhere loses its set. Each
     * set holds the result of method_10062 on a tracked block entity's position.
     */
    private static final Map<class_1937, Set<class_2338>> LOADED = new WeakHashMap<>();
    /**
     * Each flag limits its log line to once per run; both are read and set outside the lock.
     */
    private static boolean announcedTick;
    private static boolean announcedTrack;

    public static void register() {
        ServerTickEvents.END_WORLD_TICK.register(SmokerTracker::tickLevel);

        BetterThanWolvesTilling.LOGGER.info(
                "[{}] Smoker ticker registered (v389) - driven from a world tick over tracked block entities, "
                        + "because the merged getTicker override on SmokerOvenBlock produced no sign of life in "
                        + "v387 or v388.",
                "better-than-ocelots"
        );
    }

    /** Called from the BlockEntity.setLevel injection. */
    public static void track(class_2586 be, class_1937 level) {
        // Skips a null level, a level whose field_9236 flag is set, and any block entity that is
        // not an AbstractOvenBE.
        if (level == null || level.field_9236 || !(be instanceof AbstractOvenBE)) {
            return;
        }
        // Other oven block entities are left out; only ones whose current block is a
        // SmokerOvenBlock are tracked.
        if (!(be.method_11010().method_26204() instanceof SmokerOvenBlock)) {
            return;
        }

        synchronized (LOADED) {
            // The HashSet collapses duplicate positions, so a level being assigned more than once
            // adds no second entry.
            LOADED.computeIfAbsent(level, l -> new HashSet<>()).add(be.method_11016().method_10062());
        }

        if (!announcedTrack) {
            announcedTrack = true;
            BetterThanWolvesTilling.LOGGER.info(
                    "[{}] Smoker tracked at {} - BlockEntity.setLevel injection IS firing.",
                    "better-than-ocelots", be.method_11016()
            );
        }
    }

    public static void untrack(class_2586 be) {
        class_1937 level = be.method_10997();
        if (level == null || level.field_9236) {
            return;
        }
        // An emptied set stays in the map, and tickLevel returns early for it.
        synchronized (LOADED) {
            Set<class_2338> set = LOADED.get(level);
            if (set != null) {
                set.remove(be.method_11016());
            }
        }
    }

    public static int trackedCount(class_1937 level) {
        synchronized (LOADED) {
            Set<class_2338> set = LOADED.get(level);
            // -1 means the level never had a smoker tracked, as distinct from 0 for a set that has
            // since been emptied.
            return set == null ? -1 : set.size();
        }
    }

    private static void tickLevel(class_3218 level) {
        Set<class_2338> positions;
        synchronized (LOADED) {
            Set<class_2338> set = LOADED.get(level);
            if (set == null || set.isEmpty()) {
                return;
            }
            // Snapshot under the lock; the tracked set may change while ovens tick.
            positions = new HashSet<>(set);
        }

        for (class_2338 pos : positions) {
            // Positions where method_8477 is false are skipped this tick but stay tracked.
            if (!level.method_8477(pos)) {
                continue;
            }

            if (level.method_8320(pos).method_26204() instanceof SmokerOvenBlock
                    && level.method_8321(pos) instanceof AbstractOvenBE be) {
                SmokerLogic.announceOnce("SmokerTracker world tick");
                SmokerLogic.tick(be);
                continue;
            }

            // Any other block or block entity here means the smoker is gone, so its stale entry is
            // removed under the lock; the loop keeps walking its own snapshot.
            synchronized (LOADED) {
                Set<class_2338> set = LOADED.get(level);
                if (set != null) {
                    set.remove(pos);
                }
            }
        }
    }
}
