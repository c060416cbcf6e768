/*
 * Swaps squid biome spawn entries for a spawner of its own that runs at the end of each server
 * tick. register() removes squid from biome spawns and hooks onServerTick, which gathers the chunk
 * squares around players into one set, derives a cap from that set's size and stops if the squid
 * count is over it. For each active chunk it then picks a random start via randomPosInChunk, and
 * spawnInChunk walks small random groups from there, adding a squid only where canSpawnAt, the
 * player-distance check and isSpawnSpot all pass. All state is static constants; nothing persists
 * between ticks.
 */
package ixveren.java;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.biome.v1.ModificationPhase;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1299;
import net.minecraft.class_1477;
import net.minecraft.class_1923;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2818;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3532;
import net.minecraft.class_3730;
import net.minecraft.class_4076;
import net.minecraft.class_5819;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

/**
 * BTW-style squid spawning. The vanilla biome spawn entries for squid are removed
 * from every biome; instead, each server tick picks a random position in every
 * active chunk around the overworld's players and tries to spawn small squid groups
 * in dark water there, as long as the overall squid count is below the cap.
 */
public final class SquidSpawning {

    /** Squid cap per {@link #CAP_AREA} active chunks. */
    public static final int SPAWN_CAP = 10;
    public static final int CAP_AREA = 256;
    /** The view distance is clamped to these bounds before computing the active range. */
    public static final int MIN_VIEW_DISTANCE = 3;
    public static final int MAX_VIEW_DISTANCE = 15;
    public static final int ACTIVE_RANGE_MARGIN = 2;
    public static final double MIN_DISTANCE_FROM_PLAYER = 24.0;
    /** Squid spawning requires darkness (&le; {@code MAX_LIGHT}). */
    public static final int MAX_LIGHT = 1;
    /**
     * Up to GROUPS × TRIES_PER_GROUP = 12 placement attempts per chunk, cut short once
     * LIMIT_PER_CHUNK squid have spawned.
     */
    public static final int GROUPS = 3;
    public static final int TRIES_PER_GROUP = 4;
    public static final int LIMIT_PER_CHUNK = 4;
    /**
     * Each wander step adds nextInt(6) − nextInt(6) to x and to z, so −5..5 per axis, and the
     * steps add up within a group.
     */
    public static final int PACK_WANDER = 6;
    public static final double NO_DESPAWN_DISTANCE = 64.0;

    private SquidSpawning() {}

    public static void register() {
        BiomeModifications.create(class_2960.method_60655("better-than-ocelots", "btw_squid_spawning"))
                .add(ModificationPhase.REMOVALS, BiomeSelectors.all(), ctx ->
                        ctx.getSpawnSettings().removeSpawnsOfEntityType(class_1299.field_6114));
        ServerTickEvents.END_SERVER_TICK.register(SquidSpawning::onServerTick);
        BetterThanWolvesTilling.LOGGER.info(
                "[better-than-ocelots] BTW squid spawning registered (water +, light <= {}, cap {} per {} active chunks).",
                MAX_LIGHT, SPAWN_CAP, CAP_AREA);
    }

    /**
     * Active-ring radius in chunks: the clamped view distance minus
     * {@link #ACTIVE_RANGE_MARGIN}, at least 1.
     */
    public static int activeRange(net.minecraft.server.MinecraftServer server) {
        // Example: a view distance of 10 stays 10 after clamping and yields a range of 8, so each
        // player covers a 17 × 17 square of chunks; a view distance of 2 clamps to 3 and yields 1.
        int view = class_3532.method_15340(server.method_3760().method_38651(), MIN_VIEW_DISTANCE, MAX_VIEW_DISTANCE);
        return Math.max(1, view - ACTIVE_RANGE_MARGIN);
    }

    private static void onServerTick(MinecraftServer server) {
        class_3218 level = server.method_30002();
        if (!level.method_8450().method_8355(class_1928.field_19390)) return;
        if (level.method_18456().isEmpty()) return;

        int range = activeRange(server);
        // The set merges the overlapping squares of nearby players, so each chunk is tried once
        // per tick and counted once toward the cap.
        Set<Long> active = new LinkedHashSet<>();
        for (class_3222 player : level.method_18456()) {
            // Players skipped here contribute no chunks; if every player is skipped, the set stays
            // empty and the tick ends at the next check.
            if (player.method_7325() || player.method_31481()) continue;
            class_1923 c = player.method_31476();
            for (int x = -range; x <= range; x++) {
                for (int z = -range; z <= range; z++) {
                    active.add(class_1923.method_8331(c.field_9181 + x, c.field_9180 + z));
                }
            }
        }
        if (active.isEmpty()) return;

        List<? extends class_1477> counted = level.method_18198(class_1299.field_6114,
                s -> !s.method_5947());
        // Integer division, e.g. one player at range 8: 10 × 289 / 256 = 11. Below 26 active
        // chunks the cap is 0, so spawning runs only while the counted total is zero.
        int cap = SPAWN_CAP * active.size() / CAP_AREA;
        // The check uses >, so spawning still runs when the count equals the cap. The count is
        // taken once per tick, so one tick can add up to LIMIT_PER_CHUNK squid per active chunk on
        // top of it.
        if (counted.size() > cap) return;

        class_5819 random = level.method_8409();
        for (long key : active) {
            int cx = class_1923.method_8325(key);
            int cz = class_1923.method_8332(key);
            // Chunks this lookup returns null for are skipped, so only chunks it can supply are
            // tried.
            class_2818 chunk = level.method_14178().method_21730(cx, cz);
            if (chunk == null) continue;

            class_2338 start = randomPosInChunk(level, chunk, random);
            if (start == null) continue;
            if (level.method_8320(start).method_26212(level, start)) continue;
            if (!level.method_8320(start).method_27852(class_2246.field_10382)) continue;

            spawnInChunk(level, start, random);
        }
    }

