package ixveren.java.hunger;

import ixveren.java.ModAttachments;
import ixveren.java.sparse.SparseGrass;
import ixveren.java.sparse.SparseSlabs;
import ixveren.java.villager.BtwVillagerLogic;

import net.minecraft.class_1299;
import net.minecraft.class_1428;
import net.minecraft.class_1429;
import net.minecraft.class_1430;
import net.minecraft.class_1438;
import net.minecraft.class_1452;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2195;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2344;
import net.minecraft.class_2350;
import net.minecraft.class_2356;
import net.minecraft.class_2513;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5712;
import net.minecraft.class_7923;
import net.minecraft.class_8810;

/**
 * Grazing: which blocks an animal may eat and what is left of them afterwards.
 * Sparse grass and sparse mycelium are only eaten by pigs, by starving animals, or
 * while the sparse fallback is active: after a food scan that found no non-sparse
 * food, the animal accepts sparse stages for {@link #SPARSE_FALLBACK_TICKS} ticks
 * (see {@link #reportScan}). Grazed mycelium turns a cow into a mooshroom.
 */
public final class AnimalGrazing {

    public static final int SEARCH_RADIUS_XZ = 10;
    public static final int SEARCH_RADIUS_Y = 7;

    /** How long the sparse fallback lasts after a scan without non-sparse food. */
    public static final int SPARSE_FALLBACK_TICKS = 200;

    private AnimalGrazing() {
    }

    private static boolean canGrazeMycelium(class_1429 grazer) {
        // Only class_1430 that are not class_1438 eat mycelium, so a converted animal stops eating
        // it.
        return grazer instanceof class_1430 && !(grazer instanceof class_1438);
    }

    // ------------------------------------------------------------------
    // Sparse fallback
    // ------------------------------------------------------------------

    private static boolean wantsSparse(class_1429 grazer) {
        return grazer instanceof class_1452 || AnimalHunger.isStarving(grazer) || sparseFallbackActive(grazer);
    }

    private static boolean sparseFallbackActive(class_1429 grazer) {
        // A stored 0 means no fallback, which is what reportScan writes after a successful scan.
        var until = grazer.getAttachedOrElse(ModAttachments.SPARSE_FALLBACK_UNTIL, 0L);
        // The end tick is exclusive. A failed scan at tick 1000 stores 1200, and the fallback is
        // active through tick 1199.
        return until > 0L && grazer.method_37908().method_8510() < until;
    }

    /**
     * Report the outcome of a hungry animal's food scan. Without non-sparse food the
     * sparse fallback starts; otherwise it is cleared.
     */
    public static void reportScan(class_1429 grazer, boolean foundNonSparseFood) {
        // Each scan overwrites the value. Repeated failed scans extend the window, and one
        // successful scan ends it at once.
        grazer.setAttached(ModAttachments.SPARSE_FALLBACK_UNTIL,
                foundNonSparseFood ? 0L : grazer.method_37908().method_8510() + SPARSE_FALLBACK_TICKS);
    }

    // ------------------------------------------------------------------
    // Grazing
    // ------------------------------------------------------------------

    public static boolean canGrazeOn(class_1937 level, class_2338 pos, class_1429 grazer) {
        class_2680 state = level.method_8320(pos);
        // Weeds the grazer may eat are checked first.
        if (SnifferHunger.canGrazeWeeds(grazer, state)) {
            return true;
        }
        if (state.method_27852(class_2246.field_10219)) {
            return true;
        }
        if (SparseGrass.isSparseGrass(state)) {
            // Sparse grass is only edible to pigs, starving animals or during the fallback.
            return wantsSparse(grazer);
        }
        if (SparseGrass.isSparseMycelium(state)) {
            // Sparse mycelium needs both the mycelium rule and a reason to accept sparse food.
            return canGrazeMycelium(grazer) && wantsSparse(grazer);
        }
        if (state.method_27852(class_2246.field_10402)) {
            return canGrazeMycelium(grazer);
        }
        if (SparseSlabs.isGrassSlab(state)) {
            return true;
        }
        if (SparseSlabs.isMyceliumSlab(state)) {
            return canGrazeMycelium(grazer);
        }
        if (state.method_27852(class_2246.field_10479) || state.method_27852(class_2246.field_10112)
                || state.method_27852(class_2246.field_10214) || state.method_27852(class_2246.field_10313)) {
            return true;
        }
        if (state.method_26204() instanceof class_2302 || state.method_26204() instanceof class_2356
                || state.method_26204() instanceof class_2513 || state.method_26204() instanceof class_2195) {
            return true;
        }
        if (state.method_27852(class_2246.field_10428) || state.method_27852(class_2246.field_46282)) {
            // These blocks are pig food only.
            return grazer instanceof class_1452;
        }
        if (state.method_27852(class_2246.field_10147) || state.method_27852(class_2246.field_10009)
                || state.method_27852(class_2246.field_46283)) {
            return grazer instanceof class_1452;
        }
        return false;
    }

