/*
 * Furnishes witch huts by placing each entry of SwampHutDecor.ADDITIONS inside the hut piece,
 * retrying until every target can be read. Two entry points feed scanChunk: a hook on each chunk
 * load, and a server-tick timer that rescans the loaded chunks around every player. scanChunk
 * resolves the hut's start chunk, returns early if its persistent HUT_FURNISHED attachment is
 * already true, runs furnish for each hut piece, and sets the attachment only when no piece
 * reports unloaded blocks. register must run for either hook to fire; tickCounter is the only
 * mutable static state.
 */
package ixveren.java.structure;

import ixveren.java.BetterThanWolvesTilling;

import com.mojang.serialization.Codec;

import it.unimi.dsi.fastutil.longs.LongSet;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2818;
import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3443;
import net.minecraft.class_3447;
import net.minecraft.class_3449;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

/**
 * Places the {@link SwampHutDecor#ADDITIONS} inside witch huts. Every chunk is scanned when it
 * loads, and the chunks around every player are rescanned periodically, until all additions of a
 * hut have been placed; the structure-start chunk then carries {@link #HUT_FURNISHED}.
 */
public final class SwampHutFurnisher {
    private SwampHutFurnisher() {}

    private static final class_5321<class_3195> SWAMP_HUT_KEY =
        class_5321.method_29179(class_7924.field_41246, class_2960.method_60656("swamp_hut"));

    /** Attached persistently to the structure-start chunk once fully placed. */
    public static final AttachmentType<Boolean> HUT_FURNISHED = AttachmentRegistry.create(
        class_2960.method_60655("better-than-ocelots", "swamp_hut_furnished"),
        builder -> builder.persistent(Codec.BOOL)
    );

    /* Re-scan interval and reach around each player. */
    private static final int PERIODIC_SCAN_INTERVAL_TICKS = 100; // 5 s
    /**
     * A radius of 4 covers dx and dz from -4 to 4, so 81 chunks per player on each periodic pass.
     */
    private static final int PLAYER_CHUNK_SCAN_RADIUS = 4;       // 9x9 chunks
    /**
     * Shared across all levels and players; onServerTick counts it up and resets it.
     */
    private static int tickCounter = 0;

    public static void register() {
        DeferredChunkWork.register(SwampHutFurnisher::onChunkLoad);
        ServerTickEvents.END_SERVER_TICK.register(SwampHutFurnisher::onServerTick);
        BetterThanWolvesTilling.LOGGER.info(
            "[{}] Witch hut furnishing active (chunk-load pass; brewing stand + cauldron).",
            "better-than-ocelots"
        );
    }

    /**
     * Catches any exception so that one failing chunk is logged instead of escaping the chunk-load
     * hook.
     */
    private static void onChunkLoad(class_3218 level, class_2818 chunk) {
        try {
            scanChunk(level, chunk);
        } catch (Exception e) {
            BetterThanWolvesTilling.LOGGER.error(
                "[{}] Witch hut scan failed for chunk {}",
                "better-than-ocelots", chunk.method_12004(), e
            );
        }
    }

    /* The retry loop: the loaded chunks around every player keep being scanned;
     * already-furnished starts exit on a single attachment read. A chunk not
     * already loaded is skipped. */
    private static void onServerTick(MinecraftServer server) {
        // The counter goes 1, 2, … and the scan runs on the tick it reaches 100; resetting to 0
        // makes the next scan fall 100 ticks later.
        if (++tickCounter < PERIODIC_SCAN_INTERVAL_TICKS) return;
        tickCounter = 0;
        try {
            for (class_3222 player : server.method_3760().method_14571()) {
                class_3218 level = player.method_51469();
                class_1923 centre = player.method_31476();
                for (int dx = -PLAYER_CHUNK_SCAN_RADIUS; dx <= PLAYER_CHUNK_SCAN_RADIUS; dx++) {
                    for (int dz = -PLAYER_CHUNK_SCAN_RADIUS; dz <= PLAYER_CHUNK_SCAN_RADIUS; dz++) {
                        // This lookup yields null for an unloaded chunk, which the null check
                        // below skips, so the timer only revisits chunks that are already loaded.
                        class_2818 chunk = level.method_14178().method_21730(
                            centre.field_9181 + dx,
                            centre.field_9180 + dz
                        );
                        if (chunk != null) scanChunk(level, chunk);
                    }
                }
            }
        } catch (Exception e) {
            BetterThanWolvesTilling.LOGGER.error(
                "[{}] Witch hut periodic scan failed", "better-than-ocelots", e
            );
        }
    }

