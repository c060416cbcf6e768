package ixveren.java.mud;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1309;
import net.minecraft.class_1540;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2346;
import net.minecraft.class_2350;
import net.minecraft.class_2482;
import net.minecraft.class_2680;
import net.minecraft.class_2771;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

/**
 * A Loose Mud slab: it is always a bottom slab, falls like sand, and two of
 * them stacked become a full Loose Mud block.
 */
public class MudSlabBlock extends class_2482 {

    public static final MapCodec<MudSlabBlock> CODEC = method_54094(MudSlabBlock::new);

    public MudSlabBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    public MapCodec<? extends class_2482> method_53969() {
        return CODEC;
    }

    /** Placing into an existing mud slab gives a full Loose Mud block; otherwise
     * the slab is always placed as a bottom slab. */
    @Override
    @Nullable
    public class_2680 method_9605(class_1750 context) {
        // If the targeted position already holds this slab, the result is a full Loose Mud block
        // rather than a double slab.
        if (context.method_8045().method_8320(context.method_8037()).method_27852(this)) {
            return MudContent.MUD_LOOSE.method_9564();
        }

        class_2680 state = super.method_9605(context);
        // super may return null, meaning placement is refused. Otherwise the slab type is always
        // forced to field_12681, wherever the player clicked.
        return state == null ? null : state.method_11657(field_11501, class_2771.field_12681);
    }

    /** A slab placed on top of a bottom mud slab merges with it into Loose Mud. */
    @Override
    public void method_9567(class_1937 level, class_2338 pos, class_2680 state,
                            @Nullable class_1309 placer, class_1799 stack) {
        class_2338 below = pos.method_10074();
        class_2680 belowState = level.method_8320(below);

        // Merges only onto a slab of type field_12681. The new slab's position is then cleared,
        // leaving one full block below.
        if (belowState.method_27852(this) && belowState.method_11654(field_11501) == class_2771.field_12681) {
            level.method_8501(below, MudContent.MUD_LOOSE.method_9564());
            level.method_8650(pos, false);
        }
    }

    /** Falls like a falling block, always landing as a bottom slab. */
    @Override
    protected void method_9588(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {
        // Falls only when the block below passes method_10128 and the position is not below
        // method_31607, the same test as the vegehenna mixin. The falling state is forced to
        // field_12681, so it lands as that type.
        if (class_2346.method_10128(level.method_8320(pos.method_10074())) && pos.method_10264() >= level.method_31607()) {
            class_1540.method_40005(level, pos,
                    state.method_11657(field_11501, class_2771.field_12681));
        }
    }

    /**
     * Schedules the first fall check on placement. Without it, a slab placed over a gap would not
     * fall until a neighbour changed.
     */
    @Override
    protected void method_9615(class_2680 state, class_1937 level, class_2338 pos,
                               class_2680 oldState, boolean movedByPiston) {
        level.method_39279(pos, this, getFallDelay());
    }

    /**
     * Every neighbour change reschedules the check, so a slab that loses its support falls.
     */
    @Override
    protected class_2680 method_9559(class_2680 state, class_2350 facing,
                                     class_2680 neighborState, class_1936 level,
                                     class_2338 pos, class_2338 neighborPos) {
        level.method_39279(pos, this, getFallDelay());
        return super.method_9559(state, facing, neighborState, level, pos, neighborPos);
    }

    /**
     * Fixed delay of 2 ticks, used for both placement and neighbour updates.
     */
    private static int getFallDelay() {
        return 2;
    }
}
