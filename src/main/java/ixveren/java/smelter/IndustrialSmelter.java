/*
 * Runs a multi-block lava smelter. It checks for a 3x3 pool with a deepslate floor and a 12-cell
 * glass and deepslate ring, counts extra layers stacked on top, and keeps every pool block in step
 * with one total level. Other code feeds per-level state by calling markSmelting, markLit,
 * reportBatch and the soul-charge methods. drain runs at the end of each world tick and empties
 * those marks, so callers must mark again every tick to stay active. Soul charges and stage live
 * in SmelterSouls: they fade one step at a time, are synced to nearby players, and charging past
 * the cap blows the smelter up. Bucket use on pool cells is caught in an early callback phase to
 * add or draw one level.
 */
package ixveren.java.smelter;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.bucket.ObsidianBuckets;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_2404;
import net.minecraft.class_243;
import net.minecraft.class_2498;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3486;
import net.minecraft.class_3610;
import net.minecraft.class_3619;
import net.minecraft.class_3620;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_4775;
import net.minecraft.class_4970;
import net.minecraft.class_5328;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

public final class IndustrialSmelter {
    /**
     * Number of ticks drain must see a centre marked as smelting before the pool loses one level.
     * The count is kept per centre in PROGRESS.
     */
    public static final int TICKS_PER_LEVEL = 3600;
    /**
     * Set once by register and null until it runs. The same holds for ICON.
     */
    public static class_2248 SMELTER_LAVA;
    public static class_1792 ICON;

    private IndustrialSmelter() {}

    //dx, dz, and 1 where the ring needs glass, 0 where it needs deepslate
    private static final int[][] RING = {
            {-2, -1, 0},{-2, 0, 1},{-2, 1, 0},
            {2, -1, 0},{2,  0, 1},{2,  1, 0},
            {-1, -2, 0},{0, -2, 1},{1, -2, 0},
            {-1,  2, 0},{0,  2, 1}, {1,  2, 0}
    };
    /**
     * Centres marked by markSmelting since the last end-of-tick. drain removes the whole set for
     * the level, so a centre only advances while it is marked again every tick.
     */
    private static final Map<class_3218, Set<class_2338>> SMELTING = new IdentityHashMap<>();
    /**
     * Centres marked by markLit. smoke takes the whole set every tick, even on ticks when it
     * spawns no particles, so marks never pile up.
     */
    private static final Map<class_3218, Set<class_2338>> LIT = new IdentityHashMap<>();
    /**
     * smoke only spawns particles when the game time is divisible by 2.
     */
    private static final int SMOKE_INTERVAL = 2;
    /**
     * Per-centre tick counter toward TICKS_PER_LEVEL. Entries are only reset to 0 and stay until
     * the server stops, so a centre that is not marked for a while keeps its partial count.
     */
    private static final Map<class_3218, Map<class_2338, Integer>> PROGRESS = new IdentityHashMap<>();
    /**
     * Centres whose soul stage is still moving toward its target. fade steps each one and drops it
     * once the target is reached.
     */
    private static final Map<class_3218, Set<class_2338>> FADING = new IdentityHashMap<>();
    /**
     * Per centre, the furnaces that called reportBatch during this tick. runBatches removes the
     * whole map every tick.
     */
    private static final Map<class_3218, Map<class_2338, Set<class_2338>>> BATCH_WAITING = new IdentityHashMap<>();
    /**
     * Centres where at least one reporting furnace flagged scrap this tick. The flag makes the
     * whole centre's batch use the scrap duration.
     */
    private static final Map<class_3218, Set<class_2338>> BATCH_SCRAP = new IdentityHashMap<>();
    /**
     * Furnaces whose batch finished in the latest runBatches. The map is cleared at the start of
     * each run, so batchDone reports true for one tick only.
     */
    private static final Map<class_3218, Map<class_2338, Set<class_2338>>> BATCH_DONE = new IdentityHashMap<>();
    /**
     * Ticks counted toward each centre's current batch. Entries are dropped when a centre is not
     * reported or has no soul charge.
     */
    private static final Map<class_3218, Map<class_2338, Integer>> BATCH_PROGRESS = new IdentityHashMap<>();
    /**
     * Last duration computed for each centre, read by batchTotal. Nothing here prunes it.
     */
    private static final Map<class_3218, Map<class_2338, Integer>> BATCH_TOTAL = new IdentityHashMap<>();
    /**
     * fade moves the stage by one step only when the game time is a multiple of this value.
     */
    public static final int FADE_STEP_TICKS = 5;
    private static final class_2960 SOUL_URN_ID = class_2960.method_60655("bwt", "soul_urn");
    /**
     * Cached result of soulUrn. It stays null, and the lookup is retried on each call, until the
     * id is in the item registry.
     */
    private static class_1792 soulUrn;
    /**
     * Phase id that register orders before the default phase, so the bucket handlers run ahead of
     * default-phase listeners.
     */
    private static final class_2960 EARLY = class_2960.method_60655("better-than-ocelots", "industrial_smelter_early");
    /**
     * Upper bound on layers, counting the base. It also limits the downward search in
     * centreOfPoolCell and the cleanup loop in setPool.
     */
    public static final int MAX_LAYERS = 16;
    /**
     * Batch length when charges are at the cap. Scrap takes twice as long, so 2400 ticks.
     */
    public static final int FULL_SOUL_ORE_TICKS = 1200;
    public static final int FULL_SOUL_SCRAP_TICKS = FULL_SOUL_ORE_TICKS * 2;
    public static final float OVERLOAD_POWER = 24.0f;
    public static final int OVERLOAD_RADIUS = 12;
    /**
     * Each point of a block's resistance counts as 1.2 blocks of extra distance in crater, so
     * tougher blocks survive closer to the blast.
     */
    private static final double RESISTANCE_REACH = 1.2;
    /**
     * syncInfused only runs when the game time is divisible by 10. SYNC_RANGE is the player
     * distance in blocks, compared squared.
     */
    public static final int SYNC_INTERVAL = 10;
    public static final int SYNC_RANGE = 128;