    private static void scanChunk(class_3218 level, class_2818 chunk) {
        // The hut type is looked up in the level's registry on every scan; if it is absent, the
        // method does nothing.
        class_3195 swampHut = level.method_30349()
            .method_30530(class_7924.field_41246)
            .method_29107(SWAMP_HUT_KEY);
        if (swampHut == null) return;

        // Starts as the scanned chunk, for the case where that chunk holds the structure start
        // itself.
        class_2818 startChunk = chunk;
        class_3449 start = chunk.method_12181(swampHut);
        if (start == null) {
            // A chunk that only overlaps the hut carries references to the start's chunk position;
            // only the first reference is followed.
            LongSet refs = chunk.method_12180(swampHut);
            if (refs.isEmpty()) return;
            class_1923 startPos = new class_1923(refs.longIterator().nextLong());
            startChunk = level.method_14178().method_21730(startPos.field_9181, startPos.field_9180);
            // Returning without marking leaves the hut for a later chunk load or periodic pass.
            if (startChunk == null) return; // not loaded yet
            start = startChunk.method_12181(swampHut);
        }
        // A start equal to class_3449.field_16713 is treated the same as no start.
        if (start == null || start == class_3449.field_16713) return;

        // Boolean.TRUE.equals also covers a chunk with no attachment, where the read gives null.
        if (Boolean.TRUE.equals(startChunk.getAttached(HUT_FURNISHED))) return;

        /* Only the swamp hut piece itself is furnished. */
        for (class_3443 piece : start.method_14963()) {
            if (!(piece instanceof class_3447)) continue;
            // An early return skips setting the attachment, so the whole hut is retried later;
            // blocks already placed are not placed twice, because furnish only fills targets that
            // are still air.
            if (piece instanceof SwampHutPieceAccess hut && !furnish(level, hut)) return; // not loaded yet
        }

        // Stored on the start chunk, not the scanned chunk, so every chunk referencing the same
        // hut sees one flag.
        startChunk.setAttached(HUT_FURNISHED, Boolean.TRUE);
    }

    private static boolean furnish(class_3218 level, SwampHutPieceAccess hut) {
        for (StructureAddition addition : SwampHutDecor.ADDITIONS) {
            class_2338 target = hut.btwo$localToWorld(addition.x(), addition.y(), addition.z());
            class_2338 floor = hut.btwo$localToWorld(addition.x(), addition.y() - 1, addition.z());
            // Both the target block and the block under it are read, so an addition spanning a
            // chunk edge needs both chunks loaded.
            class_2680 targetState = safeGetBlockState(level, target);
            class_2680 floorState = safeGetBlockState(level, floor);
            if (targetState == null || floorState == null) return false; // not in memory yet
            // An addition is placed only when the block below matches class_2246.field_9975 and
            // the target is air; otherwise it is skipped for good without failing the pass.
            if (!floorState.method_27852(class_2246.field_9975) || !targetState.method_26215()) continue;
            level.method_8652(target, addition.state(), 3);
            BetterThanWolvesTilling.LOGGER.info(
                "[{}] Witch hut: placed {} at {} (chunk-load pass).",
                "better-than-ocelots",
                addition.state().method_26204().method_9518().getString(),
                target
            );
        }
        return true;
    }

    @Nullable
    private static class_2680 safeGetBlockState(class_3218 level, class_2338 pos) {
        // Shifting by 4 turns block coordinates into chunk coordinates and rounds negatives down:
        // x = 17 gives chunk 1, x = -1 gives chunk -1.
        class_2818 chunk = level.method_14178()
            .method_21730(pos.method_10263() >> 4, pos.method_10260() >> 4);
        // Null here means the chunk is not loaded, which makes furnish report failure.
        return chunk != null ? chunk.method_8320(pos) : null;
    }
}
