package ixveren.java.trident;

import com.mojang.serialization.MapCodec;

import java.util.Optional;

import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1936;
import net.minecraft.class_2248;
import net.minecraft.class_2263;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_4970;

/**
 * The Broken Trident block: ornamental and waterloggable. Its settings (no collision,
 * breaks instantly) come from {@link BrokenTridentContent}.
 */
public class BrokenTridentBlock extends class_2248 implements class_2263 {

    public static final MapCodec<BrokenTridentBlock> CODEC = method_54094(BrokenTridentBlock::new);

    public static final class_2746 WATERLOGGED = class_2741.field_12508;

    public BrokenTridentBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.field_10647.method_11664().method_11657(WATERLOGGED, false));
    }

    @Override
    protected MapCodec<? extends class_2248> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(WATERLOGGED);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // Waterlogged when placed into a water source.
        return this.method_9564().method_11657(WATERLOGGED,
                ctx.method_8045().method_8316(ctx.method_8037()).method_15772() == class_3612.field_15910);
    }

    @Override
    protected class_3610 method_9545(class_2680 state) {
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15785() : super.method_9545(state);
    }

    /** An empty bucket takes the water out of a waterlogged one. */
    @Override
    public class_1799 method_9700(class_1657 player, class_1936 world, class_2338 pos, class_2680 state) {
        if (!state.method_11654(WATERLOGGED)) {
            return class_1799.field_8037;
        }
        world.method_8652(pos, state.method_11657(WATERLOGGED, false), 3);
        return new class_1799(class_1802.field_8705);
    }

    @Override
    public Optional<class_3414> method_32351() {
        return Optional.of(class_3417.field_15126);
    }
}
