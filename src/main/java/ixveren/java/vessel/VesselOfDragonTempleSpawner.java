package ixveren.java.vessel;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.structure.DeferredChunkWork;

import it.unimi.dsi.fastutil.longs.LongSet;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2510;
import net.minecraft.class_2680;
import net.minecraft.class_2818;
import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3341;
import net.minecraft.class_3443;
import net.minecraft.class_3449;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

/**
 * Places the Vessel of the Dragon in jungle temples, using a hand crank next to
 * a stairs block as the placeholder marking its spot.
 *
 * <p>Chunks are scanned when they load and, because a temple often straddles
 * several chunks that load at different times, periodically in a radius
 * around each player. Structures that already contain the vessel are skipped.
 */
public final class VesselOfDragonTempleSpawner
{
    private VesselOfDragonTempleSpawner() {}

    private static final class_5321<class_3195> JUNGLE_TEMPLE_KEY = class_5321.method_29179(
        class_7924.field_41246, class_2960.method_60656("jungle_pyramid"));

    /** Block id of the placeholder hand crank. */
    private static final class_2960 HAND_CRANK_ID =
        class_2960.method_60655("bwt", "hand_crank");

    /**
     * A scan runs once every 100 server ticks. With a radius of 4 it covers a 9x9 square, so 81
     * chunks per player each time.
     */
    private static final int PERIODIC_SCAN_INTERVAL_TICKS = 100;
    private static final int PLAYER_CHUNK_SCAN_RADIUS = 4;

    /**
     * One counter is shared by all levels and players. It is reset only when a scan runs.
     */
    private static int tickCounter = 0;

    public static void register()
    {
        // Chunk loads go through DeferredChunkWork instead of being scanned directly.
        DeferredChunkWork.register(VesselOfDragonTempleSpawner::onChunkLoad);
        ServerTickEvents.END_SERVER_TICK.register(
            VesselOfDragonTempleSpawner::onServerTick);
    }

    private static void onChunkLoad(net.minecraft.class_3218 level, class_2818 chunk)
    {
        // Errors are logged and swallowed, so one failing chunk does not affect the caller or
        // other chunks.
        try
        {
            scanChunk(level, chunk);
        }
        catch (Exception e)
        {
            BetterThanWolvesTilling.LOGGER.error(
                "[{}] Vessel of the Dragon temple scan failed for chunk {}",
                "better-than-ocelots", chunk.method_12004(), e);
        }
    }

    private static void onServerTick(MinecraftServer server)
    {
        // The pre-increment means the scan runs on the 100th call, and the counter then starts
        // again from zero.
        if (++tickCounter < PERIODIC_SCAN_INTERVAL_TICKS) return;
        tickCounter = 0;

        try
        {
            for (net.minecraft.class_3222 player : server.method_3760().method_14571())
            {
                net.minecraft.class_3218 level = player.method_51469();
                class_1923 center = player.method_31476();
                for (int dx = -PLAYER_CHUNK_SCAN_RADIUS; dx <= PLAYER_CHUNK_SCAN_RADIUS; dx++)
                    for (int dz = -PLAYER_CHUNK_SCAN_RADIUS; dz <= PLAYER_CHUNK_SCAN_RADIUS; dz++)
                    {
                        // Only loaded chunks are returned. Null ones are skipped, so the periodic
                        // scan never forces a chunk to load.
                        class_2818 chunk = level.method_14178().method_21730(
                            center.field_9181 + dx, center.field_9180 + dz);
                        if (chunk != null) scanChunk(level, chunk);
                    }
            }
        }
        catch (Exception e)
        {
            BetterThanWolvesTilling.LOGGER.error(
                "[{}] Vessel of the Dragon periodic temple scan failed",
                "better-than-ocelots", e);
        }
    }

    /**
     * Finds the jungle temple touching this chunk, following a reference to its start chunk if
     * needed. It then places the vessel at the first placeholder, unless a piece already holds
     * one.
     */
    private static void scanChunk(net.minecraft.class_3218 level, class_2818 chunk)
    {
        class_3195 jungleTemple = level.method_30349()
            .method_30530(class_7924.field_41246)
            .method_29107(JUNGLE_TEMPLE_KEY);
        // Returns when the registry lookup gives null, so no scan happens in that case.
        if (jungleTemple == null) return;

        class_3449 start = chunk.method_12181(jungleTemple);
        if (start == null)
        {
            // the structure's origin chunk might be elsewhere - follow the reference
            LongSet refs = chunk.method_12180(jungleTemple);
            // Only the first reference is followed. If a chunk is referenced by several temples,
            // the others are reached only through their own chunks.
            if (refs.isEmpty()) return;
            class_1923 startPos = new class_1923(refs.longIterator().nextLong());
            class_2818 startChunk = level.method_14178()
                .method_21730(startPos.field_9181, startPos.field_9180);
            if (startChunk == null) return;
            start = startChunk.method_12181(jungleTemple);
        }
        // The shared field_16713 start is treated the same as no structure.
        if (start == null || start == class_3449.field_16713) return;

        // stop at the first piece that already has or now receives the vessel
        for (class_3443 piece : start.method_14963())
            if (tryReplacePlaceholder(level, piece.method_14935())) return;
    }

