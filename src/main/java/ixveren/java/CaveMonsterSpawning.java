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
 * Spawns hostile mobs in caves around players who are well below the surface, using the
 * biome's monster spawn list and the vanilla placement and spawn-rule checks.
 */
public final class CaveMonsterSpawning {

    private CaveMonsterSpawning() {}

    /** Every 40 ticks (two seconds). */
    private static final int INTERVAL_TICKS = 40;

    /** Attempts per player per pass. */
    private static final int ATTEMPTS_PER_PLAYER = 24;

    /** The horizontal band around the player, in blocks. */
    private static final int MIN_DISTANCE = 20;
    private static final int MAX_DISTANCE = 48;

    /** The vertical band tried around the player's own height. */
    private static final int SEARCH_BELOW = 24;
    private static final int SEARCH_ABOVE = 12;

    /** How far down from the chosen height to look for a floor. */
    private static final int FLOOR_SCAN_DEPTH = 8;

    /** No spawn when this many monsters are already within the radius. */
    private static final int LOCAL_MONSTER_CAP = 8;
    private static final double LOCAL_CAP_RADIUS = 32.0;

    /** A player within this many blocks of the heightmap top counts as on the surface. */
    private static final int SURFACE_TOLERANCE = 12;

    private static int tickCounter = 0;

