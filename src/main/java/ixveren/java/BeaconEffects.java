/*
 * Applies the effects of custom beacon pyramids and answers questions about which beacons cover a
 * position. applyAmbientEffects takes a pyramid ScanResult, gathers players with playersInRange
 * and branches on the material's effect type to refresh status effects, place blocks, play sounds,
 * spawn mobs or spread blight. It also records each beacon's radius in KNOWN_BEACON_RADIUS, which
 * the end-of-tick handler installed by register reads when updating bound compasses. The same
 * handler drops player binding points whose pyramid no longer qualifies. findActiveBeaconEffect
 * and isSpiderEyeSuppressed scan beacons in nearby chunks and cache their answers per chunk in
 * ConcurrentHashMaps for a limited number of ticks.
 */
package ixveren.java;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1267;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1559;
import net.minecraft.class_1560;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2580;
import net.minecraft.class_2586;
import net.minecraft.class_2818;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_4208;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_9291;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

public final class BeaconEffects {

    /**
     * Period used by shouldTick. If applyAmbientEffects runs only on those ticks, the 140-tick
     * effect duration outlasts the 80-tick gap by 60 ticks, so a refreshed effect does not lapse
     * between passes.
     */
    private static final int TICK_INTERVAL = 80;
    private static final int EFFECT_DURATION_TICKS = 140;

    /**
     * Passed through the four-argument refresh overload so NIGHT_VISION lasts 320 ticks instead of
     * the default 140.
     */
    private static final int NIGHT_VISION_DURATION_TICKS = 320;

    private BeaconEffects() {}

