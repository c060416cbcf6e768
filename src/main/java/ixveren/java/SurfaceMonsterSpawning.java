/*
 * On every 40th server tick, each level that passes isSpawningAllowed is checked, and each
 * non-spectator player in it who is near the surface heightmap gets 16 spawn attempts. Each
 * attempt picks a random column 24 to 64 blocks away with randomSurfacePos. trySpawnAt then runs
 * crowding, category, collision, position and entity spawn-rule checks, in that order. Static
 * counters record every attempt and its outcome, and report logs them and clears them after 30
 * level passes. All the state is static, so it is shared by every level.
 */
package ixveren.java;

import java.util.Optional;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1267;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1311;
import net.minecraft.class_1317;
import net.minecraft.class_1588;
import net.minecraft.class_1928;
import net.minecraft.class_1948;
import net.minecraft.class_1959;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.minecraft.class_5483;
import net.minecraft.class_5819;
import net.minecraft.class_6012;
import net.minecraft.class_6880;
import net.minecraft.server.MinecraftServer;

/**
 * Spawns hostile mobs at night (or during thunderstorms) on the surface around players
 * who are themselves near the surface, so spawns stay above ground instead of in caves.
 * Respects difficulty and the doMobSpawning game rule.
 */
public final class SurfaceMonsterSpawning {
    private SurfaceMonsterSpawning() {}

    /**
     * With the modulo check in onServerTick, a pass runs on ticks 40, 80, 120 and so on.
     */
    private static final int INTERVAL_TICKS = 40;
    private static final int ATTEMPTS_PER_PLAYER = 16;
    private static final int MIN_DISTANCE = 24;
    private static final int MAX_DISTANCE = 64;
    /** Largest height difference allowed between the player and a candidate surface spot. */
    private static final int MAX_VERTICAL_DIFFERENCE = 24;
    /** Monsters allowed in the box around a spot before it counts as crowded. */
    private static final int LOCAL_MONSTER_CAP = 7;
    private static final double LOCAL_CAP_RADIUS = 48.0;
    private static final double LOCAL_CAP_HEIGHT = 8.0;
    /** How far below the surface heightmap a player may be and still get spawns around them. */
    private static final int SURFACE_TOLERANCE = 12;