    /**
     * Must run once at start-up. It registers the lava block and icon item, hooks drain to the end
     * of every world tick, clears all per-level maps when the server stops, registers the infusion
     * payload, and puts both use handlers into the EARLY phase.
     */
    public static void register() {
        // The block's light level per state comes from SmelterLavaBlock.lightFor.
        SMELTER_LAVA = class_2378.method_10230(
                class_7923.field_41175,
                class_2960.method_60655("better-than-ocelots", "smelter_lava"),
                new SmelterLavaBlock(class_4970.class_2251.method_9637()
                        .method_31710(class_3620.field_16002).method_9629(-1.0f, 3.6E6f)
                        .method_42327().method_22488().method_50012(class_3619.field_15972).method_9626(class_2498.field_44608)
                        .method_9631(SmelterLavaBlock::lightFor).method_9640()));
        ICON = class_2378.method_10230(class_7923.field_41178,
                class_2960.method_60655("better-than-ocelots", "industrial_smelter"),
                new class_1792(new class_1792.class_1793()));
        ServerTickEvents.END_WORLD_TICK.register(IndustrialSmelter::drain);
        // The maps are keyed by level identity, so entries from a stopped server could never be
        // matched again. Clearing them drops every marker, counter and batch at once.
        ServerLifecycleEvents.SERVER_STOPPED.register(s -> {
            SMELTING.clear();
            LIT.clear();
            PROGRESS.clear();
            FADING.clear();
            BATCH_WAITING.clear();
            BATCH_SCRAP.clear();
            BATCH_DONE.clear();
            BATCH_PROGRESS.clear();
            BATCH_TOTAL.clear();
        });
        PayloadTypeRegistry.playS2C().register(SmelterInfusionPayload.TYPE, SmelterInfusionPayload.CODEC);
        // The ordering is added before registering so EARLY listeners fire before default-phase
        // ones and see bucket use first.
        UseBlockCallback.EVENT.addPhaseOrdering(EARLY, Event.DEFAULT_PHASE);
        UseBlockCallback.EVENT.register(EARLY, IndustrialSmelter::onUseBlock);
        UseItemCallback.EVENT.addPhaseOrdering(EARLY, Event.DEFAULT_PHASE);
        UseItemCallback.EVENT.register(EARLY, IndustrialSmelter::onUseItem);
        BetterThanWolvesTilling.LOGGER.info("[{}] Industrial Smelter registered - 9-level lava pool, {} ticks per level.", "better-than-ocelots", TICKS_PER_LEVEL);
    }

    private static boolean isDeepslate(class_2680 state) {
        return state.method_27852(class_2246.field_38420);
    }

    /**
     * A cell counts if it holds the smelter's own lava block. Otherwise it must be a class_2404
     * block whose fluid state passes both the method_15771 check and the field_15518 tag check.
     */
    private static boolean isPoolCell(class_2680 state) {
        if (state.method_26204() instanceof SmelterLavaBlock) return true;
        class_3610 fluid = state.method_26227();
        return state.method_26204() instanceof class_2404 && fluid.method_15771() && fluid.method_15767(class_3486.field_15518);
    }

    /**
     * Fails at the first bad cell. All 9 interior cells at centre height must be pool cells with
     * deepslate directly below each one. Then every RING cell at the same height must match its
     * flag. For example, {-2, 0, 1} needs glass two blocks toward -x. The four corner cells at
     * (±2, ±2) are never checked.
     */
    public static boolean isStructure(class_1937 level, class_2338 centre) {
        for (int dx = -1; dx <= 1; dx++)
            for (int dz = -1; dz <= 1; dz++) {
                if (!isPoolCell(level.method_8320(centre.method_10069(dx, 0, dz)))) return false;
                if (!isDeepslate(level.method_8320(centre.method_10069(dx, -1, dz)))) return false;
            }
        for (int[] ring : RING) {
            class_2680 state = level.method_8320(centre.method_10069(ring[0], 0, ring[1]));
            if (ring[2] == 1 ? !state.method_27852(class_2246.field_27115): !isDeepslate(state)) return false;
        }
        return true;
    }

    /**
     * The block directly above the furnace must itself be a ring block. Each RING offset of the
     * same kind is undone to get a candidate centre, and the first one that passes isStructure is
     * returned. Example: glass above the furnace with entry {2, 0, 1} gives a candidate two blocks
     * toward -x of that glass.
     */
    @Nullable
    public static class_2338 centreAboveFurnace(class_1937 level, class_2338 furnacePos) {
        class_2338 ringPos = furnacePos.method_10084();
        class_2680 above = level.method_8320(ringPos);
        boolean glass = above.method_27852(class_2246.field_27115);
        if (!glass && !isDeepslate(above)) return null;
        for (int[] ring : RING) {
            if ((ring[2] == 1) != glass) continue;
            class_2338 centre = ringPos.method_10069(-ring[0], 0, -ring[1]);
            if (isStructure(level, centre)) return centre;
        }
        return null;
    }