    /**
     * Call once at startup; each call adds another END_SERVER_TICK listener, so a second call
     * would run the compass and binding checks twice per tick.
     */
    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(BeaconEffects::btwo$validateBindingPoints);
    }

    /**
     * True on one tick in every 80. For example, a method_8510() value of 160 leaves remainder 0
     * and returns true, while 161 returns false. This lets callers throttle beacon work to one
     * pass per TICK_INTERVAL.
     */
    public static boolean shouldTick(class_3218 level) {
        return level.method_8510() % TICK_INTERVAL == 0L;
    }

    // Radius -2 reaches every online player, -1 every player in the same dimension.
    public static List<class_3222> playersInRange(class_3218 level, class_2338 center, int radius) {
        List<class_3222> result = new ArrayList<>();
        // Returns an empty list when method_8503 gives null, so callers can loop without a null
        // check.
        if (level.method_8503() == null) return result;
        // Walks every player on the server, not just this level. The cross-dimension sentinel adds
        // them all unconditionally; otherwise players in another level are skipped by reference
        // comparison.
        for (class_3222 sp : level.method_8503().method_3760().method_14571()) {
            if (radius == BeaconMaterials.UNLIMITED_CROSS_DIM) {
                result.add(sp);
            } else {
                if (sp.method_37908() != level) continue;
                // For a finite radius only the horizontal offsets are tested through withinSquare,
                // so height never excludes a player.
                if (radius != BeaconMaterials.UNLIMITED_SAME_DIM && !withinSquare(center, sp.method_24515(), radius)) continue;
                result.add(sp);
            }
        }
        return result;
    }

    /**
     * Square test on method_10263 and method_10260 only, inclusive at the edge. With center (0,
     * 64, 0) and radius 10, the position (10, 0, -10) is inside and (11, 64, 0) is not. A negative
     * radius matches nothing, which is why callers handle the sentinels first.
     */
    public static boolean withinSquare(class_2338 center, class_2338 pos, int radius) {
        return Math.abs(pos.method_10263() - center.method_10263()) <= radius
            && Math.abs(pos.method_10260() - center.method_10260()) <= radius;
    }

    /**
     * Does nothing when the scanned material has no MaterialDef. The radius comes from the
     * material and the completed level and may be one of the negative unlimited sentinels, which
     * playersInRange and dimensionalTearingTick both honor.
     */
    public static void applyAmbientEffects(class_3218 level, class_2338 beaconPos,
                                            BeaconMaterials.ScanResult scan) {
        class_2248 material = scan.material();
        BeaconMaterials.MaterialDef def = BeaconMaterials.byBlock(material);
        if (def == null) return;

        int radius = BeaconMaterials.ambientRadius(material, scan.level());

        // Stored every pass, keyed by dimension and beaconPos. When a compass target's chunk is
        // not loaded, btwo$updateOneCompass falls back to this stored radius.
        rememberBeaconRadius(level.method_27983(), beaconPos, radius);

        List<class_3222> inRange = playersInRange(level, beaconPos, radius);

        switch (def.effect()) {
            case FIRE_RESISTANCE -> {
                for (class_3222 p : inRange) {
                    refresh(p, class_1294.field_5918, 0);
                }
                // Sits outside the player loop, so the pyramid is treated on every pass even when
                // no player is in range.
                ignitePyramid(level, beaconPos, scan.level());
            }
            case POISON_NAUSEA -> {
                for (class_3222 p : inRange) {
                    // Players who pass isWearingFullSoulforgedSteelArmor get neither effect. Each
                    // skip and each application is logged at info level, once per player per pass.
                    if (isWearingFullSoulforgedSteelArmor(p)) {
                        BetterThanWolvesTilling.LOGGER.info(
                            "[better-than-ocelots] [beacon-debug] Poison&Nausea SKIPPED for {} - wearing full Soulforged Steel (Netherite) armor (immunity).",
                            p.method_5477().getString());
                        continue;
                    }
                    BetterThanWolvesTilling.LOGGER.info(
                        "[better-than-ocelots] [beacon-debug] Poison&Nausea APPLYING to {} (radius={}, playerPos={}, beaconPos={})",
                        p.method_5477().getString(), radius, p.method_24515(), beaconPos);
                    refresh(p, class_1294.field_5899, 0);
                    refresh(p, class_1294.field_5916, 0);
                }
            }
            case NIGHT_VISION -> {
                for (class_3222 p : inRange) {
                    refresh(p, class_1294.field_5925, 0, NIGHT_VISION_DURATION_TICKS);
                }
            }
            case HASTE -> {
                for (class_3222 p : inRange) {
                    refresh(p, class_1294.field_5917, 0);
                }
            }
            case TRUE_SIGHT -> {
                for (class_3222 p : inRange) {
                    // Only spawns particles around the player; no status effect is applied for
                    // TRUE_SIGHT.
                    trueSightTick(level, p);
                }
            }
            case COMPANION_CUBE -> {
                for (class_3222 p : inRange) {
                    // Each player in range has a 1-in-4 chance per pass, from nextInt(4) == 0, of
                    // the sound playing at their position.
                    if (RANDOM.nextInt(4) == 0) {
                        level.method_8396(null, p.method_24515(),
                            class_3417.field_19149, class_3419.field_15256, 0.5F, 0.8F);
                    }
                }
            }
            case DIMENSIONAL_TEARING -> {
                // Gets the already-filtered player list and the raw radius, so it can skip its own
                // square check for the unlimited sentinels.
                dimensionalTearingTick(level, beaconPos, scan.level(), radius, inRange);
            }
            case FORTUNE -> {
                for (class_3222 p : inRange) {
                    refresh(p, BeaconStatusEffects.FORTUNE, 0);
                }
            }
            case LOOTING -> {
                for (class_3222 p : inRange) {
                    refresh(p, BeaconStatusEffects.LOOTING, 0);
                }
            }
            // Effect types without a case here, SPIDER_EYE among them, do nothing in this pass;
            // SPIDER_EYE is queried through isSpiderEyeSuppressed instead.
            default -> {
            }
        }

        // Keyed on the material rather than the effect type, so blight runs after whatever the
        // switch did for that material.
        if (BeaconMaterials.isSoulforgedSteel(material)) {
            blightTick(level, beaconPos, scan.level());
        }
    }

    private static void refresh(class_3222 player, class_6880<class_1291> effect,
                                 int amplifier) {
        // Default duration overload of 140 ticks; the amplifier is passed through unchanged.
        refresh(player, effect, amplifier, EFFECT_DURATION_TICKS);
    }

    private static void refresh(class_3222 player, class_6880<class_1291> effect,
                                 int amplifier, int durationTicks) {
        // Called again on each pass with a fresh duration. Once a player leaves range no further
        // calls come from here, so the last call bounds how long the effect is fed by this beacon.
        player.method_6092(new class_1293(effect, durationTicks, amplifier, true, true, true));
    }

    /**
     * Each of the four slots must hold its specific item; an empty or different item in any slot
     * returns false.
     */
    public static boolean isWearingFullSoulforgedSteelArmor(class_3222 player) {
        return player.method_6118(class_1304.field_6169).method_31574(class_1802.field_22027)
            && player.method_6118(class_1304.field_6174).method_31574(class_1802.field_22028)
            && player.method_6118(class_1304.field_6172).method_31574(class_1802.field_22029)
            && player.method_6118(class_1304.field_6166).method_31574(class_1802.field_22030);
    }

    /**
     * For each layer n from 1 to completedLevel, it covers a (2n+1) by (2n+1) square centered on
     * the beacon at height beaconY - n + 1. It places the field_10036 default state only where the
     * position passes method_8477 and method_26215. Example: with the beacon at y = 70 and
     * completedLevel 2, it checks a 3x3 at y = 70 and a 5x5 at y = 69. A level of zero or less
     * does nothing.
     */
    private static void ignitePyramid(class_3218 level, class_2338 beaconPos, int completedLevel) {
        for (int layer = 1; layer <= completedLevel; layer++) {
            int y = beaconPos.method_10264() - layer;
            for (int dx = -layer; dx <= layer; dx++) {
                for (int dz = -layer; dz <= layer; dz++) {
                    class_2338 above = new class_2338(beaconPos.method_10263() + dx, y + 1, beaconPos.method_10260() + dz);
                    if (level.method_8477(above) && level.method_8320(above).method_26215()) {
                        level.method_8501(above, class_2246.field_10036.method_9564());
                    }
                }
            }
        }
    }

    /**
     * Process-wide flag, so the activation message is logged once per launch rather than once per
     * pass or per beacon.
     */
    private static boolean btwoLoggedDimensionalTearing = false;

    /**
     * Returns early at class_1267.field_5801 difficulty or when no player is in range. Candidates
     * are sampled around randomly chosen in-range players rather than around the beacon, then
     * filtered by distance, the beacon square and loaded state.
     */
    private static void dimensionalTearingTick(class_3218 level, class_2338 beaconPos, int tier,
                                                int radius, List<class_3222> inRange) {
        if (level.method_8407() == class_1267.field_5801) return;
        if (inRange.isEmpty()) return;

        boolean inTheEnd = level.method_27983().equals(class_1937.field_25181);

        if (!btwoLoggedDimensionalTearing) {
            btwoLoggedDimensionalTearing = true;
            BetterThanWolvesTilling.LOGGER.info(
                "[better-than-ocelots] [beacon-debug] Dimensional Tearing spawner ACTIVE at {} (tier={}, radius={}, playersInRange={}, dimension={}). Logged once per launch - if this line is absent, no Ender Block beacon is being detected as active at all.",
                beaconPos, tier, radius, inRange.size(), level.method_27983().method_29177());
        }

        // Attempts scale with tier, with a floor of one tier: tier 3 gives 3 * 12 = 36 attempts,
        // while tier 0 still gives 12. Each attempt spawns at most one mob.
        int attempts = Math.max(1, tier) * SPAWN_ATTEMPTS_PER_TIER;
        for (int i = 0; i < attempts; i++) {
            // A new anchor is drawn on each attempt, so with several players in range the attempts
            // are spread among them.
            class_3222 anchor = inRange.get(RANDOM.nextInt(inRange.size()));
            class_2338 anchorPos = anchor.method_24515();

            class_2338 candidate = btwo$randomSpawnCandidate(anchorPos);

            // Keep spawns from appearing right next to the player.
            if (candidate.method_10262(anchorPos) < (double) (SPAWN_MIN_DISTANCE * SPAWN_MIN_DISTANCE)) continue;

            // The distance check above compares method_10262 against 8 * 8 = 64. Here candidates
            // must also fall inside the beacon's own square; negative radii, the unlimited
            // sentinels, skip that test.
            if (radius >= 0 && !withinSquare(beaconPos, candidate, radius)) continue;
            if (!level.method_8477(candidate)) continue;

            // In the field_25181 dimension a coin flip sends about half the attempts to the
            // endermite path; everywhere else only the enderman path is tried.
            if (inTheEnd && RANDOM.nextBoolean()) {
                btwo$trySpawnEndermite(level, candidate, tier);
            } else {
                btwo$trySpawnEnderman(level, candidate, tier);
            }
        }
    }

    /**
     * Uniform offset around the anchor. X and Z each fall in [-24, 24] through nextInt(49) - 24,
     * and Y falls in [-8, 8] through nextInt(17) - 8.
     */
    private static class_2338 btwo$randomSpawnCandidate(class_2338 anchor) {
        int h = SPAWN_SAMPLE_HORIZONTAL;
        int v = SPAWN_SAMPLE_VERTICAL;
        int dx = RANDOM.nextInt(h * 2 + 1) - h;
        int dy = RANDOM.nextInt(v * 2 + 1) - v;
        int dz = RANDOM.nextInt(h * 2 + 1) - h;
        return anchor.method_10069(dx, dy, dz);
    }

    /**
     * Checks run in order and stop at the first failure: three clear blocks from pos, a dark spot
     * on a sturdy floor, then fewer than LOCAL_CAP_BASE + tier class_1560 entities within 24.
     * Example: tier 2 allows spawning until 4 are nearby.
     */
    private static void btwo$trySpawnEnderman(class_3218 level, class_2338 pos, int tier) {
        if (!btwo$hasHeadroom(level, pos, 3)) return;
        if (!btwo$isDarkSturdySpot(level, pos)) return;

        int cap = LOCAL_CAP_BASE + tier;
        if (btwo$countNearby(level, class_1560.class, pos) >= cap) return;

        class_1560 enderman = class_1299.field_6091.method_5883(level);
        // A null result from method_5883 quietly skips the attempt.
        if (enderman == null) return;
        // The mob is centered on the block with +0.5 on both horizontal axes, a random first angle
        // in [0, 360) and 0 for the second.
        enderman.method_5808(pos.method_10263() + 0.5D, pos.method_10264(), pos.method_10260() + 0.5D,
            RANDOM.nextFloat() * 360.0F, 0.0F);
        level.method_8649(enderman);
    }

    /**
     * Mirrors btwo$trySpawnEnderman but needs only two clear blocks and counts class_1559 against
     * its own cap, so each kind has a separate cap.
     */
    private static void btwo$trySpawnEndermite(class_3218 level, class_2338 pos, int tier) {
        if (!btwo$hasHeadroom(level, pos, 2)) return;
        if (!btwo$isDarkSturdySpot(level, pos)) return;

        int cap = LOCAL_CAP_BASE + tier;
        if (btwo$countNearby(level, class_1559.class, pos) >= cap) return;

        class_1559 endermite = class_1299.field_6128.method_5883(level);
        if (endermite == null) return;
        endermite.method_5808(pos.method_10263() + 0.5D, pos.method_10264(), pos.method_10260() + 0.5D,
            RANDOM.nextFloat() * 360.0F, 0.0F);
        // Called before method_8649 adds the mob to the level.
        endermite.method_5971();
        level.method_8649(endermite);
    }

    /**
     * Tests offsets 0 through blocks - 1 through method_10086. With blocks = 3 that covers pos and
     * the next two positions; any non-empty one returns false.
     */
    private static boolean btwo$hasHeadroom(class_3218 level, class_2338 pos, int blocks) {
        for (int i = 0; i < blocks; i++) {
            if (!level.method_8320(pos.method_10086(i)).method_26215()) return false;
        }
        return true;
    }

    /**
     * The block from method_10074 must pass method_26206 for field_11036, and the method_22346
     * value, read with level.method_8594(), must be 7 or less. isHostileSpawnableSpot passes 0
     * there instead.
     */
    private static boolean btwo$isDarkSturdySpot(class_3218 level, class_2338 pos) {
        class_2338 below = pos.method_10074();
        if (!level.method_8320(below).method_26206(level, below, class_2350.field_11036)) return false;

        return level.method_22346(pos, level.method_8594()) <= 7;
    }

    private static <T extends class_1297> int btwo$countNearby(
            class_3218 level, Class<T> type, class_2338 pos) {
        return level.method_18467(type,
            new class_238(pos).method_1014(LOCAL_CAP_RADIUS)).size();
    }
    private static final double LOCAL_CAP_RADIUS = 24.0D;

    /**
     * One unseeded java.util.Random is shared by all sampling in this class, so results differ
     * from run to run.
     */
    private static final Random RANDOM = new Random();

    /**
     * Compared squared against method_10262, as 64.
     */
    private static final int SPAWN_MIN_DISTANCE = 8;

    /**
     * Half-widths of the sampling box in btwo$randomSpawnCandidate.
     */
    private static final int SPAWN_SAMPLE_HORIZONTAL = 24;
    private static final int SPAWN_SAMPLE_VERTICAL = 8;

    /**
     * Multiplied by max(1, tier) to get attempts per pass.
     */
    private static final int SPAWN_ATTEMPTS_PER_TIER = 12;

    /**
     * The local cap is this base plus tier, counted within LOCAL_CAP_RADIUS of the candidate.
     */
    private static final int LOCAL_CAP_BASE = 2;

    /**
     * Runs both highlights for one player per pass; nothing carries over between calls.
     */
    private static void trueSightTick(class_3218 level, class_3222 player) {
        darkSpotHighlight(level, player);
        spawnChunkHighlight(level, player);
    }

    /**
     * Samples 12 random positions within ±8 on X and Z and ±4 on Y of the player, and puts one
     * particle on each that qualifies. Over repeated passes, qualifying spots near the player get
     * marked at random.
     */
    private static void darkSpotHighlight(class_3218 level, class_3222 player) {
        class_2338 origin = player.method_24515();

        for (int i = 0; i < 12; i++) {
            int dx = RANDOM.nextInt(17) - 8;
            int dy = RANDOM.nextInt(9) - 4;
            int dz = RANDOM.nextInt(17) - 8;
            class_2338 pos = origin.method_10069(dx, dy, dz);

            // Unloaded positions are skipped before any block state is read.
            if (!level.method_8477(pos)) continue;
            if (!isHostileSpawnableSpot(level, pos)) continue;

            level.method_14199(
                class_2398.field_23114,
                pos.method_10263() + 0.5D, pos.method_10264() + 0.2D, pos.method_10260() + 0.5D,
                1, 0.1D, 0.1D, 0.1D, 0.0D);
        }
    }

    /**
     * Needs pos and its method_10084 neighbour to both be empty, a floor passing method_26206 on
     * field_11036, and a method_22346 value of 7 or less with 0 as the second argument.
     */
    private static boolean isHostileSpawnableSpot(class_3218 level, class_2338 pos) {
        if (!level.method_8320(pos).method_26215() || !level.method_8320(pos.method_10084()).method_26215()) return false;
        if (!level.method_8320(pos.method_10074()).method_26206(level, pos.method_10074(), class_2350.field_11036)) return false;
        return level.method_22346(pos, 0) <= 7;
    }

    // Marks the spawn chunk and the chunks around it with particles.
    private static void spawnChunkHighlight(class_3218 level, class_3222 player) {
        // Skipped when the player's method_10262 from method_43126 exceeds 48400.
        class_2338 spawn = level.method_43126();
        if (player.method_24515().method_10262(spawn) > 48400.0D) return;

        // Shifting right by 4 turns block coordinates into chunk coordinates and floors negatives:
        // x = 17 gives chunk 1, x = -1 gives chunk -1.
        int centerChunkX = spawn.method_10263() >> 4;
        int centerChunkZ = spawn.method_10260() >> 4;
        int half = 8;
        // Every particle uses this one height, method_8615() + 5, regardless of the terrain in
        // each chunk.
        int y = level.method_8615() + 5;

        // Ten random chunks per pass, drawn from a 17 by 17 grid with offsets -8 to 8 around the
        // center chunk; repeats are possible.
        for (int i = 0; i < 10; i++) {
            int cdx = RANDOM.nextInt(half * 2 + 1) - half;
            int cdz = RANDOM.nextInt(half * 2 + 1) - half;
            int chunkX = centerChunkX + cdx;
            int chunkZ = centerChunkZ + cdz;

            // Adding 8 to the chunk's first block centers the particle in the chunk: chunkX = 2
            // gives 32 + 8 = 40.
            double px = (chunkX << 4) + 8.0D;
            double pz = (chunkZ << 4) + 8.0D;

            // Three particle kinds: one for the center chunk, one for the outer ring where either
            // offset is ±8, and one for the rest. For example, offset (8, 3) is on the ring and
            // (7, 7) is inside.
            if (cdx == 0 && cdz == 0) {
                level.method_14199(class_2398.field_11240, px, y, pz, 1, 0.0D, 0.0D, 0.0D, 0.0D);
            } else if (Math.abs(cdx) == half || Math.abs(cdz) == half) {
                level.method_14199(class_2398.field_22246, px, y, pz, 1, 0.0D, 0.0D, 0.0D, 0.0D);
            } else {
                level.method_14199(class_2398.field_11249, px, y, pz, 1, 0.0D, 0.0D, 0.0D, 0.0D);
            }
        }
    }

    /**
     * Null can mean either that nothing usable was found or that the lookup has not run yet, hence
     * the separate flag below.
     */
    private static class_2248 btwoBlightBlock = null;
    private static boolean btwoBlightLookedUp = false;

    // Looked up once; the blight block comes from another mod and may be missing.
    private static class_2248 btwo$blightBlock() {
        if (!btwoBlightLookedUp) {
            btwoBlightLookedUp = true;
            // Looks up btwr:blight through method_10223 on field_41175. A result equal to
            // class_2246.field_10124 is handled the same as null.
            class_2248 b = class_7923.field_41175.method_10223(
                class_2960.method_60655("btwr", "blight"));
            btwoBlightBlock = (b != null && b != class_2246.field_10124) ? b : null;
            if (btwoBlightBlock == null) {
                BetterThanWolvesTilling.LOGGER.info(
                    "[better-than-ocelots] [beacon-debug] btwr:blight not found - Soulforged Steel Blight is disabled.");
            }
        }
        return btwoBlightBlock;
    }

    /**
     * Converts at most one block per pass. It picks a random column within blightRadiusForLevel of
     * the beacon and a random height, and replaces the block only if it is field_10219.
     * blightRadiusForLevel must not be negative: -1 gives nextInt(-1), which throws
     * IllegalArgumentException. Radius 5 gives offsets -5 to 5.
     */
    private static void blightTick(class_3218 level, class_2338 beaconPos, int completedLevel) {
        class_2248 blight = btwo$blightBlock();
        if (blight == null) return;

        int radius = BeaconMaterials.blightRadiusForLevel(completedLevel);

        int x = beaconPos.method_10263() + RANDOM.nextInt(radius * 2 + 1) - radius;
        int z = beaconPos.method_10260() + RANDOM.nextInt(radius * 2 + 1) - radius;
        // The height runs from method_31607 inclusive to method_31600 exclusive, and needs the
        // second to be greater, since nextInt requires a positive bound.
        int y = level.method_31607() + RANDOM.nextInt(level.method_31600() - level.method_31607());

        class_2338 pos = new class_2338(x, y, z);
        if (!level.method_8477(pos)) return;
        if (level.method_8320(pos).method_27852(class_2246.field_10219)) {
            level.method_8501(pos, blight.method_9564());
        }
    }

    /**
     * Per-chunk answers keyed by dimension id plus class_1923.method_8331 of the chunk
     * coordinates. Stale entries are overwritten on the next query and never removed.
     */
    private static final Map<String, SpiderEyeCacheEntry> SPIDER_EYE_CACHE = new ConcurrentHashMap<>();

    private static final int SPIDER_EYE_CACHE_TICKS = 100;

    private record SpiderEyeCacheEntry(boolean suppressed, long computedAtTick) {}

    /**
     * Reuses a cached answer while it is under 100 ticks old: computed at 1000, a query at 1099
     * reuses it and one at 1100 recomputes. Each position in a chunk shares the answer computed
     * for whichever position asked first.
     */
    public static boolean isSpiderEyeSuppressed(class_3218 level, class_2338 pos) {
        String chunkKey = level.method_27983().method_29177() + "|"
            + class_1923.method_8331(pos.method_10263() >> 4, pos.method_10260() >> 4);
        long now = level.method_8510();
        SpiderEyeCacheEntry cached = SPIDER_EYE_CACHE.get(chunkKey);
        if (cached != null && now - cached.computedAtTick() < SPIDER_EYE_CACHE_TICKS) {
            return cached.suppressed();
        }
        boolean suppressed = btwo$computeSpiderEyeSuppressed(level, pos);
        SPIDER_EYE_CACHE.put(chunkKey, new SpiderEyeCacheEntry(suppressed, now));
        return suppressed;
    }

    /**
     * Returns true at the first beacon that is active, has an unobstructed path, has the
     * SPIDER_EYE effect and covers pos in its square.
     */
    private static boolean btwo$computeSpiderEyeSuppressed(class_3218 level, class_2338 pos) {
        for (class_2580 beacon : nearbyActiveBeacons(level, pos, BeaconMaterials.EVENT_SEARCH_RADIUS)) {
            BeaconMaterials.ScanResult scan = BeaconMaterials.scanPyramid(level, beacon.method_11016());
            if (!scan.isActive()) continue;

            if (!BeaconMaterials.hasUnobstructedPath(level, beacon.method_11016())) continue;
            BeaconMaterials.MaterialDef def = BeaconMaterials.byBlock(scan.material());
            if (def == null || def.effect() != BeaconMaterials.EffectType.SPIDER_EYE) continue;
            int radius = BeaconMaterials.ambientRadius(scan.material(), scan.level());
            if (withinSquare(beacon.method_11016(), pos, radius)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Works like SPIDER_EYE_CACHE but is keyed by dimension, chunk X,Z text and effect type. A
     * null result is cached too, wrapped in a non-null record, since ConcurrentHashMap rejects
     * null values.
     */
    private static final Map<String, EffectCacheEntry> EFFECT_CACHE = new ConcurrentHashMap<>();

    private static final int EFFECT_CACHE_TICKS = 40;

    /**
     * Compasses are updated when method_30002's method_8510 is a multiple of 10.
     */
    private static final int COMPASS_CHECK_INTERVAL = 10;

    private record EffectCacheEntry(BeaconMaterials.ScanResult result, long computedAtTick) {}

    /**
     * Answers, including null, are reused for every position in the chunk for under 40 ticks. The
     * chunk part uses >> 4, so x = -5 falls in chunk -1.
     */
    public static BeaconMaterials.ScanResult findActiveBeaconEffectCached(
            class_3218 level, class_2338 pos, BeaconMaterials.EffectType effectType) {
        String key = level.method_27983().method_29177() + "|"
            + (pos.method_10263() >> 4) + "," + (pos.method_10260() >> 4) + "|" + effectType;
        long now = level.method_8510();
        EffectCacheEntry cached = EFFECT_CACHE.get(key);
        if (cached != null && now - cached.computedAtTick() < EFFECT_CACHE_TICKS) {
            return cached.result();
        }
        BeaconMaterials.ScanResult result = findActiveBeaconEffect(level, pos, effectType);
        EFFECT_CACHE.put(key, new EffectCacheEntry(result, now));
        return result;
    }

    // Returns the highest-level active beacon with the given effect that covers pos, or null.
    public static BeaconMaterials.ScanResult findActiveBeaconEffect(
            class_3218 level, class_2338 pos, BeaconMaterials.EffectType effectType) {
        // Ties keep the first beacon found, since only a strictly higher level replaces best.
        BeaconMaterials.ScanResult best = null;
        for (class_2580 beacon : nearbyActiveBeacons(level, pos, BeaconMaterials.EVENT_SEARCH_RADIUS)) {
            class_2338 beaconPos = beacon.method_11016();

            // The path check runs before scanPyramid, so obstructed beacons are never scanned.
            if (!BeaconMaterials.hasUnobstructedPath(level, beaconPos)) continue;
            BeaconMaterials.ScanResult scan = BeaconMaterials.scanPyramid(level, beaconPos);
            if (!scan.isActive()) continue;
            BeaconMaterials.MaterialDef def = BeaconMaterials.byBlock(scan.material());
            if (def == null || def.effect() != effectType) continue;
            int radius = BeaconMaterials.ambientRadius(scan.material(), scan.level());
            if (!withinSquare(beaconPos, pos, radius)) continue;
            if (best == null || scan.level() > best.level()) best = scan;
        }
        return best;
    }

    /**
     * Collects every class_2580 block entity in loaded chunks overlapping center ± maxRadius, with
     * no activity check; callers scan each one. Whole chunks are taken, so beacons up to a chunk
     * beyond maxRadius can appear. Center x = 100 with radius 40 gives chunks 3 through 8.
     */
    public static List<class_2580> nearbyActiveBeacons(
            class_3218 level, class_2338 center, int maxRadius) {
        List<class_2580> result = new ArrayList<>();
        int minChunkX = (center.method_10263() - maxRadius) >> 4;
        int maxChunkX = (center.method_10263() + maxRadius) >> 4;
        int minChunkZ = (center.method_10260() - maxRadius) >> 4;
        int maxChunkZ = (center.method_10260() + maxRadius) >> 4;
        for (int cx = minChunkX; cx <= maxChunkX; cx++) {
            for (int cz = minChunkZ; cz <= maxChunkZ; cz++) {
                // Unloaded chunks are skipped rather than loaded, so beacons in them are not
                // found.
                if (!level.method_8393(cx, cz)) continue;
                class_2818 chunk = level.method_8497(cx, cz);

                for (class_2586 be :
                        chunk.method_12214().values()) {
                    if (be instanceof class_2580 beacon) {
                        result.add(beacon);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Radius last seen per beacon, keyed by dimension and position. It is written by
     * applyAmbientEffects and btwo$updateOneCompass, and removed when a tracked beacon turns out
     * unusable.
     */
    private static final Map<class_4208, Integer> KNOWN_BEACON_RADIUS = new ConcurrentHashMap<>();

    public static void rememberBeaconRadius(
            class_5321<class_1937> dimension, class_2338 beaconPos, int radius) {
        // method_10062 is applied to beaconPos before it becomes part of the key; the stored
        // radius may be a negative sentinel.
        KNOWN_BEACON_RADIUS.put(class_4208.method_19443(dimension, beaconPos.method_10062()), radius);
    }
    /**
     * Visits every slot below method_5439 of each online player's inventory and passes each
     * field_8251 stack to btwo$updateOneCompass.
     */
    private static void btwo$updateBoundCompasses(MinecraftServer server) {
        for (class_3222 player : server.method_3760().method_14571()) {
            class_1661 inv = player.method_31548();
            for (int i = 0; i < inv.method_5439(); i++) {
                class_1799 stack = inv.method_5438(i);
                if (stack.method_31574(class_1802.field_8251)) {
                    btwo$updateOneCompass(server, player, stack);
                }
            }
        }
    }

    /**
     * Needs a class_9291 component with a present target. If the target chunk is loaded, the
     * target is rescanned; an unusable pyramid unbinds the compass, but only when the map already
     * knows the target. A usable one stores a fresh radius. If the chunk is unloaded, the stored
     * radius is used, and with none nothing happens.
     */
    private static void btwo$updateOneCompass(MinecraftServer server, class_3222 player, class_1799 compass) {
        class_9291 tracker = compass.method_57824(class_9334.field_49614);
        if (tracker == null) return;
        if (!tracker.comp_2402().isPresent()) return;

        class_4208 target = tracker.comp_2402().get();

        Integer radius = KNOWN_BEACON_RADIUS.get(target);

        class_3218 targetLevel = server.method_3847(target.comp_2207());
        if (targetLevel != null && targetLevel.method_8477(target.comp_2208())) {

            boolean hasBeacon = targetLevel.method_8320(target.comp_2208())
                .method_27852(class_2246.field_10327);

            // INACTIVE stands in when no field_10327 block is there, so usable is false without a
            // scan.
            BeaconMaterials.ScanResult scan = hasBeacon
                ? BeaconMaterials.scanPyramid(targetLevel, target.comp_2208())
                : BeaconMaterials.ScanResult.INACTIVE;
            boolean usable = scan.isActive()
                && !BeaconMaterials.isGlass(scan.material())
                && BeaconMaterials.hasUnobstructedPath(targetLevel, target.comp_2208());

            if (!usable) {
                if (radius == null) {
                    return;
                }

                // The beacon this compass was bound to is gone; unbind it.
                KNOWN_BEACON_RADIUS.remove(target);
                compass.method_57379(class_9334.field_49614,
                    new class_9291(Optional.empty(), true));
                return;
            }

            // Recomputed from the live scan on each check, so a pyramid rebuilt to another level
            // changes the range right away.
            radius = BeaconMaterials.ambientRadius(scan.material(), scan.level());
            KNOWN_BEACON_RADIUS.put(target, radius);
        }

        // Reached with null only when the target chunk is unloaded and no radius was ever
        // recorded.
        if (radius == null) return;

        boolean inRange = btwo$compassInRange(player, target, radius);

        // method_57379 is called only when comp_2403 differs from the new inRange value.
        if (tracker.comp_2403() != inRange) {
            compass.method_57379(class_9334.field_49614,
                new class_9291(
                    Optional.of(target), inRange));
        }
    }

    /**
     * The order matters: the cross-dimension sentinel first, then the dimension match, then the
     * same-dimension sentinel, then the square. For example, radius -1 with the player in another
     * dimension returns false.
     */
    private static boolean btwo$compassInRange(class_3222 player, class_4208 target, int radius) {
        if (radius == BeaconMaterials.UNLIMITED_CROSS_DIM) return true;
        if (!player.method_37908().method_27983().equals(target.comp_2207())) return false;
        if (radius == BeaconMaterials.UNLIMITED_SAME_DIM) return true;
        return withinSquare(target.comp_2208(), player.method_24515(), radius);
    }

    /**
     * Compass updates run every 10 ticks; binding points are checked every tick for every online
     * player.
     */
    private static void btwo$validateBindingPoints(MinecraftServer server) {
        if (server.method_30002().method_8510() % COMPASS_CHECK_INTERVAL == 0L) {
            btwo$updateBoundCompasses(server);
        }

        for (class_3222 player : server.method_3760().method_14571()) {
            BeaconBindingPoint binding = player.getAttachedOrElse(
                ModAttachments.BEACON_BINDING_POINT, BeaconBindingPoint.NONE);
            // Players still holding the BeaconBindingPoint.NONE default are skipped.
            if (!binding.isSet()) continue;

            String invalidReason = btwo$bindingPointInvalidReason(server, binding);
            if (invalidReason == null) continue;

            // Only clear the respawn point if it still points at the invalidated binding.
            class_2338 curRespawnPos = player.method_26280();
            class_5321<class_1937> curRespawnDim = player.method_26281();
            // Every part must match. A player whose respawn point has moved elsewhere keeps it and
            // loses only the binding.
            boolean clearingRespawn = curRespawnPos != null
                && curRespawnPos.equals(binding.pos())
                && curRespawnDim != null
                && curRespawnDim.equals(binding.dimension());

            BetterThanWolvesTilling.LOGGER.info(
                "[better-than-ocelots] [beacon-debug] Binding Point INVALIDATED ({}) for {}: bindingPos={} bindingDim={} currentRespawnPos={} currentRespawnDim={} willClearRespawnField={}",
                invalidReason, player.method_5477().getString(), binding.pos(), binding.dimension().method_29177(),
                curRespawnPos, curRespawnDim == null ? "null" : curRespawnDim.method_29177(), clearingRespawn);

            // Cleared whether or not the respawn is touched, so this player is not checked again
            // until a new binding is set.
            player.setAttached(ModAttachments.BEACON_BINDING_POINT, BeaconBindingPoint.NONE);
            if (clearingRespawn) {
                player.method_26284(null, null, 0.0F, false, false);
            }
        }
    }

    // Returns why the binding point is no longer valid, or null if it still is.
    private static String btwo$bindingPointInvalidReason(MinecraftServer server, BeaconBindingPoint binding) {
        // Returns the first failing reason in order. An unloaded dimension or chunk also counts as
        // invalid, so the binding is dropped even when the beacon itself is intact.
        class_3218 bindingLevel = server.method_3847(binding.dimension());
        if (bindingLevel == null) return "binding dimension not loaded";

        // The stored position is shifted by method_10074, the same call btwo$isDarkSturdySpot uses
        // to get the block below.
        class_2338 beaconPos = binding.pos().method_10074();
        if (!bindingLevel.method_8477(beaconPos)) return "beacon chunk not loaded";

        if (!bindingLevel.method_8320(beaconPos).method_27852(class_2246.field_10327)) {
            return "no Beacon block at stored position";
        }

        if (!BeaconMaterials.hasUnobstructedPath(bindingLevel, beaconPos)) {
            return "no clear path to sky/bedrock";
        }

        BeaconMaterials.ScanResult scan = BeaconMaterials.scanPyramid(bindingLevel, beaconPos);
        // Any level above zero passes here. Unlike the compass check there is no glass exclusion,
        // but the material must pass isSoulforgedSteel.
        if (scan.level() <= 0) return "pyramid incomplete/broken";

        if (!BeaconMaterials.isSoulforgedSteel(scan.material())) {
            return "pyramid rebuilt from a different material";
        }

        return null;
    }
}