    /**
     * Only onServerTick increments this. The stat counters are totals across all levels since the
     * last report, not per-level figures.
     */
    private static int tickCounter = 0;
    private static final int REPORT_EVERY = 30;
    private static int passCounter;
    private static int statAttempts;
    private static int statSpawned;
    private static int statNoSurfacePos;
    private static int statCrowded;
    private static int statBadBlock;
    private static int statSpawnRules;

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(SurfaceMonsterSpawning::onServerTick);
        BetterThanWolvesTilling.LOGGER.info(
                "[{}] Surface monster spawner registered - night-time hostile spawns above ground, biased away from caves.",
                "better-than-ocelots");
    }

    private static void onServerTick(MinecraftServer server) {
        tickCounter++;
        if (tickCounter % INTERVAL_TICKS != 0) {
            return;
        }
        for (class_3218 level : server.method_3738()) {
            if (!isSpawningAllowed(level)) {
                continue;
            }
            // This counts level passes rather than server passes. With two eligible levels, the
            // threshold of 30 is reached after 15 intervals.
            passCounter++;
            for (class_3222 player : level.method_18456()) {
                if (player.method_7325()) {
                    continue;
                }
                trySpawnAround(level, player);
            }
        }
        // This is called after every interval, but it logs only when at least 30 passes have built
        // up.
        report();
    }

    private static void report() {
        if (passCounter < REPORT_EVERY) {
            return;
        }
        passCounter = 0;
        // Every stat counter is only incremented inside an attempt, so zero attempts means nothing
        // to log. passCounter has already been reset at this point, so the next report still waits
        // another 30 passes.
        if (statAttempts == 0) {
            return;
        }
        BetterThanWolvesTilling.LOGGER.info(
                "[{}] Surface spawner: {} attempts -> {} spawned. Rejected: {} no surface spot, {} crowded, {} bad block, {} spawn rules (light/difficulty).",
                "better-than-ocelots", statAttempts, statSpawned, statNoSurfacePos, statCrowded,
                statBadBlock, statSpawnRules);
        statAttempts = 0;
        statSpawned = 0;
        statNoSurfacePos = 0;
        statCrowded = 0;
        statBadBlock = 0;
        statSpawnRules = 0;
    }

    private static boolean isSpawningAllowed(class_3218 level) {
        // Spawning needs three things: the dimension flag comp_642 set, a difficulty other than
        // field_5801, and the game rule field_19390 enabled. Then method_23886 or method_8546 must
        // hold.
        if (!level.method_8597().comp_642() || level.method_8407() == class_1267.field_5801) {
            return false;
        }
        if (!level.method_8450().method_8355(class_1928.field_19390)) {
            return false;
        }
        return level.method_23886() || level.method_8546();
    }

    private static void trySpawnAround(class_3218 level, class_3222 player) {
        class_2338 playerPos = player.method_24515();

        // Players well below the surface (in caves) get no spawns around them.
        int surfaceAtPlayer = level.method_8624(class_2902.class_2903.field_13203, playerPos.method_10263(),
                playerPos.method_10260());
        // For example, with the surface at y 64 the cutoff is 52: a player at y 50 gets no
        // attempts and nothing is counted, while a player at y 55 goes on.
        if (playerPos.method_10264() < surfaceAtPlayer - SURFACE_TOLERANCE) {
            return;
        }

        class_5819 random = level.method_8409();
        // Each player gets 16 independent attempts, and several of them may land on the same spot.
        for (int attempt = 0; attempt < ATTEMPTS_PER_PLAYER; attempt++) {
            statAttempts++;
            class_2338 pos = randomSurfacePos(level, playerPos, random);
            if (pos == null) {
                statNoSurfacePos++;
                continue;
            }
            trySpawnAt(level, pos, random);
        }
    }

    private static class_2338 randomSurfacePos(class_3218 level, class_2338 playerPos, class_5819 random) {
        double angle = random.method_43058() * Math.PI * 2.0;
        // The distance is uniform between 24 and 64. A draw of 0.5 gives 24 + 0.5 * 40 = 44. With
        // angle 0, that puts the spot 44 blocks along +x from the player, with no z offset.
        double distance = MIN_DISTANCE + random.method_43058() * (MAX_DISTANCE - MIN_DISTANCE);
        int x = playerPos.method_10263() + (int) Math.round(Math.cos(angle) * distance);
        int z = playerPos.method_10260() + (int) Math.round(Math.sin(angle) * distance);

        // Skip spots in chunks that are not loaded.
        if (!level.method_8477(new class_2338(x, playerPos.method_10264(), z))) {
            return null;
        }

        int y = level.method_8624(class_2902.class_2903.field_13203, x, z);
        // For example, a player at y 70 and a surface at y 100 differ by 30, so the spot is
        // rejected. A surface at y 90 differs by 20 and is kept.
        if (Math.abs(y - playerPos.method_10264()) > MAX_VERTICAL_DIFFERENCE) {
            return null;
        }
        class_2338 pos = new class_2338(x, y, z);
        // A spot that method_8311 rejects also returns null and is counted as no surface spot.
        return level.method_8311(pos) ? pos : null;
    }

    private static void trySpawnAt(class_3218 level, class_2338 pos, class_5819 random) {
        // Skip spots that already have enough monsters nearby.
        if (level.method_18467(class_1588.class,
                new class_238(pos).method_1009(LOCAL_CAP_RADIUS, LOCAL_CAP_HEIGHT, LOCAL_CAP_RADIUS))
                .size() >= LOCAL_MONSTER_CAP) {
            statCrowded++;
            return;
        }

        Optional<class_5483.class_1964> pick = pickMonster(level, pos, random);
        if (pick.isEmpty()) {
            return;
        }
        class_1299<?> type = pick.get().field_9389;
        // An entry whose own spawn group differs from field_6302 is dropped, as is an empty pick.
        // Neither case touches any counter, so the rejection counts need not add up to the
        // attempts.
        if (type.method_5891() != class_1311.field_6302) {
            return;
        }
        // The collision box is placed at the block centre (x + 0.5, z + 0.5), and both this
        // failure and the next one count as bad block.
        if (!level.method_18026(type.method_58629(pos.method_10263() + 0.5, pos.method_10264(),
                pos.method_10260() + 0.5))) {
            statBadBlock++;
            return;
        }
        if (!class_1948.method_8662(level, pos, level.method_8320(pos), level.method_8316(pos), type)) {
            statBadBlock++;
            return;
        }

        // The entity type's own natural spawn rules (light level, difficulty and the like).
        if (!class_1317.method_20638(type, level, class_3730.field_16459, pos, random)) {
            statSpawnRules++;
            return;
        }
        // A spawn counts only when method_47821 returns a class_1308. That mob is given a random
        // yaw in [0, 360).
        if (type.method_47821(level, pos, class_3730.field_16459) instanceof class_1308 mob) {
            mob.method_36456(random.method_43057() * 360.0F);
            statSpawned++;
        }
    }

    /** Weighted pick from the biome's monster spawn list at the given position. */
    private static Optional<class_5483.class_1964> pickMonster(class_3218 level, class_2338 pos, class_5819 random) {
        // The monster list comes from the biome at the spot, not the biome at the player, so a
        // spot across a biome border draws from the other biome's list.
        class_6880<class_1959> biome = level.method_23753(pos);
        class_6012<class_5483.class_1964> mobs = biome.comp_349().method_30966().method_31004(class_1311.field_6302);
        return mobs.method_34992(random);
    }
}