    /** Where is a grazable patch for the grazer — its own spot or the block below ? */
    public static class_2338 grazeBlockFor(class_1429 grazer) {
        class_1937 level = grazer.method_37908();
        class_2338 pos = grazer.method_24515();
        // The grazer's own block is tried first, for plants; then the block below, for turf. Null
        // means nothing here is edible.
        if (canGrazeOn(level, pos, grazer)) {
            return pos;
        }
        class_2338 below = pos.method_10074();
        if (canGrazeOn(level, below, grazer)) {
            return below;
        }
        return null;
    }

    /** Eat the patch: hunger gain + what remains of the plant — see {@link #grazedResultFor}. */
    public static void grazeBlock(class_1429 grazer, class_2338 pos) {
        class_1937 level = grazer.method_37908();
        // Grazing only changes the world on the server; elsewhere it returns without effect.
        if (!(level instanceof class_3218 server)) {
            return;
        }
        class_2680 state = level.method_8320(pos);
        // Re-checked here so a block that is no longer grazable gives no hunger and is left alone.
        if (!canGrazeOn(level, pos, grazer)) {
            return;
        }

        // Hunger is gained even when a chicken leaves the turf undamaged.
        AnimalHunger.addToHungerCount(grazer, AnimalHunger.grazeHungerGain(grazer));
        grazer.method_32876(class_5712.field_28735);

        if (SnifferHunger.canGrazeWeeds(grazer, state)) {
            level.method_20290(2001, pos, class_2248.method_9507(state));
            SnifferHunger.eatWeeds(grazer, level, pos, state);
            return;
        }

        boolean turf = isTurf(state);
        if (!turf) {
            // Plants are broken; only crops drop their loot.
            boolean drops = state.method_26204() instanceof class_2302;
            level.method_20290(2001, pos, class_2248.method_9507(state));
            // Only class_2302 blocks drop loot when broken here.
            level.method_8651(pos, drops, grazer);
            // The block under the eaten plant is passed, so a pig loosens the ground it grew on.
            onVegetationAboveGrazed(level, pos.method_10074(), grazer);
        } else if (damagesTurf(grazer)) {
            // Turf is replaced by its grazed result; chickens only damage it sometimes.
            level.method_20290(2001, pos, class_2248.method_9507(state));
            // Chickens reach this only on a 1 in 8 roll; other grazers always replace the turf.
            level.method_8501(pos, grazedResultFor(state, grazer));
            if (disruptsEarth(grazer)) {
                disruptNeighbours(level, pos);
            }
        }

        // Grazed mycelium turns a cow into a mooshroom.
        boolean mycelium = state.method_27852(class_2246.field_10402) || SparseGrass.isSparseMycelium(state);
        if (mycelium && grazer instanceof class_1430 cow && !(grazer instanceof class_1438)) {
            // Runs last because the cow is discarded during conversion.
            convertToMooshroom(server, cow);
        }
    }

    private static boolean isTurf(class_2680 state) {
        return state.method_27852(class_2246.field_10219) || state.method_27852(class_2246.field_10402)
                || SparseGrass.isSparse(state) || SparseSlabs.isTurfSlab(state);
    }

