package ixveren.java.snow;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1297;
import net.minecraft.class_1540;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2346;
import net.minecraft.class_2350;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2771;
import net.minecraft.class_3218;
import net.minecraft.class_3726;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

/**
 * Loose snow slab: a half-height loose snow block that sits in the bottom half
 * or, held by a sticky neighbour, in the top half. It shares the hardening
 * counter with {@link LooseSnowBlock} and hardens into a solid snow slab of
 * the same half.
 */
public class LooseSnowSlabBlock extends class_2346 {
    public static final MapCodec<LooseSnowSlabBlock> CODEC = method_54094(LooseSnowSlabBlock::new);
    /**
     * True puts the slab in the top half.
     */
    public static final class_2746 UPSIDE_DOWN = class_2746.method_11825("upside_down");

    /**
     * Shapes are in 1/16 block units: BOTTOM spans y 0 to 8 and TOP spans y 8 to 16.
     */
    private static final class_265 BOTTOM = class_2248.method_9541(0.0D, 0.0D, 0.0D, 16.0D, 8.0D, 16.0D);
    private static final class_265 TOP = class_2248.method_9541(0.0D, 8.0D, 0.0D, 16.0D, 16.0D, 16.0D);

    public LooseSnowSlabBlock(class_4970.class_2251 properties) {
        super(properties);
        method_9590(field_10647.method_11664().method_11657(LooseSnowBlock.HARDENING, 0).method_11657(UPSIDE_DOWN, false));
    }

