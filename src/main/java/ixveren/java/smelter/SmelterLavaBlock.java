package ixveren.java.smelter;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1297;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2404;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_3218;
import net.minecraft.class_3726;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

/**
 * One layer of an Industrial Smelter pool that is not a plain full lava layer: LEVEL buckets (0..9) spread
 * over the layer's nine cells, tinted by the pool's SOUL stage (0..8). It has no shape, so clicks and entities
 * pass into the pool as with lava, and it settles or spills when it is no longer held up by full layers.
 */
public class SmelterLavaBlock extends class_2248 {
    public static final MapCodec<SmelterLavaBlock> CODEC = method_54094(SmelterLavaBlock::new);
    public static final int FULL = 9;
    public static final class_2758 LEVEL = class_2758.method_11867("level", 0, FULL);
    public static final class_2758 SOUL = class_2758.method_11867("soul", 0, 8);
    private static final int SETTLE_DELAY = 5;

    public SmelterLavaBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.field_10647.method_11664().method_11657(LEVEL, 0).method_11657(SOUL, 0));
    }

    @Override
    protected MapCodec<? extends class_2248> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(LEVEL, SOUL);
    }

    public static int lightFor(class_2680 state) {
        return state.method_11654(LEVEL) > 0 ? 15 : 0;
    }

    //surface height of a layer holding level buckets, in sixteenths of a block
    public static int pixels(int level) {
        return Math.round(Math.max(0, Math.min(FULL, level)) * 16f / FULL);
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return class_259.method_1073();
    }

    @Override
    protected class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return class_259.method_1073();
    }

    @Override
    protected void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {
        int level = state.method_11654(LEVEL);
        if (world.method_8608() || level <= 0 || entity.method_5753()) return;
        if (entity.method_23318() < pos.method_10264() + pixels(level) / 16.0) entity.method_5639(15.0f);
    }

    @Override
    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 neighbour, class_2338 neighbourPos, boolean moved) {
        if (!world.method_8608()) world.method_39279(pos, this, SETTLE_DELAY);
    }

    @Override
    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        settle(state, world, pos);
    }

    //also picks up a soul fade that a restart left halfway
    @Override
    protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        if (!settle(state, world, pos)) return;
        class_2338 centre = IndustrialSmelter.centreOfPoolCell(world, pos);
        if (centre == null) return;
        int target = IndustrialSmelter.isSoulCharged(world, centre) ? 8 : 0;
        if (state.method_11654(SOUL) != target) IndustrialSmelter.resumeFade(world, pos);
    }

    //true while the layer rests on full layers of its pool; otherwise the pool re-forms, or without a pool the lava spills
    private static boolean settle(class_2680 state, class_3218 world, class_2338 pos) {
        if (IndustrialSmelter.isHeldUp(world, pos)) return true;
        class_2338 centre = IndustrialSmelter.centreOfPoolCell(world, pos);
        if (centre != null) {
            IndustrialSmelter.formPool(world, centre);
            return false;
        }
        int level = state.method_11654(LEVEL);
        class_2248 spill = state.method_11654(SOUL) >= 8 && SoulLavaFluid.BLOCK != null ? SoulLavaFluid.BLOCK : class_2246.field_10164;
        class_2680 spilled = level <= 0 ? class_2246.field_10124.method_9564()
                : spill.method_9564().method_11657(class_2404.field_11278, level >= FULL ? 0 : Math.max(1, 8 - level));
        world.method_8652(pos, spilled, 3);
        return false;
    }
}
