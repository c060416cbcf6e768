/*
 * Keeps the powered flag of chained transmitters in step by deferring work. Block callbacks and
 * chunk load or unload only record positions per server world. At the end of that world's tick,
 * flush turns each recorded position into starting transmitters and flood-fills the chain of
 * transmitters lying within RANGE of one another. If any member is a source, every member is set
 * powered; otherwise every member is set unpowered. A settled set shared across one flush stops a
 * chain from being walked twice, and transmittersNear scans only chunk sections whose palette
 * holds a transmitter.
 */
package ixveren.java.wireless;

import ixveren.java.BetterThanWolvesTilling;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerChunkEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2769;
import net.minecraft.class_2818;
import net.minecraft.class_2826;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_4076;

/**
 * Deferred group powering for Wireless Transmitters.
 *
 * <p>Tick-time changes ({@code neighborChanged}, placement, removal) only mark
 * a block dirty - they never touch other blocks. At the end of each server world
 * tick we flood from the marked blocks to every transmitter chained within
 * {@link #RANGE} and settle each group once, so a whole chain is powered as
 * soon as any member has a source.</p>
 */
public final class WirelessNetwork {
    private WirelessNetwork() {}

    /**
     * Distance is Euclidean and inclusive: an offset of (8,0,0) gives 64, which equals RANGE_SQ
     * and links, while (6,6,0) gives 72 and does not.
     */
    public static final int RANGE = 8;
    private static final int RANGE_SQ = RANGE * RANGE;
    /**
     * Caps how many positions one settle call takes into a group, bounding the work of a single
     * flood fill.
     */
    private static final int MAX_GROUP = 512;
    private static final float SENSOR_PITCH = 1.5F;

    /**
     * Pending positions per server world, keyed by instance identity; each LinkedHashSet drops
     * repeat marks of a position while keeping first-mark order.
     */
    private static final Map<class_3218, Set<class_2338>> DIRTY = new IdentityHashMap<>();

    public static void register() {
        ServerTickEvents.END_WORLD_TICK.register(WirelessNetwork::flush);
        ServerChunkEvents.CHUNK_LOAD.register(WirelessNetwork::markChunk);
        ServerChunkEvents.CHUNK_UNLOAD.register(WirelessNetwork::markChunk);
        // Worlds of a stopped server are dropped so the map keeps no references to them.
        ServerLifecycleEvents.SERVER_STOPPED.register(server -> DIRTY.clear());
        BetterThanWolvesTilling.LOGGER.info("[{}] Wireless Transmitters active - range {} blocks, chained.",
                "better-than-ocelots", RANGE);
    }

    /** Queue {@code pos} to be re-settled at the end of the world's tick. */
    public static void markDirty(class_1937 level, class_2338 pos) {
        if (level instanceof class_3218 server) {
            // Client-side levels fail the instanceof check and are ignored; the position is stored
            // as an immutable copy so a caller reusing a mutable one cannot alter the queued
            // entry.
            DIRTY.computeIfAbsent(server, s -> new LinkedHashSet<>()).add(pos.method_10062());
        }
    }

    private static class_2248 transmitter() {
        return WirelessContent.WIRELESS_TRANSMITTER;
    }

    private static void flush(class_3218 level) {
        // Taking the set out first means marks raised while settling, such as from neighbour
        // updates caused by the state changes, collect in a fresh set for a later tick. If the
        // block is not registered yet, the taken marks are discarded.
        Set<class_2338> seeds = DIRTY.remove(level);
        if (seeds == null || seeds.isEmpty() || transmitter() == null) return;
        try {
            Set<class_2338> settled = new HashSet<>();
            for (class_2338 seed : seeds) {
                // A seed that no longer holds a transmitter, such as the spot of a removed one,
                // settles the transmitters around it instead, so they can lose power that came
                // through it.
                List<class_2338> starts = isTransmitter(level, seed) ? List.of(seed) : transmittersNear(level, seed);
                for (class_2338 start : starts) {
                    if (!settled.contains(start)) {
                        settle(level, start, settled);
                    }
                }
            }
        } catch (RuntimeException e) {
            // The marks were already removed from the map, so they are not replayed; a group is
            // revisited only when something marks it again.
            BetterThanWolvesTilling.LOGGER.error("[{}] Wireless Transmitter update failed; will retry on the next change.", "better-than-ocelots", e);
        }
    }