    /**
     * Same ring test as isStructure, applied to an upper layer's centre.
     */
    private static boolean ringComplete(class_1937 level, class_2338 layerCentre) {
        for (int[] ring : RING) {
            class_2680 state = level.method_8320(layerCentre.method_10069(ring[0], 0, ring[1]));
            if (ring[2] == 1 ? !state.method_27852(class_2246.field_27115) : !isDeepslate(state)) return false;
        }
        return true;
    }

    /**
     * Upper layers may be empty, so air is accepted along with pool cells.
     */
    private static boolean isUpperCell(class_2680 state) {
        return state.method_26215() || isPoolCell(state);
    }

    /**
     * Layer 0 is always counted and never checked here. Each layer above adds one while its ring
     * is complete and all 9 interior cells are air or pool. The count stops at the first failure
     * or at MAX_LAYERS. Example: a full ring at +1 and a broken one at +2 gives 2, even if +3 is
     * intact.
     */
    public static int layers(class_1937 level, class_2338 centre) {
        int layers = 1;
        while (layers < MAX_LAYERS) {
            class_2338 layerCentre = centre.method_10086(layers);
            if (!ringComplete(level, layerCentre)) break;
            boolean interiorOk = true;
            for (int dx = -1; dx <= 1 && interiorOk; dx++)
                for (int dz = -1; dz <= 1; dz++)
                    if (!isUpperCell(level.method_8320(layerCentre.method_10069(dx, 0, dz)))) {
                        interiorOk = false;
                        break;
                    }
            if (!interiorOk) break;
            layers++;
        }
        return layers;
    }

    /**
     * Total number of level units the stack can hold, FULL per layer.
     */
    public static int capacity(class_1937 level, class_2338 centre) {
        return layers(level, centre) * SmelterLavaBlock.FULL;
    }

    /**
     * Searches up to MAX_LAYERS below the cell and the 3x3 around it, returning the first valid
     * base in dy, dx, dz order. When dy > 0, the stack must have more than dy layers so the cell
     * really sits inside it. Example: a cell at offset (+1, 2, -1) from a base centre is found at
     * dy = 2 only if layers returns at least 3.
     */
    @Nullable
    public static class_2338 centreOfPoolCell(class_1937 level, class_2338 cell) {
        if (!isUpperCell(level.method_8320(cell))) return null;
        for (int dy = 0; dy < MAX_LAYERS; dy++)
            for (int dx = -1; dx <= 1; dx++)
                for (int dz = -1; dz <= 1; dz++) {
                    class_2338 centre = cell.method_10069(dx, -dy, dz);
                    if (isStructure(level, centre) && (dy == 0 || layers(level, centre) > dy)) return centre;
                }
        return null;
    }

    /**
     * The smelter lava block reports its LEVEL property. Any other pool cell counts as a full
     * layer, and anything else counts as 0.
     */
    private static int cellLevel(class_2680 state) {
        if (state.method_26204() instanceof SmelterLavaBlock) return state.method_11654(SmelterLavaBlock.LEVEL);
        return isPoolCell(state) ? SmelterLavaBlock.FULL : 0;
    }

    /**
     * Reads only the centre column, adding each layer and stopping after the first layer below
     * FULL. Returns -1, distinct from an empty 0, when the base centre is not a pool cell at all.
     * Example: a full base under a partly filled second layer gives FULL plus that layer's level,
     * and a third layer is never read.
     */
    public static int poolLevel(class_1937 level, class_2338 centre) {
        if (!isPoolCell(level.method_8320(centre))) return -1;
        int layers = layers(level, centre);
        int total = 0;
        for (int layer = 0; layer < layers; layer++) {
            int l = cellLevel(level.method_8320(centre.method_10086(layer)));
            total += l;
            if (l < SmelterLavaBlock.FULL) break;
        }
        return total;
    }

    /**
     * Like poolLevel, but takes the lowest of the 9 cells in each layer, so an uneven pool settles
     * to its lowest cell. On the server it then rewrites the whole stack to that total, which
     * makes the returned value match the blocks.
     */
    public static int formPool(class_1937 level, class_2338 centre) {
        int layers = layers(level, centre);
        int total = 0;
        for (int layer = 0; layer < layers; layer++) {
            int min = Integer.MAX_VALUE;
            for (int dx = -1; dx <= 1; dx++)
                for (int dz = -1; dz <= 1; dz++)
                    min = Math.min(min, cellLevel(level.method_8320(centre.method_10069(dx, layer, dz))));
            total += min;
            if (min < SmelterLavaBlock.FULL) break;
        }
        if (!level.method_8608()) setPool(level, centre, total);
        return total;
    }

    /**
     * Keeps the stored soul stage and charge count.
     */
    public static void setPool(class_1937 level, class_2338 centre, int total) {
        setPool(level, centre, total, soulStage(level, centre), charges(level, centre));
    }

