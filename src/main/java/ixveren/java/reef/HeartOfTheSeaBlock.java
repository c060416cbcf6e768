package ixveren.java.reef;

import com.mojang.serialization.MapCodec;

import java.util.Optional;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1838;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2263;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_265;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

/**
 * The placed Heart of the Sea: a small waterloggable block, put down by using
 * the vanilla item on a block. Its chunk model is left out: HeartbeatClient
 * draws each heart itself, scaled in time with the beat.
 */
public class HeartOfTheSeaBlock extends class_2248 implements class_2263 {

    public static final MapCodec<HeartOfTheSeaBlock> CODEC = method_54094(HeartOfTheSeaBlock::new);

    public static final class_2746 WATERLOGGED = class_2741.field_12508;

    /** 6×6×6 px, resting on the floor; HeartbeatClient scales about its centre (3 px up). */
    private static final class_265 SHAPE = method_9541(5.0, 0.0, 5.0, 11.0, 6.0, 11.0);

    /** Update flags for placing: notify neighbours, sync to clients, redraw. */
    private static final int PLACE_FLAGS = 11;

    public HeartOfTheSeaBlock(class_4970.class_2251 settings) {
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

    /**
     * Places a heart where the vanilla Heart of the Sea item was used and uses up the item.
     * PASS when it can't be placed there, so the normal item use goes on.
     */
    public static class_1269 place(class_1838 context) {
        final class_1937 world = context.method_8045();
        final class_2338 clicked = context.method_8037();
        final class_2338 pos = world.method_8320(clicked).method_45474()
                ? clicked : clicked.method_10093(context.method_8038());
        if (ReefContent.HEART_OF_THE_SEA == null || !world.method_8320(pos).method_45474()) {
            return class_1269.field_5811;
        }

        final boolean water = world.method_8316(pos).method_15772() == class_3612.field_15910;
        final class_2680 state = ReefContent.HEART_OF_THE_SEA.method_9564().method_11657(WATERLOGGED, water);
        if (!world.method_8608()) {
            world.method_8652(pos, state, PLACE_FLAGS);
            // One beat as it is set down.
            world.method_8396(null, pos, ReefContent.HEARTBEAT, class_3419.field_15245, 1.0F, 1.0F);
            final class_1657 player = context.method_8036();
            if (player == null || !player.method_31549().field_7477) {
                context.method_8041().method_7934(1);
            }
        }
        return class_1269.method_29236(world.method_8608());
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    @Override
    protected class_2464 method_9604(class_2680 state) {
        // Drawn by HeartbeatClient only, or it would show twice.
        return class_2464.field_11455;
    }

    @Override
    protected class_3610 method_9545(class_2680 state) {
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15785() : super.method_9545(state);
    }

    /** An empty bucket takes the water out; the heart stays, dry and silent. */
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
