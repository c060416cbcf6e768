package ixveren.java.smelter;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.bucket.ObsidianBuckets;

import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2404;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2874;
import net.minecraft.class_2960;
import net.minecraft.class_3486;
import net.minecraft.class_3609;
import net.minecraft.class_3610;
import net.minecraft.class_3611;
import net.minecraft.class_3620;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

/**
 * Soul lava: the still and flowing fluid a fully soul-charged smelter pool turns into, and its fluid block.
 * It flows like lava and is tagged {@code #minecraft:lava}, so a charged pool still counts as pool; it is
 * only picked up with an obsidian bucket.
 */
public abstract class SoulLavaFluid extends class_3609 {
    public static class_3611 SOURCE;
    public static class_3611 FLOWING;
    public static class_2248 BLOCK;

    public static void register() {
        SOURCE = class_2378.method_10230(class_7923.field_41173,
                class_2960.method_60655("better-than-ocelots", "soul_lava"), new Source());
        FLOWING = class_2378.method_10230(class_7923.field_41173,
                class_2960.method_60655("better-than-ocelots", "flowing_soul_lava"), new Flowing());
        BLOCK = class_2378.method_10230(class_7923.field_41175,
                class_2960.method_60655("better-than-ocelots", "soul_lava"),
                new class_2404((class_3609) SOURCE, class_4970.class_2251.method_9630(class_2246.field_10164)
                        .method_31710(class_3620.field_16026)));
        BetterThanWolvesTilling.LOGGER.info("[{}] Soul lava registered - a fully charged Industrial Smelter pool turns to it.", "better-than-ocelots");
    }

    private static boolean ultrawarm(class_4538 world) {
        class_2874 dimension = world.method_8597();
        return dimension != null && dimension.comp_644();
    }

    @Override
    public class_3611 method_15750() {
        return FLOWING;
    }

    @Override
    public class_3611 method_15751() {
        return SOURCE;
    }

    @Override
    public boolean method_15780(class_3611 fluid) {
        return fluid == SOURCE || fluid == FLOWING;
    }

    @Override
    public class_1792 method_15774() {
        return ObsidianBuckets.SOUL_LAVA != null ? ObsidianBuckets.SOUL_LAVA : class_1802.field_8162;
    }

    @Override
    protected boolean method_15737(class_1937 world) {
        return false;
    }

    @Override
    protected void method_15730(class_1936 world, class_2338 pos, class_2680 state) {
    }

    //like lava: spreads 2 blocks (4 where it is ultrawarm), every 30 ticks (10)
    @Override
    protected int method_15733(class_4538 world) {
        return ultrawarm(world) ? 4 : 2;
    }

    @Override
    protected int method_15739(class_4538 world) {
        return ultrawarm(world) ? 1 : 2;
    }

    @Override
    public int method_15789(class_4538 world) {
        return ultrawarm(world) ? 10 : 30;
    }

    @Override
    protected float method_15784() {
        return 100.0f;
    }

    //only water that is deep enough washes over it, as with lava
    @Override
    protected boolean method_15777(class_3610 state, class_1922 world, class_2338 pos, class_3611 fluid, class_2350 direction) {
        return this.method_15779(state) >= 4 && fluid.method_15785().method_15767(class_3486.field_15517);
    }

    @Override
    protected class_2680 method_15790(class_3610 state) {
        if (BLOCK == null) return class_2246.field_10124.method_9564();
        int level = this.method_15793(state) ? 0 : 8 - Math.min(this.method_15779(state), 8);
        if (!this.method_15793(state) && state.method_11654(field_15902)) level += 8;
        return BLOCK.method_9564().method_11657(class_2404.field_11278, level);
    }

    public static class Source extends SoulLavaFluid {
        @Override
        public int method_15779(class_3610 state) {
            return 8;
        }

        @Override
        public boolean method_15793(class_3610 state) {
            return true;
        }
    }

    public static class Flowing extends SoulLavaFluid {
        @Override
        protected void method_15775(class_2689.class_2690<class_3611, class_3610> builder) {
            super.method_15775(builder);
            builder.method_11667(field_15900);
        }

        @Override
        public int method_15779(class_3610 state) {
            return state.method_11654(field_15900);
        }

        @Override
        public boolean method_15793(class_3610 state) {
            return false;
        }
    }
}