    /**
     * Fills layers from the bottom, FULL per layer, with the remainder in the next layer and air
     * above it. Layer 0 is never air, so the base stays a pool cell even at 0. Example: a total of
     * 2*FULL+1 over four layers gives FULL, FULL, 1, then air. Full layers become a plain fluid
     * block when there is no stage and no charge, or the soul lava block when the stage is at
     * MAX_STAGE and charged. All other layers become smelter lava carrying LEVEL and SOUL.
     */
    public static void setPool(class_1937 level, class_2338 centre, int total, int soul, int charges) {
        // Charges are clamped to 0..MAX_CHARGES before they are stored.
        charges = Math.max(0, Math.min(SmelterSouls.MAX_CHARGES, charges));
        if (level instanceof class_3218 server) SmelterSouls.get(server).set(centre, charges, soul);
        boolean plain = soul <= 0 && charges <= 0;
        boolean soulLava = soul >= SmelterSouls.MAX_STAGE && charges > 0 && SoulLavaFluid.BLOCK != null;
        int layers = layers(level, centre);
        // Totals above capacity or below zero are clamped, so the loop never writes more than the
        // layers can hold.
        int remaining = Math.max(0, Math.min(total, layers * SmelterLavaBlock.FULL));
        for (int layer = 0; layer < layers; layer++) {
            int l = Math.min(SmelterLavaBlock.FULL, remaining);
            remaining -= l;
            class_2680 want;
            if (l >= SmelterLavaBlock.FULL && plain) want = class_2246.field_10164.method_9564();
            else if (l >= SmelterLavaBlock.FULL && soulLava) want = SoulLavaFluid.BLOCK.method_9564();
            else if (l <= 0 && layer != 0) want = class_2246.field_10124.method_9564();
            else want = SMELTER_LAVA.method_9564().method_11657(SmelterLavaBlock.LEVEL, l)
                            .method_11657(SmelterLavaBlock.SOUL, soul);
            for (int dx = -1; dx <= 1; dx++)
                for (int dz = -1; dz <= 1; dz++) {
                    class_2338 cell = centre.method_10069(dx, layer, dz);
                    // Only cells that differ are written, so calling this every tick with an
                    // unchanged total causes no block updates.
                    if (level.method_8320(cell) != want) level.method_8652(cell, want, 3);
                }
        }
        // Clears smelter lava left above the current layer count, up to MAX_LAYERS, so a stack
        // that lost a ring layer leaves no stray lava behind.
        for (int layer = layers; layer < MAX_LAYERS; layer++)
            for (int dx = -1; dx <= 1; dx++)
                for (int dz = -1; dz <= 1; dz++) {
                    class_2338 cell = centre.method_10069(dx, layer, dz);
                    if (level.method_8320(cell).method_26204() instanceof SmelterLavaBlock)
                        level.method_8652(cell, class_2246.field_10124.method_9564(), 3);
                }
    }

    /**
     * True only when every cell of every layer below pos's height is at FULL. A cell in the base
     * layer runs the loop zero times and always counts as held up.
     */
    public static boolean isHeldUp(class_1937 level, class_2338 pos) {
        class_2338 centre = centreOfPoolCell(level, pos);
        if (centre == null) return false;
        for (int layer = 0; centre.method_10264() + layer < pos.method_10264(); layer++)
            for (int dx = -1; dx <= 1; dx++)
                for (int dz = -1; dz <= 1; dz++) {
                    class_2680 below = level.method_8320(centre.method_10069(dx, layer, dz));
                    if (cellLevel(below) < SmelterLavaBlock.FULL) return false;
                }
        return true;
    }

    /**
     * Must be called every tick the centre smelts. Calls on a level that is not a class_3218 are
     * ignored.
     */
    public static void markSmelting(class_1937 level, class_2338 centre) {
        if (level instanceof class_3218 server)
            SMELTING.computeIfAbsent(server, k -> new HashSet<>()).add(centre.method_10062());
    }

    public static void markLit(class_1937 level, class_2338 centre) {
        if (level instanceof class_3218 server)
            LIT.computeIfAbsent(server, k -> new HashSet<>()).add(centre.method_10062());
    }

    /**
     * The particle x and z are spread over the three columns around the centre, and y sits at the
     * top surface. Example: a poolLevel of 2*FULL gives topLayer 1 with topLevel FULL, the top of
     * layer 1. 2*FULL+1 gives topLayer 2 with topLevel 1.
     */
    private static void smoke(class_3218 level) {
        Set<class_2338> lit = LIT.remove(level);
        if (lit == null || level.method_8510() % SMOKE_INTERVAL != 0L) return;
        for (class_2338 centre : lit) {
            int poolLevel = poolLevel(level, centre);
            // Skips empty pools and also the -1 that poolLevel returns for a broken base.
            if (poolLevel <= 0) continue;
            double x = centre.method_10263() - 1 + level.field_9229.method_43058() * 3.0;
            double z = centre.method_10260() - 1 + level.field_9229.method_43058() * 3.0;
            int topLayer = (poolLevel - 1) / SmelterLavaBlock.FULL;
            int topLevel = poolLevel - topLayer * SmelterLavaBlock.FULL;
            double y = centre.method_10264() + topLayer + SmelterLavaBlock.pixels(topLevel) / 16.0;
            level.method_14199(class_2398.field_17430, x, y, z, 2, 0.2, 0.05, 0.2, 0.012);
        }
    }

    /**
     * Order each tick: smoke, fade, runBatches, syncInfused, then melting. Each marked centre
     * gains one tick. When the count reaches TICKS_PER_LEVEL it resets to 0 and the pool drops one
     * level. Example: 3599 plus one tick gives 3600, so the level drops and the counter is 0. At
     * level 0 the counter still resets, with no change to the pool.
     */
    private static void drain(class_3218 level) {
        smoke(level);
        fade(level);
        runBatches(level);
        syncInfused(level);
        Set<class_2338> active = SMELTING.remove(level);
        if (active == null || active.isEmpty()) return;
        Map<class_2338, Integer> progress = PROGRESS.computeIfAbsent(level, k -> new HashMap<>());
        for (class_2338 centre : active) {
            int ticks = progress.getOrDefault(centre, 0) + 1;
            if (ticks >= TICKS_PER_LEVEL) {
                ticks = 0;
                int current = poolLevel(level, centre);
                if (current > 0) setPool(level, centre, current - 1);
            }
            progress.put(centre, ticks);
        }
    }