    /** BFS the connected blob from {@code start}, then set its whole group's powered state. */
    private static void settle(class_3218 level, class_2338 start, Set<class_2338> settled) {
        List<class_2338> group = new ArrayList<>();
        ArrayDeque<class_2338> queue = new ArrayDeque<>();
        queue.add(start);
        settled.add(start);
        boolean live = false;
        // Breadth-first search: each position is added to settled when queued, so no transmitter
        // is queued twice. A single source anywhere in the group makes live true for all members.
        while (!queue.isEmpty() && group.size() < MAX_GROUP) {
            class_2338 pos = queue.poll();
            group.add(pos);
            if (!live && WirelessTransmitterBlock.isSource(level, pos, level.method_8320(pos))) {
                live = true;
            }
            for (class_2338 next : transmittersNear(level, pos)) {
                if (settled.add(next)) queue.add(next);
            }
        }
        // Only members whose flag differs are written, so an unchanged group causes no block
        // updates; the sound plays only when a member switches on.
        for (class_2338 pos : group) {
            class_2680 state = level.method_8320(pos);
            // Skips a position that no longer holds a transmitter.
            if (!state.method_27852(transmitter())) continue;
            if (state.method_11654(WirelessTransmitterBlock.POWERED) == live) continue;
            level.method_8652(pos, state.method_11657(WirelessTransmitterBlock.POWERED, live), 3);
            if (live) {
                level.method_8396(null, pos, class_3417.field_28081, class_3419.field_15245, 1.0F, SENSOR_PITCH);
            }
        }
    }

    private static boolean isTransmitter(class_3218 level, class_2338 pos) {
        // Positions in chunks that are not loaded count as not being a transmitter.
        return level.method_8477(pos) && level.method_8320(pos).method_27852(transmitter());
    }

    /** All Wireless Transmitters within {@link #RANGE} of {@code centre}, via chunk section indexes. */
    private static List<class_2338> transmittersNear(class_3218 level, class_2338 centre) {
        List<class_2338> found = new ArrayList<>();
        class_2248 target = transmitter();
        // Vertical bounds are clipped to the world's build height; if they cross, the centre lies
        // far enough outside it that nothing is found.
        int minY = Math.max(centre.method_10264() - RANGE, level.method_31607());
        int maxY = Math.min(centre.method_10264() + RANGE, level.method_31600() - 1);
        if (minY > maxY) return found;

        // Chunk columns covering centre ± RANGE. For x = 5 this spans the section coordinate of
        // -3, which is -1, to that of 13, which is 0, so two columns.
        for (int cx = class_4076.method_18675(centre.method_10263() - RANGE);
             cx <= class_4076.method_18675(centre.method_10263() + RANGE); cx++) {
            for (int cz = class_4076.method_18675(centre.method_10260() - RANGE);
                 cz <= class_4076.method_18675(centre.method_10260() + RANGE); cz++) {
                class_2818 chunk = level.method_14178().method_21730(cx, cz);
                if (chunk == null) continue;
                for (int sy = class_4076.method_18675(minY); sy <= class_4076.method_18675(maxY); sy++) {
                    class_2826 section = chunk.method_38259(chunk.method_31603(sy));
                    // Empty sections, and those whose palette holds no transmitter, are skipped
                    // before the per-block scan.
                    if (section.method_38292() || !section.method_19523(s -> s.method_27852(target))) continue;
                    int baseX = class_4076.method_18688(cx);
                    int baseY = class_4076.method_18688(sy);
                    int baseZ = class_4076.method_18688(cz);
                    // Per-block bounds are the overlap of this section's 16×16×16 cube with the
                    // search box.
                    for (int x = Math.max(baseX, centre.method_10263() - RANGE);
                         x <= Math.min(baseX + 15, centre.method_10263() + RANGE); x++) {
                        for (int y = Math.max(baseY, minY); y <= Math.min(baseY + 15, maxY); y++) {
                            for (int z = Math.max(baseZ, centre.method_10260() - RANGE);
                                 z <= Math.min(baseZ + 15, centre.method_10260() + RANGE); z++) {
                                int dx = x - centre.method_10263();
                                int dy = y - centre.method_10264();
                                int dz = z - centre.method_10260();
                                if (dx * dx + dy * dy + dz * dz > RANGE_SQ) continue;
                                // The centre itself is excluded, so a transmitter never lists
                                // itself as its own neighbour.
                                if (dx == 0 && dy == 0 && dz == 0) continue;
                                if (section.method_12254(x - baseX, y - baseY, z - baseZ).method_27852(target)) {
                                    found.add(new class_2338(x, y, z));
                                }
                            }
                        }
                    }
                }
            }
        }
        return found;
    }

    /**
     * Marks every transmitter in a chunk as it loads or unloads, so groups reaching into or out of
     * it are re-settled at the end of that tick.
     */
    private static void markChunk(class_3218 level, class_2818 chunk) {
        class_2248 target = transmitter();
        if (target == null) return;
        class_2826[] sections = chunk.method_12006();
        for (int i = 0; i < sections.length; i++) {
            class_2826 section = sections[i];
            if (section == null || section.method_38292() || !section.method_19523(s -> s.method_27852(target))) continue;
            int baseX = chunk.method_12004().method_8326();
            // The block Y comes from the section's index, because index 0 is the world's lowest
            // section rather than Y 0.
            int baseY = class_4076.method_18688(chunk.method_31604(i));
            int baseZ = chunk.method_12004().method_8328();
            for (int x = 0; x < 16; x++) {
                for (int y = 0; y < 16; y++) {
                    for (int z = 0; z < 16; z++) {
                        if (section.method_12254(x, y, z).method_27852(target)) {
                            markDirty(level, new class_2338(baseX + x, baseY + y, baseZ + z));
                        }
                    }
                }
            }
        }
    }
}