    /**
     * Picks a random position in the chunk with a uniformly random Y from the world
     * bottom up to the chunk's highest non-empty section.
     */
    @Nullable
    private static class_2338 randomPosInChunk(class_3218 level, class_2818 chunk, class_5819 random) {
        int maxSectionIndex = chunk.method_12040();
        if (maxSectionIndex < 0) return null;
        // The highest non-empty section index is turned into its bottom block Y, plus 15 for that
        // section's top block, e.g. a section starting at Y 48 gives 63.
        int maxLocalY = class_4076.method_18688(chunk.method_31604(maxSectionIndex)) + 16 - 1;
        int minY = level.method_31607();
        // This guard also keeps the nextInt bound below positive; y falls in [minY, maxLocalY −
        // 1], so the top block itself is never picked.
        if (maxLocalY <= minY) return null;

        int x = chunk.method_12004().method_8326() + random.method_43048(16);
        int z = chunk.method_12004().method_8328() + random.method_43048(16);
        int y = minY + random.method_43048(maxLocalY - minY);
        return new class_2338(x, y, z);
    }

    /** Tries to spawn up to {@link #LIMIT_PER_CHUNK} squid in wandering groups around {@code start}. */
    private static void spawnInChunk(class_3218 level, class_2338 start, class_5819 random) {
        int totalSpawned = 0;
        // Every group restarts from start and keeps its Y; only x and z wander.
        for (int g = 0; g < GROUPS; g++) {
            int x = start.method_10263();
            int y = start.method_10264();
            int z = start.method_10260();
            for (int t = 0; t < TRIES_PER_GROUP; t++) {
                x += random.method_43048(PACK_WANDER) - random.method_43048(PACK_WANDER);
                z += random.method_43048(PACK_WANDER) - random.method_43048(PACK_WANDER);
                class_2338 pos = new class_2338(x, y, z);
                if (!canSpawnAt(level, pos)) continue;
                double dx = x + 0.5;
                double dz = z + 0.5;
                if (level.method_18458(dx, y, dz, MIN_DISTANCE_FROM_PLAYER)) continue;
                if (!level.method_37118(pos)) continue;

                class_1477 squid = class_1299.field_6114.method_5883(level);
                // A null entity ends the whole chunk, not just this try.
                if (squid == null) return;
                // The squid is placed before the checks below, since method_8606 tests the entity
                // as it now stands.
                squid.method_5808(dx, y, dz, random.method_43057() * 360.0f, 0.0f);
                // A failed check discards the created squid without adding it to the level.
                if (!isSpawnSpot(level, pos)) continue;
                if (!level.method_8606(squid)) continue;

                squid.method_5943(level, level.method_8404(pos), class_3730.field_16459, null);
                level.method_8649(squid);
                totalSpawned++;
                if (totalSpawned >= LIMIT_PER_CHUNK) return;
            }
        }
    }

    private static boolean canSpawnAt(class_1937 level, class_2338 pos) {
        if (level.method_8316(pos).method_15769()) return false;
        if (level.method_8316(pos.method_10074()).method_15769()) return false;
        if (level.method_8320(pos.method_10084()).method_26212(level, pos.method_10084())) return false;
        return true;
    }

    /** 7 water blocks (center + 6 faces) and light level <= MAX_LIGHT. */
    public static boolean isSpawnSpot(class_1937 level, class_2338 pos) {
        if (!isWater(level, pos)) return false;
        if (!isWater(level, pos.method_10084())) return false;
        if (!isWater(level, pos.method_10074())) return false;
        if (!isWater(level, pos.method_10095())) return false;
        if (!isWater(level, pos.method_10072())) return false;
        if (!isWater(level, pos.method_10078())) return false;
        if (!isWater(level, pos.method_10067())) return false;
        // Checked last, after all seven water tests pass.
        return level.method_22339(pos) <= MAX_LIGHT;
    }

    private static boolean isWater(class_1937 level, class_2338 pos) {
        return level.method_8320(pos).method_27852(class_2246.field_10382);
    }
}