    /**
     * Returns 0 on a level that is not a class_3218, as charges does, so there only the blocks
     * carry soul state.
     */
    public static int soulStage(class_1937 level, class_2338 centre) {
        return level instanceof class_3218 server ? SmelterSouls.get(server).stage(centre) : 0;
    }

    public static int charges(class_1937 level, class_2338 centre) {
        return level instanceof class_3218 server ? SmelterSouls.get(server).charges(centre) : 0;
    }

    public static boolean isSoulCharged(class_1937 level, class_2338 centre) {
        return charges(level, centre) > 0;
    }

    /**
     * Returns null while the id is not registered, and caches the item once it is found.
     */
    @Nullable
    public static class_1792 soulUrn() {
        if (soulUrn == null && class_7923.field_41178.method_10250(SOUL_URN_ID))
            soulUrn = class_7923.field_41178.method_10223(SOUL_URN_ID);
        return soulUrn;
    }

    public static boolean isSoulUrn(class_1799 stack) {
        class_1792 urn = soulUrn();
        return urn != null && !stack.method_7960() && stack.method_31574(urn);
    }

    /**
     * True only when the cell holds a pool cell with a level above 0 and y is below its surface
     * height (pixels over 16) plus 0.01 of slack.
     */
    private static boolean underSurface(class_1937 level, class_2338 cell, double y) {
        class_2680 state = level.method_8320(cell);
        if (!isPoolCell(state)) return false;
        int l = cellLevel(state);
        return l > 0 && y < cell.method_10264() + SmelterLavaBlock.pixels(l) / 16.0 + 0.01;
    }

    public static boolean chargeWithSoulUrn(class_3218 level, class_2338 cell, double y) {
        return chargeWithSoulUrns(level, cell, y, 1) > 0;
    }

    //adds count charges at once, going past the cap overloads the smelter instead
    public static int chargeWithSoulUrns(class_3218 level, class_2338 cell, double y, int count) {
        // Returns how many charges were used. That is 0 when any check fails, and the full count
        // when the charges are added or when they overload the pool.
        if (count <= 0) return 0;
        if (!underSurface(level, cell, y)) return 0;
        class_2338 centre = centreOfPoolCell(level, cell);
        if (centre == null) return 0;
        // formPool evens out the pool first, and its total is reused so the rewrite below keeps
        // the level unchanged.
        int total = formPool(level, centre);
        if (total <= 0) return 0;
        int charges = charges(level, centre);
        // The overload test uses the sum, so with charges already at MAX_CHARGES even a count of 1
        // blows up the smelter.
        if (charges + count > SmelterSouls.MAX_CHARGES) {
            overload(level, centre);
            return count;
        }
        setPool(level, centre, total, soulStage(level, centre), charges + count);
        // Queues a fade so the stage climbs step by step toward MAX_STAGE.
        FADING.computeIfAbsent(level, k -> new HashSet<>()).add(centre.method_10062());
        level.method_8396(null, cell, class_3417.field_14958, class_3419.field_15245, 1.0f, 1.0f);
        return count;
    }

    /**
     * Removes one charge without changing the level. A poolLevel of -1 means the base is gone, so
     * nothing happens. The centre is queued to fade so the stage falls back once charges reach 0.
     */
    public static void consumeSoul(class_1937 level, class_2338 centre) {
        if (!(level instanceof class_3218 server)) return;
        int charges = charges(level, centre);
        int total = poolLevel(level, centre);
        if (charges <= 0 || total < 0) return;
        setPool(level, centre, total, soulStage(level, centre), charges - 1);
        FADING.computeIfAbsent(server, k -> new HashSet<>()).add(centre.method_10062());
    }

    /**
     * Queues the centre that pos belongs to, if there is one, so fade resumes stepping its stage.
     */
    public static void resumeFade(class_3218 level, class_2338 pos) {
        class_2338 centre = centreOfPoolCell(level, pos);
        if (centre != null) FADING.computeIfAbsent(level, k -> new HashSet<>()).add(centre.method_10062());
    }

    /**
     * When the game time is a multiple of FADE_STEP_TICKS, each queued centre moves one stage
     * toward MAX_STAGE if charged, or toward 0 if not, and the pool is rewritten with that stage.
     * Example: stage 2 with no charges becomes 1, then 0 five ticks later, and the centre is then
     * removed. Centres with a broken base or structure are dropped.
     */
    private static void fade(class_3218 level) {
        Set<class_2338> fading = FADING.get(level);
        if (fading == null || fading.isEmpty() || level.method_8510() % FADE_STEP_TICKS != 0L) return;
        Iterator<class_2338> it = fading.iterator();
        while (it.hasNext()) {
            class_2338 centre = it.next();
            int total = poolLevel(level, centre);
            if (total < 0 || !isStructure(level, centre)) {
                it.remove();
                continue;
            }
            int charges = charges(level, centre);
            int stage = soulStage(level, centre);
            int target = charges > 0 ? SmelterSouls.MAX_STAGE : 0;
            if (stage != target) stage += stage < target ? 1 : -1;
            setPool(level, centre, total, stage, charges);
            if (stage == target) it.remove();
        }
    }