    /** Statistics are logged every this many passes. */
    private static final int REPORT_EVERY = 30;
    private static int passCounter = 0;
    private static int statAttempts = 0;
    private static int statSpawned = 0;
    private static int statNoPocket = 0;
    private static int statCrowded = 0;
    private static int statBadBlock = 0;
    private static int statSpawnRules = 0;

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(CaveMonsterSpawning::onServerTick);
        BetterThanWolvesTilling.LOGGER.info("[{}] Cave monster spawner registered - hostile spawns underground, on the same terms as the surface spawner.", "better-than-ocelots");
    }

    /**
     * All counters are static, so they carry over between server starts within one process.
     */
    private static void onServerTick(MinecraftServer server) {
        tickCounter++;
        // Every world is handled on the same tick, on every 40th server tick.
        if (tickCounter % INTERVAL_TICKS != 0) return;

        for (class_3218 world : server.method_3738()) {
            if (!isSpawningAllowed(world)) continue;
            // This counts per world, so with three eligible worlds a report comes every 10
            // intervals instead of every 30.
            passCounter++;
            for (class_3222 player : world.method_18456()) {
                if (player.method_7325()) continue;
                trySpawnAround(world, player);
            }
        }
        report();
    }

    /** Not on Peaceful, and only with mob spawning enabled. */
    private static boolean isSpawningAllowed(class_3218 world) {
        if (world.method_8407() == class_1267.field_5801) return false;
        return world.method_8450().method_8355(class_1928.field_19390);
    }

    private static void trySpawnAround(class_3218 world, class_3222 player) {
        class_2338 playerPos = player.method_24515();

        // Only for players well below the surface.
        int surfaceAtPlayer = world.method_8624(class_2902.class_2903.field_13203, playerPos.method_10263(), playerPos.method_10260());
        // With the heightmap top at 70 and a tolerance of 12, only players below y 58 get spawns.
        if (playerPos.method_10264() >= surfaceAtPlayer - SURFACE_TOLERANCE) return;

        class_5819 random = world.method_8409();

        // Attempts are independent, so one pass can spawn several mobs around the same player.
        for (int attempt = 0; attempt < ATTEMPTS_PER_PLAYER; attempt++) {
            statAttempts++;

            class_2338 spawnPos = randomCavePos(world, playerPos, random);
            if (spawnPos == null) {
                statNoPocket++;
                continue;
            }

            trySpawnAt(world, spawnPos, random);
        }
    }

    /**
     * A random loaded position in the band, scanned downward for an unroofed-by-sky air block
     * with air above and a non-air block below.
     */
    private static class_2338 randomCavePos(class_3218 world, class_2338 playerPos, class_5819 random) {
        double angle = random.method_43058() * Math.PI * 2.0;
        // The distance is uniform in [20, 48), measured horizontally from the player's block.
        double distance = MIN_DISTANCE + random.method_43058() * (MAX_DISTANCE - MIN_DISTANCE);

        int x = playerPos.method_10263() + (int) Math.round(Math.cos(angle) * distance);
        int z = playerPos.method_10260() + (int) Math.round(Math.sin(angle) * distance);
        // nextInt(37) gives 0 to 36; subtracting 24 gives an offset from -24 to +12.
        int y = playerPos.method_10264() + random.method_43048(SEARCH_BELOW + SEARCH_ABOVE + 1) - SEARCH_BELOW;

        // Spawn in loaded chunks only.
        if (!world.method_8477(new class_2338(x, y, z))) return null;

        // Scans y down to y - 7, and the first matching block wins.
        for (int drop = 0; drop < FLOOR_SCAN_DEPTH; drop++) {
            class_2338 pos = new class_2338(x, y - drop, z);

            // Once method_31601 rejects the height, the attempt ends with no position and is
            // counted as no pocket.
            if (world.method_31601(pos.method_10264())) return null;

            // The floor only has to be non-air here; the placement check in trySpawnAt decides
            // whether the mob can stand on it.
            if (!world.method_8311(pos)
                && world.method_8320(pos).method_26215()
                && world.method_8320(pos.method_10084()).method_26215()
                && !world.method_8320(pos.method_10074()).method_26215()) {
                return pos;
            }
        }
        return null;
    }

    private static void trySpawnAt(class_3218 world, class_2338 spawnPos, class_5819 random) {
        // A one-block box grown by 32 on every side is a 65-block cube centred on the spawn block.
        class_238 box = new class_238(spawnPos).method_1014(LOCAL_CAP_RADIUS);
        // Only class_1588 entities count toward the cap.
        if (world.method_18467(class_1588.class, box).size() >= LOCAL_MONSTER_CAP) {
            statCrowded++;
            return;
        }

        Optional<class_5483.class_1964> pick = pickMonster(world, spawnPos, random);
        // An empty spawn list in the biome ends the attempt without touching any statistic.
        if (pick.isEmpty()) return;

        class_1299<?> type = pick.get().field_9389;
        // A second guard on the category that pickMonster already asked for.
        if (type.method_5891() != class_1311.field_6302) return;

        if (!class_1948.method_8662(world, spawnPos, world.method_8320(spawnPos), world.method_8316(spawnPos), type)) {
            statBadBlock++;
            return;
        }
        // The mob's box is centred on the block, at x + 0.5 and z + 0.5, and must be free of
        // collisions.
        if (!world.method_18026(type.method_58629(spawnPos.method_10263() + 0.5, spawnPos.method_10264(), spawnPos.method_10260() + 0.5))) {
            statBadBlock++;
            return;
        }

        if (!class_1317.method_20638(type, world, class_3730.field_16459, spawnPos, random)) {
            statSpawnRules++;
            return;
        }

        // The yaw is random in [0, 360); a spawn that does not yield a class_1308 is not counted.
        if (type.method_47821(world, spawnPos, class_3730.field_16459) instanceof class_1308 mob) {
            mob.method_36456(random.method_43057() * 360.0F);
            statSpawned++;
        }
    }

    /** A weighted pick from the biome's monster spawn entries. */
    private static Optional<class_5483.class_1964> pickMonster(class_3218 world, class_2338 spawnPos, class_5819 random) {
        class_6880<class_1959> biome = world.method_23753(spawnPos);
        class_6012<class_5483.class_1964> mobs = biome.comp_349().method_30966().method_31004(class_1311.field_6302);
        return mobs.method_34992(random);
    }

    private static void report() {
        // Reports once per 30 passes; with one world that is 1200 ticks, or one minute.
        if (passCounter < REPORT_EVERY) return;
        passCounter = 0;
        // With no attempts every statistic is already zero, so there is nothing to log or reset.
        if (statAttempts == 0) return;
        BetterThanWolvesTilling.LOGGER.info("[{}] Cave spawner: {} attempts -> {} spawned. Rejected: {} no air pocket, {} crowded, {} bad block, {} spawn rules.",
            "better-than-ocelots", statAttempts, statSpawned, statNoPocket, statCrowded, statBadBlock, statSpawnRules);
        statAttempts = 0;
        statSpawned = 0;
        statNoPocket = 0;
        statCrowded = 0;
        statBadBlock = 0;
        statSpawnRules = 0;
    }
}
