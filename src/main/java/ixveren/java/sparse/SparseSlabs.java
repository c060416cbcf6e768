package ixveren.java.sparse;

import com.mojang.serialization.MapCodec;

import ixveren.java.BetterThanWolvesTilling;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2482;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2769;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_7923;

/** Grazing stages of turf slabs, keeping the half: bwt's grass slab -> sparse grass slab -> tough_environment's dirt slab. */
public final class SparseSlabs {
    public static class_2248 SPARSE_GRASS_SLAB;
    public static class_2248 SPARSE_LOOSE_GRASS_SLAB;

    private static final class_2960 GRASS_SLAB_ID = class_2960.method_60655("bwt", "grass_slab");
    private static final class_2960 MYCELIUM_SLAB_ID = class_2960.method_60655("bwt", "mycelium_slab");
    private static final class_2960 DIRT_SLAB_ID = class_2960.method_60655("tough_environment", "slab_dirt");
    private static final class_2960 LOOSE_DIRT_SLAB_ID = class_2960.method_60655("tough_environment", "slab_dirt_loose");

    private SparseSlabs() {}

    // The sparse slabs sit between bwt's grass slab and tough_environment's dirt slab, so they need both mods.
    public static void register() {
        if (!FabricLoader.getInstance().isModLoaded("bwt") || !FabricLoader.getInstance().isModLoaded("tough_environment")) {
            BetterThanWolvesTilling.LOGGER.info("[{}] Sparse grass slabs not registered: they need bwt and tough_environment.",
                    BetterThanWolvesTilling.MOD_ID);
            return;
        }
        SPARSE_GRASS_SLAB = SparseGrass.put("sparse_grass_slab", new SparseSlabBlock(class_4970.class_2251.method_9630(class_2246.field_10219)));
        SPARSE_LOOSE_GRASS_SLAB = SparseGrass.put("sparse_loose_grass_slab", new SparseSlabBlock(class_4970.class_2251.method_9630(class_2246.field_10219)));
        BetterThanWolvesTilling.LOGGER.info("[{}] Sparse grass slabs registered: grass slab -> sparse -> dirt slab.",
                BetterThanWolvesTilling.MOD_ID);
    }

    // ---- which slab is which ----

    // bwt's grass slab and both sparse grass slabs.
    public static boolean isGrassSlab(class_2680 state) {
        return SparseGrass.is(state, grassSlab()) || isSparseSlab(state);
    }

    public static boolean isMyceliumSlab(class_2680 state) {
        return SparseGrass.is(state, myceliumSlab());
    }

    // Any slab with turf on it: grass, sparse grass or mycelium.
    public static boolean isTurfSlab(class_2680 state) {
        return isGrassSlab(state) || isMyceliumSlab(state);
    }

    public static boolean isSparseSlab(class_2680 state) {
        return SparseGrass.is(state, SPARSE_GRASS_SLAB) || SparseGrass.is(state, SPARSE_LOOSE_GRASS_SLAB);
    }

    public static class_2248 dirtSlab() {
        return block(DIRT_SLAB_ID);
    }

    public static class_2248 looseDirtSlab() {
        return block(LOOSE_DIRT_SLAB_ID);
    }

    static class_2248 grassSlab() {
        return block(GRASS_SLAB_ID);
    }

    static class_2248 myceliumSlab() {
        return block(MYCELIUM_SLAB_ID);
    }

    // ---- stages ----

    // Loose dirt slab under sparse loose grass, else the dirt slab (plain dirt without one); null if not a turf slab.
    public static class_2680 bareGroundFor(class_2680 state) {
        if (!isTurfSlab(state)) {
            return null;
        }
        class_2248 loose = looseDirtSlab();
        if (loose != null && SparseGrass.is(state, SPARSE_LOOSE_GRASS_SLAB)) {
            return withHalfOf(loose, state);
        }
        return bareResultFor(state, false);
    }

    // Dirt slab of the same half, loose when the grazer loosens the ground and the loose slab exists.
    public static class_2680 bareResultFor(class_2680 state, boolean loosens) {
        class_2248 bare = loosens && looseDirtSlab() != null ? looseDirtSlab() : dirtSlab();
        return bare != null ? withHalfOf(bare, state) : class_2246.field_10566.method_9564();
    }

    // The sparse stage of a full grass slab, loose under a grazer that loosens the ground; else null.
    public static class_2680 sparseStageFor(class_2680 state, boolean loosens) {
        if (!SparseGrass.is(state, grassSlab())) {
            return null;
        }
        class_2248 sparse = loosens ? SPARSE_LOOSE_GRASS_SLAB : SPARSE_GRASS_SLAB;
        return sparse == null ? null : withHalfOf(sparse, state);
    }

    // The loose dirt slab a dirt or turf slab turns into when disturbed; null otherwise.
    public static class_2680 looseningFor(class_2680 state) {
        class_2248 loose = looseDirtSlab();
        if (loose == null || state.method_27852(loose)) {
            return null;
        }
        return isTurfSlab(state) || SparseGrass.is(state, dirtSlab()) ? withHalfOf(loose, state) : null;
    }

    // ---- helpers ----

    // The block's default state with the slab half (and water) of the given state.
    static class_2680 withHalfOf(class_2248 block, class_2680 from) {
        class_2680 state = copy(block.method_9564(), from, class_2741.field_12485);
        return copy(state, from, class_2741.field_12508);
    }

    private static <T extends Comparable<T>> class_2680 copy(class_2680 to, class_2680 from, class_2769<T> property) {
        return to.method_28498(property) && from.method_28498(property)
                ? to.method_11657(property, from.method_11654(property)) : to;
    }

    private static class_2248 block(class_2960 id) {
        return class_7923.field_41175.method_17966(id).orElse(null);
    }

    // Covered by an opaque block it drops to bare ground; in the light it grows back into bwt's grass slab.
    private static final class SparseSlabBlock extends class_2482 {
        static final MapCodec<SparseSlabBlock> CODEC = method_54094(SparseSlabBlock::new);

        SparseSlabBlock(class_4970.class_2251 properties) {
            super(properties);
        }

        @Override
        public MapCodec<? extends class_2482> method_53969() {
            return CODEC;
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
            class_2248 full = grassSlab();
            if (full != null && level.method_22339(above) >= SparseGrass.MIN_GROWTH_LIGHT
                    && random.method_43048(SparseGrass.REGROW_CHANCE) == 0) {
                level.method_8501(pos, withHalfOf(full, state));
            }
        }
    }
}