    /**
     * Called by a furnace on each tick it has a batch, so its entry lives only until the next
     * runBatches. One scrap report marks the whole centre as scrap.
     */
    public static void reportBatch(class_1937 level, class_2338 centre, class_2338 furnace, boolean scrap) {
        if (!(level instanceof class_3218 server)) return;
        BATCH_WAITING.computeIfAbsent(server, k -> new HashMap<>())
                .computeIfAbsent(centre.method_10062(), k -> new HashSet<>())
                .add(furnace.method_10062());
        if (scrap) BATCH_SCRAP.computeIfAbsent(server, k -> new HashSet<>())
                .add(centre.method_10062());
    }

    /**
     * True only during the tick after the batch this furnace reported was completed.
     */
    public static boolean batchDone(class_1937 level, class_2338 centre, class_2338 furnace) {
        Map<class_2338, Set<class_2338>> done = level instanceof class_3218 server ? BATCH_DONE.get(server) : null;
        Set<class_2338> furnaces = done == null ? null : done.get(centre);
        return furnaces != null && furnaces.contains(furnace);
    }

    public static int batchProgress(class_1937 level, class_2338 centre) {
        Map<class_2338, Integer> progress = level instanceof class_3218 server ? BATCH_PROGRESS.get(server) : null;
        return progress == null ? 0 : progress.getOrDefault(centre, 0);
    }

    /**
     * A pool at MAX_CHARGES takes 1200 ticks for ore or 2400 for scrap. Any lower charge count
     * takes 3200 or 6400.
     */
    public static int batchDuration(int charges, boolean scrap) {
        if (charges >= SmelterSouls.MAX_CHARGES) return scrap ? FULL_SOUL_SCRAP_TICKS : FULL_SOUL_ORE_TICKS;
        return scrap ? 6400 : 3200;
    }

    /**
     * Falls back to 3200 when no duration has been recorded yet.
     */
    public static int batchTotal(class_1937 level, class_2338 centre) {
        Map<class_2338, Integer> totals = level instanceof class_3218 server ? BATCH_TOTAL.get(server) : null;
        Integer total = totals == null ? null : totals.get(centre);
        return total != null ? total : 3200;
    }

    /**
     * Runs once per tick. It first clears last tick's completions, then keeps progress only for
     * centres reported this tick, so a centre whose furnaces stop reporting starts over. Each
     * charged centre gains one tick, compared against a duration that is recomputed every tick.
     * When the count reaches it, every reporting furnace is recorded as done and one charge is
     * used. Example: ore at MAX_CHARGES finishes in 1200 ticks, which drops the charges below the
     * cap, so the next batch needs 3200.
     */
    private static void runBatches(class_3218 level) {
        Map<class_2338, Set<class_2338>> done = BATCH_DONE.computeIfAbsent(level, k -> new HashMap<>());
        done.clear();
        Map<class_2338, Set<class_2338>> waiting = BATCH_WAITING.remove(level);
        Set<class_2338> withScrap = BATCH_SCRAP.remove(level);
        Map<class_2338, Integer> progress = BATCH_PROGRESS.computeIfAbsent(level, k -> new HashMap<>());
        if (waiting == null || waiting.isEmpty()) {
            progress.clear();
            return;
        }
        progress.keySet().retainAll(waiting.keySet());
        for (Map.Entry<class_2338, Set<class_2338>> entry : waiting.entrySet()) {
            class_2338 centre = entry.getKey();
            //without a soul charge the batch makes no progress and starts over
            if (!isSoulCharged(level, centre)) {
                progress.remove(centre);
                continue;
            }
            boolean scrap = withScrap != null && withScrap.contains(centre);
            int ticks = progress.getOrDefault(centre, 0) + 1;
            //a fully charged pool smelts faster, scrap takes twice as long
            int duration = batchDuration(charges(level, centre), scrap);
            BATCH_TOTAL.computeIfAbsent(level, k -> new HashMap<>()).put(centre, duration);
            if (ticks >= duration) {
                progress.remove(centre);
                done.put(centre, entry.getValue());
                consumeSoul(level, centre);
            } else progress.put(centre, ticks);
        }
    }

    /**
     * Clears the whole stack, every ring layer and the floor, and forgets the centre's fade and
     * soul data. It then sets off an explosion at the stack's middle. Example: four layers put the
     * blast two blocks above the base centre.
     */
    private static void overload(class_3218 level, class_2338 centre) {
        int layers = layers(level, centre);
        //clear the pool, the ring and the floor before the blast
        for (int layer = 0; layer < layers; layer++)
            for (int dx = -1; dx <= 1; dx++)
                for (int dz = -1; dz <= 1; dz++)
                    level.method_8652(centre.method_10069(dx, layer, dz), class_2246.field_10124.method_9564(), 3);
        for (int layer = 0; layer < layers; layer++)
            for (int[] ring : RING)
                level.method_8652(centre.method_10069(ring[0], layer, ring[1]), class_2246.field_10124.method_9564(), 3);
        for (int dx = -1; dx <= 1; dx++)
            for (int dz = -1; dz <= 1; dz++)
                level.method_8652(centre.method_10069(dx, -1, dz), class_2246.field_10124.method_9564(), 3);
        Set<class_2338> fading = FADING.get(level);
        if (fading != null) fading.remove(centre);
        SmelterSouls.get(level).remove(centre);
        double x = centre.method_10263() + 0.5;
        double y = centre.method_10264() + layers / 2.0;
        double z = centre.method_10260() + 0.5;
        level.method_8537(null, x, y, z, OVERLOAD_POWER, false, class_1937.class_7867.field_40888);
        List<class_2338> floor = crater(level, class_2338.method_49637(x, y, z));
        //soul fire on about a third of the crater floor, with soul soil laid under it where needed
        for (class_2338 pos : floor) {
            if (level.field_9229.method_43048(3) != 0) continue;
            class_2338 below = pos.method_10074();
            class_2680 ground = level.method_8320(below);
            // Ground that fails method_26158 is swapped for the field_22090 block. Ground with a
            // negative method_26214 value, or a non-null method_8321, is left alone and gets no
            // fire.
            if (!class_4775.method_26158(ground)) {
                if (ground.method_26214(level, below) < 0 || level.method_8321(below) != null) continue;
                level.method_8652(below, class_2246.field_22090.method_9564(), 3);
            }
            level.method_8652(pos, class_2246.field_22089.method_9564(), 3);
        }
        BetterThanWolvesTilling.LOGGER.info("[{}] Industrial Smelter at {} overloaded with soul urns and exploded.", "better-than-ocelots", centre.method_23854());
    }