    @Override
    protected MapCodec<? extends class_2346> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(LooseSnowBlock.HARDENING, UPSIDE_DOWN);
    }

    // -------------------------------------------------------------------------
    // Half-block occupancy
    // -------------------------------------------------------------------------

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        return state.method_11654(UPSIDE_DOWN) ? TOP : BOTTOM;
    }

    @Override
    protected boolean method_9526(class_2680 state) {
        return true;
    }

    /**
     * Another loose snow slab can be placed into a bottom slab; when the slab
     * itself is clicked, only its top face counts.
     */
    @Override
    protected boolean method_9616(class_2680 state, class_1750 context) {
        // Only this slab's own item merges, and only into a bottom slab. A top slab can never be
        // filled up.
        return context.method_8041().method_31574(method_8389())
                && !state.method_11654(UPSIDE_DOWN)
                && (!context.method_7717() || context.method_8038() == class_2350.field_11036);
    }

    /**
     * Placing into an existing loose snow slab makes a full loose snow block.
     * Otherwise the slab goes into the top half when placed against a ceiling
     * or the upper half of a side, but only if a sticky neighbour holds it.
     */
    @Override
    public class_2680 method_9605(class_1750 context) {
        class_2338 pos = context.method_8037();
        class_2680 clicked = context.method_8045().method_8320(pos);
        // The merged block is default loose snow at hardening 0, so the existing slab's hardening
        // is lost.
        if (clicked.method_27852(this)) {
            return SnowBlocks.LOOSE_SNOW.method_9564();
        }

        class_2350 face = context.method_8038();
        // Example: a side click at hit y 64.7 on a block at y 64 gives 0.7 > 0.5, so top half; at
        // 64.3, bottom half. A click on a top face always gives the bottom half.
        boolean upside = face == class_2350.field_11033
                || (face != class_2350.field_11036 && context.method_17698().field_1351 - pos.method_10264() > 0.5D);
        // Without a sticky neighbour the slab goes into the bottom half, even where the click
        // asked for the top.
        return method_9564().method_11657(UPSIDE_DOWN,
                upside && SnowRules.hasStickyNeighbour(context.method_8045(), pos));
    }

    // -------------------------------------------------------------------------
    // Evaporating
    // -------------------------------------------------------------------------

    @Override
    protected void method_9615(class_2680 state, class_1937 level, class_2338 pos, class_2680 oldState,
            boolean movedByPiston) {
        if (!SnowRules.evaporateIfUltrawarm(level, pos)) {
            super.method_9615(state, level, pos, oldState, movedByPiston);
        }
    }

    // -------------------------------------------------------------------------
    // Falling - same rules as LooseSnowBlock; an upside-down slab also falls
    // when a falling block rests on it, and drops to the bottom half first
    // -------------------------------------------------------------------------

    @Override
    protected void method_9588(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {
        // A bottom slab with a sticky neighbour never falls from this tick. A top slab with one
        // falls only under a falling block.
        boolean sticky = SnowRules.hasStickyNeighbour(level, pos);
        boolean upsideDown = state.method_11654(UPSIDE_DOWN);
        if (!sticky || (upsideDown && SnowRules.hasFallingBlockOnTop(level, pos))) {
            if (upsideDown) {
                // The bottom-half state is written to the world and also handed to the parent, so
                // both see the same half.
                state = state.method_11657(UPSIDE_DOWN, false);
                level.method_8652(pos, state, 3);
            }
            super.method_9588(state, level, pos, random);
        }
    }

    /**
     * Landing on a bottom loose snow slab or a bottom solid snow slab fills it
     * up into a full loose snow block. Otherwise an upside-down slab settles
     * into the bottom half.
     */
    @Override
    public void method_10127(class_1937 level, class_2338 pos, class_2680 fallingState, class_2680 hitState, class_1540 fallingBlock) {
        class_2338 below = pos.method_10074();
        class_2680 under = level.method_8320(below);
        // Only bottom halves can be filled. A top slab below is left as it is.
        boolean otherHalf = under.method_27852(this) && !under.method_11654(UPSIDE_DOWN);
        boolean solidSlab = under.method_27852(SnowBlocks.SOLID_SNOW_SLAB) && under.method_11654(class_2741.field_12485) == class_2771.field_12681;
        if (otherHalf || solidSlab) {
            level.method_8652(below, SnowBlocks.LOOSE_SNOW.method_9564(), 3);
            // The landed slab's half went into the block below, so its own cell is cleared. The
            // new block starts at hardening 0 and loses both halves' progress.
            level.method_8650(pos, false);
        } else if (fallingState.method_11654(UPSIDE_DOWN)) {
            // A top-half slab that lands with no merge settles into the bottom half of its cell.
            level.method_8652(pos, fallingState.method_11657(UPSIDE_DOWN, false), 3);
        }
    }

    // -------------------------------------------------------------------------
    // Hardening
    // -------------------------------------------------------------------------

    @Override
    protected boolean method_9542(class_2680 state) {
        return true;
    }

    @Override
    protected void method_9514(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {
        // Same counter as LooseSnowBlock: eight cold ticks take a slab from 0 to solid.
        int hardening = state.method_11654(LooseSnowBlock.HARDENING);
        if (SnowRules.isCold(level, pos)) {
            if (hardening < SnowRules.MAX_HARDENING) {
                level.method_8652(pos, state.method_11657(LooseSnowBlock.HARDENING, hardening + 1), 3);
            } else {
                // The solid slab keeps the loose slab's half.
                level.method_8652(pos, SnowBlocks.SOLID_SNOW_SLAB.method_9564()
                        .method_11657(class_2741.field_12485,
                        state.method_11654(UPSIDE_DOWN) ? class_2771.field_12679 : class_2771.field_12681), 3);
            }
        } else if (hardening > 0) {
            level.method_8652(pos, state.method_11657(LooseSnowBlock.HARDENING, hardening - 1), 3);
        } else {
            SnowRules.melt(level, pos);
        }
    }

    // -------------------------------------------------------------------------
    // A player stepping on the slab drops an upside-down slab to the bottom
    // half, or knocks a bottom slab over open space loose
    // -------------------------------------------------------------------------

    @Override
    public void method_9591(class_1937 level, class_2338 pos, class_2680 state, class_1297 entity) {
        if (!level.method_8608() && entity instanceof class_1657) {
            if (state.method_11654(UPSIDE_DOWN)) {
                // Stepping on a top slab only lowers it, and nothing falls on that step. A later
                // step can knock it loose if there is open space below.
                level.method_8652(pos, state.method_11657(UPSIDE_DOWN, false), 3);
            } else if (method_10128(level.method_8320(pos.method_10074()))
                    && pos.method_10264() >= level.method_31607()) {
                class_1540.method_40005(level, pos, state);
            }
        }
        super.method_9591(level, pos, state, entity);
    }

    @Override
    public int method_10130(class_2680 state, class_1922 level, class_2338 pos) {
        return 0xFFF0FBFB;
    }
}
