package ixveren.java.sparse;

import ixveren.java.BetterThanWolvesTilling;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_7923;

/** Sparse turf, between full grass or mycelium and bare ground: grazed down, spread onto dirt, regrown in the light. */
public final class SparseGrass {
    public static class_2248 SPARSE_GRASS;
    public static class_2248 SPARSE_LOOSE_GRASS;
    public static class_2248 SPARSE_MYCELIUM;

    // Light above the turf needed to spread or grow back, as for vanilla grass.
    static final int MIN_GROWTH_LIGHT = 9;
    // One random tick in this many grows a lit sparse stage back into full turf.
    static final int REGROW_CHANCE = 4;

    private static final class_2960 LOOSE_DIRT_ID = class_2960.method_60655("tough_environment", "dirt_loose");

    private SparseGrass() {}

    public static void register() {
        SPARSE_GRASS = put("sparse_grass", new SparseTurfBlock(class_4970.class_2251.method_9630(class_2246.field_10219)));
        SPARSE_LOOSE_GRASS = put("sparse_loose_grass", new SparseTurfBlock(class_4970.class_2251.method_9630(class_2246.field_10219)));
        SPARSE_MYCELIUM = put("sparse_mycelium", new SparseTurfBlock(class_4970.class_2251.method_9630(class_2246.field_10402)));
        BetterThanWolvesTilling.LOGGER.info("[{}] Sparse turf registered: grass and mycelium spread sparse and graze down to bare ground.",
                BetterThanWolvesTilling.MOD_ID);
    }

    // ---- which block is which ----

    // Sparse grass and sparse loose grass.
    public static boolean isSparseGrass(class_2680 state) {
        return is(state, SPARSE_GRASS) || is(state, SPARSE_LOOSE_GRASS);
    }

    public static boolean isSparseMycelium(class_2680 state) {
        return is(state, SPARSE_MYCELIUM);
    }

    public static boolean isSparse(class_2680 state) {
        return isSparseGrass(state) || isSparseMycelium(state);
    }

    // tough_environment's loose dirt, or null without that mod.
    public static class_2248 looseDirt() {
        return class_7923.field_41175.method_17966(LOOSE_DIRT_ID).orElse(null);
    }

    // ---- stages ----

    // Loose dirt (or dirt) under sparse loose grass, dirt under the others; null if not sparse.
    public static class_2680 bareGroundFor(class_2680 state) {
        if (is(state, SPARSE_LOOSE_GRASS) && looseDirt() != null) {
            return looseDirt().method_9564();
        }
        return isSparse(state) ? class_2246.field_10566.method_9564() : null;
    }

    // Grass spreads onto dirt as sparse grass, onto loose dirt as sparse loose grass; mycelium lands
    // as sparse mycelium on dirt, loose dirt and grass. Null keeps the stock result.
    public static class_2680 sparseSpreadResult(class_2680 target, class_2680 spreading) {
        if (target == null || spreading == null) {
            return null;
        }
        boolean dirt = target.method_27852(class_2246.field_10566);
        boolean loose = is(target, looseDirt());
        if (spreading.method_27852(class_2246.field_10219)) {
            if (dirt && SPARSE_GRASS != null) {
                return SPARSE_GRASS.method_9564();
            }
            if (loose && SPARSE_LOOSE_GRASS != null) {
                return SPARSE_LOOSE_GRASS.method_9564();
            }
        } else if (spreading.method_27852(class_2246.field_10402) && SPARSE_MYCELIUM != null
                && (dirt || loose || target.method_27852(class_2246.field_10219))) {
            return SPARSE_MYCELIUM.method_9564();
        }
        return null;
    }

    // ---- dirt slabs ----

    // Dirt and loose dirt slabs (grass spreads onto them) and bwt's full grass and mycelium slabs (they spread).
    public static boolean isSpreadableDirtSlab(class_2680 state) {
        return is(state, SparseSlabs.dirtSlab()) || is(state, SparseSlabs.looseDirtSlab())
                || is(state, SparseSlabs.grassSlab()) || is(state, SparseSlabs.myceliumSlab());
    }