    /** Returns true if the box already holds the vessel or the vessel was just placed in it. */
    private static boolean tryReplacePlaceholder(net.minecraft.class_3218 level, class_3341 box)
    {
        // Checking for the vessel first makes repeated scans idempotent. Without it, every scan
        // would place another vessel.
        if (structureAlreadyHasVessel(level, box)) return true;

        class_2338 handCrank = findHandCrank(level, box);
        if (handCrank == null) return false;

        // the vessel goes on the side of the crank opposite the stairs
        class_2350 stairsDirection = findAdjacentStairsDirection(level, handCrank);
        if (stairsDirection == null) return false;

        class_2338 target = handCrank.method_10093(stairsDirection.method_10153());
        class_2680 targetState = safeGetBlockState(level, target);
        // Only these two block types are overwritten. Anything else leaves the crank and the spot
        // untouched.
        if (targetState == null ||
            !(targetState.method_27852(class_2246.field_9989) ||
              targetState.method_27852(class_2246.field_10445))) return false;

        // Flag 3 updates neighbours and sends the change to clients.
        level.method_8652(target, VesselOfDragonRegistry.VESSEL_BLOCK.method_9564(), 3);
        // The experience is seeded from the level's random source, and only when the block entity
        // has the expected type.
        if (level.method_8321(target) instanceof VesselOfDragonBlockEntity vessel)
            vessel.initTempleExperience(level.method_8409());
        return true;
    }

    /** Direction of the first stairs block next to the crank, or null if there is none. */
    @Nullable
    private static class_2350 findAdjacentStairsDirection(net.minecraft.class_3218 level,
                                                          class_2338 handCrank)
    {
        // Iteration follows the order of values(), including up and down. When several stairs
        // touch the crank, the first in that order decides the target side.
        for (class_2350 dir : class_2350.values())
        {
            class_2338 candidate = handCrank.method_10093(dir);
            class_2680 state = safeGetBlockState(level, candidate);
            if (state != null && state.method_26204() instanceof class_2510) return dir;
        }

        return null;
    }

    /** True if any loaded block inside the box is already the vessel. */
    private static boolean structureAlreadyHasVessel(net.minecraft.class_3218 level, class_3341 box)
    {
        // Walks every position of the piece's box inclusively, so the cost grows with the box
        // volume.
        for (class_2338 pos : class_2338.method_10094(
                 box.method_35415(), box.method_35416(), box.method_35417(),
                 box.method_35418(), box.method_35419(), box.method_35420()))
        {
            class_2680 state = safeGetBlockState(level, pos);
            if (state != null && state.method_27852(VesselOfDragonRegistry.VESSEL_BLOCK)) return true;
        }

        return false;
    }

    @Nullable
    private static class_2338 findHandCrank(net.minecraft.class_3218 level, class_3341 box)
    {
        for (class_2338 pos : class_2338.method_10094(
                 box.method_35415(), box.method_35416(), box.method_35417(),
                 box.method_35418(), box.method_35419(), box.method_35420()))
        {
            class_2680 state = safeGetBlockState(level, pos);
            if (state == null) continue; // chunk not loaded
            class_2960 id = class_7923.field_41175.method_10221(state.method_26204());
            // The iterator yields a reused mutable position, so it must be copied before it
            // escapes the loop.
            if (HAND_CRANK_ID.equals(id)) return pos.method_10062();
        }

        return null;
    }

    /**
     * Block state at the position, or {@code null} when its chunk is not
     * loaded, so unloaded positions are never taken for a placeholder.
     */
    @Nullable
    private static class_2680 safeGetBlockState(net.minecraft.class_3218 level, class_2338 pos)
    {
        // The arithmetic shift floors toward negative infinity. For example, x = -1 gives chunk -1
        // and x = 17 gives chunk 1.
        class_2818 chunk = level.method_14178()
            .method_21730(pos.method_10263() >> 4, pos.method_10260() >> 4);
        return chunk != null ? chunk.method_8320(pos) : null;
    }
}