    /**
     * What remains after grazing turf: full grass and mycelium become their sparse
     * stage, sparse stages drop to their bare ground, slabs follow their own stages.
     * Sniffers leave bare ground other than dirt where a sparse stage has it.
     */
    private static class_2680 grazedResultFor(class_2680 state, class_1429 grazer) {
        // Sniffers keep a sparse stage's bare ground unless that ground is dirt. Dirt and full
        // turf go through turfResultFor. Slabs use the slab rules instead.
        if (SnifferHunger.isSniffer(grazer) && !SparseSlabs.isTurfSlab(state)) {
            class_2680 bare = SparseGrass.isSparse(state) ? SparseGrass.bareGroundFor(state) : null;
            if (bare != null && !bare.method_27852(class_2246.field_10566)) {
                return bare;
            }
            return turfResultFor(grazer);
        }
        if (SparseSlabs.isTurfSlab(state)) {
            boolean loosens = disruptsEarth(grazer);
            if (SparseSlabs.isSparseSlab(state)) {
                class_2680 bare = SparseSlabs.bareGroundFor(state);
                class_2248 dirt = SparseSlabs.dirtSlab();
                // A sparse slab over a dirt slab goes through bareResultFor, so pigs can loosen
                // it. If no dirt slab exists, the bare slab is always kept.
                return dirt != null && bare.method_27852(dirt) ? SparseSlabs.bareResultFor(state, loosens) : bare;
            }
            class_2680 sparse = SparseSlabs.sparseStageFor(state, loosens);
            return sparse != null ? sparse : SparseSlabs.bareResultFor(state, loosens);
        }
        if (SparseGrass.isSparse(state)) {
            class_2680 bare = SparseGrass.bareGroundFor(state);
            // Dirt-based sparse stages go through turfResultFor, so pigs leave loose dirt there.
            return bare.method_27852(class_2246.field_10566) ? turfResultFor(grazer) : bare;
        }
        class_2680 sparse = sparseStageFor(state, grazer);
        return sparse != null ? sparse : turfResultFor(grazer);
    }

    /** The sparse stage a patch becomes under this grazer — null if there is none. */
    private static class_2680 sparseStageFor(class_2680 state, class_1429 grazer) {
        if (state.method_27852(class_2246.field_10219)) {
            // Pigs leave the loose sparse grass stage. If that block is null, the method returns
            // null and the caller falls back to turfResultFor.
            class_2248 sparse = grazer instanceof class_1452 ? SparseGrass.SPARSE_LOOSE_GRASS : SparseGrass.SPARSE_GRASS;
            if (sparse != null) {
                return sparse.method_9564();
            }
        }
        if (state.method_27852(class_2246.field_10402) && SparseGrass.SPARSE_MYCELIUM != null) {
            return SparseGrass.SPARSE_MYCELIUM.method_9564();
        }
        return null;
    }

    private static boolean damagesTurf(class_1429 grazer) {
        if (grazer instanceof class_1428) {
            // One chance in 8 per graze.
            return grazer.method_59922().method_43048(8) == 0;
        }
        return true;
    }

    private static void onVegetationAboveGrazed(class_1937 level, class_2338 pos, class_1429 grazer) {
        if (!disruptsEarth(grazer)) {
            return;
        }
        class_2680 below = level.method_8320(pos);
        class_2680 loosened = looseningFor(below);
        if (loosened != null) {
            // Loosenable ground is replaced, then neighbours are disturbed.
            level.method_8501(pos, loosened);
        } else if (!isLooseGround(below)) {
            // Ground that neither loosens nor is already loose is left alone, with no torch
            // disturbance.
            return;
        }
        disruptNeighbours(level, pos);
    }

    /**
     * Loose-dirt form of this ground: slabs use their own loosening, full-height ground
     * becomes loose dirt; null if the ground does not loosen.
     */
    private static class_2680 looseningFor(class_2680 state) {
        class_2680 slab = SparseSlabs.looseningFor(state);
        if (slab != null) {
            return slab;
        }
        boolean fullHeightGround = state.method_27852(class_2246.field_10219)
                || state.method_27852(class_2246.field_10402)
                || state.method_27852(class_2246.field_10566)
                || state.method_27852(class_2246.field_10253)
                || state.method_27852(class_2246.field_28685)
                || state.method_27852(class_2246.field_10520)
                || state.method_26204() instanceof class_2344
                || SparseGrass.isSparse(state);
        if (!fullHeightGround) {
            return null;
        }
        class_2248 loose = looseDirt();
        return loose == null ? null : loose.method_9564();
    }

    private static boolean isLooseGround(class_2680 state) {
        class_2248 loose = looseDirt();
        class_2248 looseSlab = SparseSlabs.looseDirtSlab();
        // && binds tighter than ||, so each null check guards only its own comparison.
        return loose != null && state.method_27852(loose) || looseSlab != null && state.method_27852(looseSlab);
    }

    /** Knocks loose any torch above or beside the disturbed block. */
    private static void disruptNeighbours(class_1937 level, class_2338 pos) {
        knockLooseTorch(level, pos.method_10084());
        for (class_2350 direction : class_2350.class_2353.field_11062) {
            knockLooseTorch(level, pos.method_10093(direction));
        }
    }

