package ixveren.java.snow;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1297;
import net.minecraft.class_1540;
import net.minecraft.class_1657;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2346;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

/**
 * Loose snow: a falling block that hardens into solid snow while it stays
 * cold, and softens and finally melts while it is warm. It only falls when no
 * neighbour is sticky, or when a falling block rests on top of it.
 */
public class LooseSnowBlock extends class_2346 {
    public static final MapCodec<LooseSnowBlock> CODEC = method_54094(LooseSnowBlock::new);
    /**
     * Runs from 0 to MAX_HARDENING. LooseSnowSlabBlock shares this property.
     */
    public static final class_2758 HARDENING = class_2758.method_11867("hardening", 0, SnowRules.MAX_HARDENING);

    public LooseSnowBlock(class_4970.class_2251 properties) {
        super(properties);
        // New loose snow starts fully soft at 0, so its first warm random tick melts it.
        method_9590(field_10647.method_11664().method_11657(HARDENING, 0));
    }

    @Override
    protected MapCodec<? extends class_2346> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(HARDENING);
    }

    // -------------------------------------------------------------------------
    // Evaporating
    // -------------------------------------------------------------------------

    @Override
    protected void method_9615(class_2680 state, class_1937 level, class_2338 pos, class_2680 oldState,
            boolean movedByPiston) {
        // In an ultrawarm dimension the block is removed as soon as it is placed, and the parent's
        // handling is skipped.
        if (!SnowRules.evaporateIfUltrawarm(level, pos)) {
            super.method_9615(state, level, pos, oldState, movedByPiston);
        }
    }

    // -------------------------------------------------------------------------
    // Falling
    // -------------------------------------------------------------------------

    /**
     * Falls only when no neighbour is sticky, or when a falling block rests
     * directly on top.
     */
    @Override
    protected void method_9588(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {
        // A sticky neighbour keeps it in place unless a falling block presses on it from above.
        if (!SnowRules.hasStickyNeighbour(level, pos) || SnowRules.hasFallingBlockOnTop(level, pos)) {
            super.method_9588(state, level, pos, random);
        }
    }

    // -------------------------------------------------------------------------
    // Hardening
    // -------------------------------------------------------------------------

    @Override
    protected boolean method_9542(class_2680 state) {
        // Random ticks are always on, because both hardening and melting depend on them.
        return true;
    }

    /**
     * Hardens one step per random tick while cold and turns into solid snow
     * past the last step; softens one step while warm and melts once fully
     * soft.
     */
    @Override
    protected void method_9514(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {
        // Example: with MAX_HARDENING 7, a cold block at 0 needs eight random ticks, seven steps
        // up and one to turn solid. A warm block at 3 melts on its fourth warm tick.
        int hardening = state.method_11654(HARDENING);
        if (SnowRules.isCold(level, pos)) {
            if (hardening < SnowRules.MAX_HARDENING) {
                level.method_8652(pos, state.method_11657(HARDENING, hardening + 1), 3);
            } else {
                level.method_8652(pos, SnowBlocks.SOLID_SNOW.method_9564(), 3);
            }
        } else if (hardening > 0) {
            level.method_8652(pos, state.method_11657(HARDENING, hardening - 1), 3);
        } else {
            SnowRules.melt(level, pos);
        }
    }

    // -------------------------------------------------------------------------
    // A player stepping on loose snow over open space knocks it loose
    // -------------------------------------------------------------------------

    @Override
    public void method_9591(class_1937 level, class_2338 pos, class_2680 state, class_1297 entity) {
        // There is no sticky-neighbour check here, so a player can knock it loose even beside
        // solid snow.
        if (!level.method_8608()
                && entity instanceof class_1657
                && method_10128(level.method_8320(pos.method_10074()))
                && pos.method_10264() >= level.method_31607()) {
            class_1540.method_40005(level, pos, state);
        }
        // The parent's step handling runs whether or not the block was knocked loose.
        super.method_9591(level, pos, state, entity);
    }

    @Override
    public int method_10130(class_2680 state, class_1922 level, class_2338 pos) {
        return 0xFFF0FBFB;
    }
}