    /**
     * Scans a sphere of radius OVERLOAD_RADIUS + 1 and skips positions that fail method_24794. It
     * also skips air, fluid blocks, blocks with a negative method_26214 value, and blocks with
     * resistance of 1200 or more. A block is removed when its distance plus 1.2 times its
     * resistance stays within a rim of 11 plus a random share of up to 1.5. Example: resistance 6
     * adds 7.2, so such a block only goes within about 3.8 to 5.3 blocks. Returns the removed
     * positions that are now air above a block that passes method_26206 for its top face.
     */
    private static List<class_2338> crater(class_3218 level, class_2338 middle) {
        final int reach = OVERLOAD_RADIUS + 1;
        List<class_2338> removed = new ArrayList<>();
        class_2338.class_2339 cursor = new class_2338.class_2339();
        for (int dy = -reach; dy <= reach; dy++)
            for (int dx = -reach; dx <= reach; dx++)
                for (int dz = -reach; dz <= reach; dz++) {
                    double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
                    if (distance > reach) continue;
                    cursor.method_10103(middle.method_10263() + dx, middle.method_10264() + dy, middle.method_10260() + dz);
                    if (!level.method_24794(cursor)) continue;
                    class_2680 state = level.method_8320(cursor);
                    if (state.method_26215() || state.method_26204() instanceof class_2404) continue;
                    float resistance = state.method_26204().method_9520();
                    if (state.method_26214(level, cursor) < 0 || resistance >= 1200.0f) continue;
                    double rim = (OVERLOAD_RADIUS - 1) + level.field_9229.method_43058() * 1.5;
                    if (distance + resistance * RESISTANCE_REACH > rim) continue;
                    class_2338 pos = cursor.method_10062();
                    // Positions with a method_8321 entry are broken through method_22352 rather
                    // than overwritten.
                    if (level.method_8321(pos) != null) level.method_22352(pos, true);
                    else level.method_8652(pos, class_2246.field_10124.method_9564(), 3);
                    removed.add(pos);
                }
        List<class_2338> floor = new ArrayList<>();
        for (class_2338 pos : removed) {
            class_2338 below = pos.method_10074();
            if (level.method_8320(pos).method_26215()
                    && level.method_8320(below).method_26206(level, below, class_2350.field_11036))
                floor.add(pos);
        }
        return floor;
    }

    /**
     * Runs every SYNC_INTERVAL ticks. It iterates over a copy so stale entries can be removed
     * mid-loop. Entries whose centre is no longer a pool cell are removed, and positions failing
     * method_8477 are skipped. Each player gets their own list of centres within SYNC_RANGE of the
     * block middle whose first stored int is above 0, with those ints as counts. Nothing is sent
     * when the list is empty or the client cannot receive the payload.
     */
    private static void syncInfused(class_3218 level) {
        if (level.method_8510() % SYNC_INTERVAL != 0) return;
        SmelterSouls souls = SmelterSouls.get(level);
        if (souls.all().isEmpty()) return;
        List<class_2338> infused = new ArrayList<>();
        List<Integer> counts = new ArrayList<>();
        for (Map.Entry<class_2338, int[]> e : new ArrayList<>(souls.all().entrySet())) {
            class_2338 centre = e.getKey();
            if (!level.method_8477(centre)) continue;
            if (!isPoolCell(level.method_8320(centre))) {
                souls.remove(centre);
                continue;
            }
            if (e.getValue()[0] > 0) {
                infused.add(centre);
                counts.add(e.getValue()[0]);
            }
        }
        if (infused.isEmpty()) return;
        double rangeSqr = (double) SYNC_RANGE * SYNC_RANGE;
        for (class_3222 player : level.method_18456()) {
            List<class_2338> near = new ArrayList<>();
            List<Integer> nearCounts = new ArrayList<>();
            for (int i = 0; i < infused.size(); i++) {
                class_2338 centre = infused.get(i);
                if (player.method_5649(centre.method_10263() + 0.5, centre.method_10264() + 0.5, centre.method_10260() + 0.5) <= rangeSqr) {
                    near.add(centre);
                    nearCounts.add(counts.get(i));
                }
            }
            if (!near.isEmpty() && ServerPlayNetworking.canSend(player, SmelterInfusionPayload.TYPE))
                ServerPlayNetworking.send(player, new SmelterInfusionPayload(near, nearCounts));
        }
    }

    /**
     * The two obsidian bucket items only count when ObsidianBuckets has them set.
     */
    private static boolean isLavaBucket(class_1799 stack) {
        return stack.method_31574(class_1802.field_8187)
                || ObsidianBuckets.LAVA != null && stack.method_31574(ObsidianBuckets.LAVA)
                || ObsidianBuckets.SOUL_LAVA != null && stack.method_31574(ObsidianBuckets.SOUL_LAVA);
    }