    // Random tick of every state; only spreadable dirt slabs act. A lit, uncovered dirt slab takes turf from a
    // spreading neighbour (grass as its sparse slab); a turf slab dies back when covered, else spreads onto dirt.
    public static void dirtSlabTick(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {
        if (!isSpreadableDirtSlab(state)) {
            return;
        }
        class_2338 above = pos.method_10084();
        boolean covered = level.method_8320(above).method_26216(level, above);
        boolean grass = is(state, SparseSlabs.grassSlab());
        if (grass || is(state, SparseSlabs.myceliumSlab())) {
            if (covered) {
                if (SparseSlabs.dirtSlab() != null) {
                    level.method_8501(pos, SparseSlabs.bareGroundFor(state));
                }
                return;
            }
            if (level.method_22339(above) < MIN_GROWTH_LIGHT) {
                return;
            }
            class_2338 target = pos.method_10069(random.method_43048(3) - 1, random.method_43048(5) - 3, random.method_43048(3) - 1);
            class_2680 targetState = level.method_8320(target);
            class_2338 targetAbove = target.method_10084();
            if (!targetState.method_27852(class_2246.field_10566) || level.method_8320(targetAbove).method_26216(level, targetAbove)) {
                return;
            }
            class_2680 spreading = (grass ? class_2246.field_10219 : class_2246.field_10402).method_9564();
            class_2680 sparse = sparseSpreadResult(targetState, spreading);
            level.method_8501(target, sparse != null ? sparse : spreading);
            return;
        }
        if (covered || level.method_22339(above) < MIN_GROWTH_LIGHT) {
            return;
        }
        // The reverse of the vanilla spread offset: a spreader 1 below to 3 above.
        class_2338 source = pos.method_10069(random.method_43048(3) - 1, random.method_43048(5) - 1, random.method_43048(3) - 1);
        class_2680 turf = turfSlabFrom(state, level.method_8320(source));
        if (turf != null) {
            level.method_8501(pos, turf);
        }
    }

    // The turf a dirt slab takes from a spreading neighbour, or null if the neighbour doesn't spread.
    private static class_2680 turfSlabFrom(class_2680 dirtSlab, class_2680 source) {
        if (source.method_27852(class_2246.field_10219) || is(source, SparseSlabs.grassSlab())) {
            class_2248 sparse = is(dirtSlab, SparseSlabs.looseDirtSlab()) ? SparseSlabs.SPARSE_LOOSE_GRASS_SLAB : SparseSlabs.SPARSE_GRASS_SLAB;
            return sparse == null ? null : SparseSlabs.withHalfOf(sparse, dirtSlab);
        }
        if (source.method_27852(class_2246.field_10402) || is(source, SparseSlabs.myceliumSlab())) {
            class_2248 mycelium = SparseSlabs.myceliumSlab();
            return mycelium == null ? null : SparseSlabs.withHalfOf(mycelium, dirtSlab);
        }
        return null;
    }

    // ---- helpers ----

    // The full turf a sparse stage grows back into.
    private static class_2248 fullTurfFor(class_2680 state) {
        return isSparseMycelium(state) ? class_2246.field_10402 : class_2246.field_10219;
    }

    static boolean is(class_2680 state, class_2248 block) {
        return block != null && state.method_27852(block);
    }

    static class_2248 put(String path, class_2248 block) {
        class_2960 id = BetterThanWolvesTilling.id(path);
        class_2378.method_10230(class_7923.field_41175, id, block);
        class_2378.method_10230(class_7923.field_41178, id, new class_1747(block, new class_1792.class_1793()));
        return block;
    }

    // Covered by an opaque block it drops to bare ground; in the light it grows back to full turf. It does not spread.
    private static final class SparseTurfBlock extends class_2248 {
        SparseTurfBlock(class_4970.class_2251 properties) {
            super(properties);
        }

        @Override
        protected boolean method_9542(class_2680 state) {
            return true;
        }

        @Override
        protected void method_9514(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {
            class_2338 above = pos.method_10084();
            if (level.method_8320(above).method_26216(level, above)) {
                level.method_8501(pos, bareGroundFor(state));
                return;
            }
            if (level.method_22339(above) >= MIN_GROWTH_LIGHT && random.method_43048(REGROW_CHANCE) == 0) {
                level.method_8501(pos, fullTurfFor(state).method_9564());
            }
        }
    }
}