    private static void knockLooseTorch(class_1937 level, class_2338 pos) {
        class_2680 state = level.method_8320(pos);
        if (state.method_26215()) {
            return;
        }
        if (!(state.method_26204() instanceof class_8810)
                && !class_7923.field_41175.method_10221(state.method_26204())
                        .method_12832().contains("torch")) {
            return;
        }
        // The true argument breaks the torch with drops.
        level.method_22352(pos, true);
    }

    /** Only pigs loosen the ground they graze. */
    private static boolean disruptsEarth(class_1429 grazer) {
        return grazer instanceof class_1452;
    }

    /** What bare turf becomes once the animal has eaten it. */
    private static class_2680 turfResultFor(class_1429 grazer) {
        // Pigs leave loose dirt when it exists, everyone else plain dirt.
        if (grazer instanceof class_1452) {
            class_2248 loose = looseDirt();
            if (loose != null) {
                return loose.method_9564();
            }
        }
        return class_2246.field_10566.method_9564();
    }

    private static class_2248 looseDirt() {
        class_2248 block = class_7923.field_41175.method_10223(
                class_2960.method_60655("tough_environment", "dirt_loose"));
        // An unknown id resolves to the registry default field_10124. That is mapped to null so
        // callers fall back to plain dirt.
        return block == class_2246.field_10124 ? null : block;
    }

    /**
     * Replaces the cow with a mooshroom at its position, keeping health, age and hunger.
     */
    private static void convertToMooshroom(class_3218 level, class_1430 cow) {
        class_1438 shroom = class_1299.field_6143.method_5883(level);
        // If the mooshroom cannot be created, the cow is kept unchanged.
        if (shroom == null) {
            return;
        }
        shroom.method_5808(cow.method_23317(), cow.method_23318(), cow.method_23321(),
                cow.method_36454(), cow.method_36455());
        shroom.field_6283 = cow.field_6283;
        shroom.method_6033(cow.method_6032());
        shroom.method_5614(cow.method_5618());
        shroom.setAttached(ModAttachments.HUNGER_LEVEL, AnimalHunger.hungerLevel(cow));
        shroom.setAttached(ModAttachments.HUNGER_COUNTDOWN, AnimalHunger.hungerCountdown(cow));
        // The mooshroom is spawned before the cow is discarded; the sound plays at the new
        // animal's position.
        level.method_8649(shroom);
        cow.method_31472();
        level.method_8396(null, shroom.method_24515(), class_3417.field_18266,
                class_3419.field_15254, 1.0F, 1.0F);
    }

    // ------------------------------------------------------------------
    // Mycelium spread
    // ------------------------------------------------------------------

    /**
     * With a 1 in 1000 chance per call, spreads mycelium to a random dirt or grass
     * block near the mooshroom's feet that is not covered by a solid block.
     */
    public static void tickMyceliumSpread(class_1438 shroom) {
        class_1937 level = shroom.method_37908();
        // Client worlds never spread. On the server, only a method_43048(1000) roll of 0
        // continues.
        if (level.method_8608() || shroom.method_59922().method_43048(1000) != 0) {
            return;
        }
        class_2338 base = shroom.method_24515().method_10074();
        // Offsets are x and z in −1..1 and y in −2..1 from the block under the feet, so y is −3..0
        // relative to the feet.
        class_2338 target = base.method_10069(
                shroom.method_59922().method_43048(3) - 1,
                shroom.method_59922().method_43048(4) - 2,
                shroom.method_59922().method_43048(3) - 1);
        if (!level.method_8477(target)) {
            return;
        }
        // Only dirt and grass take the spread; a sparse stage is used where one applies.
        if (!level.method_8320(target).method_27852(class_2246.field_10566)
                && !level.method_8320(target).method_27852(class_2246.field_10219)) {
            return;
        }
        // A target covered by a solid block above is not converted.
        if (level.method_8320(target.method_10084()).method_26216(level, target.method_10084())) {
            return;
        }
        class_2680 sparse = SparseGrass.sparseSpreadResult(level.method_8320(target), class_2246.field_10402.method_9564());
        // Falls back to full mycelium when no sparse spread result exists.
        level.method_8501(target, sparse != null ? sparse : class_2246.field_10402.method_9564());
    }

    public static class_1792 modItem(String namespace, String path) {
        return BtwVillagerLogic.modItem(namespace, path);
    }
}