    private static boolean isEmptyBucket(class_1799 stack) {
        return stack.method_31574(class_1802.field_8550)
                || ObsidianBuckets.EMPTY != null && stack.method_31574(ObsidianBuckets.EMPTY);
    }

    /**
     * The target cell is the block next to the clicked face. Empty buckets go to drawWithBucket,
     * and lava buckets add one level. The client only reads poolLevel, while the server evens out
     * the pool with formPool and writes the new level. At capacity the result is field_5814 rather
     * than field_5811.
     */
    private static class_1269 onUseBlock(class_1657 player, class_1937 level, class_1268 hand, class_3965 hit) {
        class_1799 held = player.method_5998(hand);
        if (player.method_7325() || held.method_7960()) return class_1269.field_5811;
        class_2338 hitPos = hit.method_17777();
        class_2338 cell = hitPos.method_10093(hit.method_17780());
        if (isEmptyBucket(held)) return drawWithBucket(player, level, hand, held, cell);
        if (!isLavaBucket(held)) return class_1269.field_5811;
        class_2338 centre = centreOfPoolCell(level, cell);
        if (centre == null) return class_1269.field_5811;
        int current = level.method_8608() ? poolLevel(level, centre) : formPool(level, centre);
        if (current >= capacity(level, centre)) return class_1269.field_5814;
        if (!level.method_8608()) {
            setPool(level, centre, current + 1);
            // The bucket swap through class_5328.method_30012 is skipped when the player's
            // field_7477 ability flag is set.
            if (!player.method_31549().field_7477) {
                //a vanilla lava bucket empties into a vanilla bucket, the others into an obsidian one
                class_1799 empty = new class_1799(held.method_31574(class_1802.field_8187)
                        ? class_1802.field_8550 : ObsidianBuckets.EMPTY);
                player.method_6122(hand, class_5328.method_30012(held, player, empty));
            }
            level.method_8396(null, cell, class_3417.field_15010, class_3419.field_15245, 1.0f, 1.0f);
        }
        return class_1269.method_29236(level.method_8608());
    }

    /**
     * Handles an empty bucket used without a block target. It ray-casts from the eye along the
     * look vector, out to method_55754. The target is the hit block if it is a pool cell,
     * otherwise the block next to the hit face. The hand is read again after drawWithBucket so the
     * returned stack reflects any swap.
     */
    private static class_1271<class_1799> onUseItem(class_1657 player, class_1937 level, class_1268 hand) {
        class_1799 held = player.method_5998(hand);
        if (player.method_7325() || !isEmptyBucket(held)) return class_1271.method_22430(held);
        class_243 eye = player.method_33571();
        class_243 end = eye.method_1019(player.method_5828(1.0f).method_1021(player.method_55754()));
        class_3965 hit = level.method_17742(new class_3959(eye, end,
                class_3959.class_3960.field_17559, class_3959.class_242.field_1345, player));
        if (hit.method_17783() != class_239.class_240.field_1332) return class_1271.method_22430(held);
        class_2338 cell = isPoolCell(level.method_8320(hit.method_17777()))
                ? hit.method_17777() : hit.method_17777().method_10093(hit.method_17780());
        class_1269 result = drawWithBucket(player, level, hand, held, cell);
        class_1799 after = player.method_5998(hand);
        // field_5811 passes, field_5814 fails, and every other result counts as success, split by
        // client or server.
        return switch (result) {
            case field_5811 -> class_1271.method_22430(after);
            case field_5814 -> class_1271.method_22431(after);
            default -> class_1271.method_29237(after, level.method_8608());
        };
    }

    /**
     * A plain empty bucket draws no lava. On the server one is taken from the stack, unless the
     * field_7477 flag is set, with a sound and particles, and the pool keeps its level. Any other
     * empty bucket removes one level and is swapped for an obsidian lava bucket. The swap gives
     * soul lava when the pool is charged and that item exists.
     */
    private static class_1269 drawWithBucket(class_1657 player, class_1937 level, class_1268 hand, class_1799 held, class_2338 cell) {
        class_2338 centre = centreOfPoolCell(level, cell);
        if (centre == null) return class_1269.field_5811;
        int current = level.method_8608() ? poolLevel(level, centre) : formPool(level, centre);
        // Returns field_5811 for an empty pool and for the -1 of a broken base, so other handlers
        // can act.
        if (current <= 0) return class_1269.field_5811;
        if (held.method_31574(class_1802.field_8550)) {
            if (!level.method_8608()) {
                if (!player.method_31549().field_7477) held.method_7934(1);
                level.method_8396(null, cell, class_3417.field_19198, class_3419.field_15245, 0.6f, 1.2f);
                if (level instanceof class_3218 server)
                    server.method_14199(class_2398.field_11237, cell.method_10263() + 0.5, cell.method_10264() + 0.9, cell.method_10260() + 0.5, 6, 0.25, 0.1, 0.25, 0.01);
            }
            return class_1269.method_29236(level.method_8608());
        }
        if (!level.method_8608()) {
            class_1792 filled = isSoulCharged(level, centre) && ObsidianBuckets.SOUL_LAVA != null
                    ? ObsidianBuckets.SOUL_LAVA : ObsidianBuckets.LAVA;
            setPool(level, centre, current - 1);
            player.method_6122(hand, class_5328.method_30012(held, player, new class_1799(filled)));
            level.method_8396(null, cell, class_3417.field_15202, class_3419.field_15245, 1.0f, 1.0f);
        }
        return class_1269.method_29236(level.method_8608());
    }
}
