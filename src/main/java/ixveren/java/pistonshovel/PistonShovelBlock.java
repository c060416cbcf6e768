/*
 * Defines the shovel's block, whose state carries one facing property. The facing is taken from
 * the placement context and changed by rotation and mirroring. Both shape methods read a map keyed
 * by that facing, which the static initialiser fills once before any state is queried. The
 * constructor sets a default facing, and the codec rebuilds the block through that same settings
 * constructor.
 */
package ixveren.java.pistonshovel;

import com.mojang.serialization.MapCodec;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2769;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

/**
 * The Piston Shovel block: a directional block that scoops the block a piston
 * pushes it into (see {@link PistonShovel#scoopAhead}).
 */
public class PistonShovelBlock extends class_2383 {

    public static final MapCodec<PistonShovelBlock> CODEC = method_54094(PistonShovelBlock::new);

    /** Slab base (y 0-8, full width) + a half-block board on top (y 8-16),
     *  one per horizontal facing; other facings use a full cube. */
    private static final Map<class_2350, class_265> SHAPES = new EnumMap<>(class_2350.class);

    static {
        // Each of the four entries joins this lower half-height slab with a board over one half of
        // the upper layer. For the first entry the board spans z 8 to 16; the second entry takes
        // the opposite z half, and the last two split along x the same way.
        class_265 slab = class_2248.method_9541(0, 0, 0, 16, 8, 16);
        SHAPES.put(class_2350.field_11043, class_259.method_1084(slab, class_2248.method_9541(0, 8, 8, 16, 16, 16)));
        SHAPES.put(class_2350.field_11035, class_259.method_1084(slab, class_2248.method_9541(0, 8, 0, 16, 16, 8)));
        SHAPES.put(class_2350.field_11039, class_259.method_1084(slab, class_2248.method_9541(8, 8, 0, 16, 16, 16)));
        SHAPES.put(class_2350.field_11034, class_259.method_1084(slab, class_2248.method_9541(0, 8, 0, 8, 16, 16)));
    }

    public PistonShovelBlock(class_4970.class_2251 settings) {
        super(settings);
        // The default facing is the first key put into SHAPES, so a default state gets a
        // slab-and-board shape rather than the fallback cube.
        method_9590(field_10647.method_11664().method_11657(field_11177, class_2350.field_11043));
    }

    @Override
    protected MapCodec<? extends class_2383> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11177);
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        return method_9564().method_11657(field_11177, context.method_8042());
    }

    @Override
    protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return state.method_11657(field_11177, rotation.method_10503(state.method_11654(field_11177)));
    }

    @Override
    protected class_2680 method_9569(class_2680 state, class_2415 mirror) {
        return state.method_26186(mirror.method_10345(state.method_11654(field_11177)));
    }

    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Any facing that is not one of the four keys falls back to a full cube.
        return SHAPES.getOrDefault(state.method_11654(field_11177), class_259.method_1077());
    }

    protected class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Reusing the first shape method keeps both shapes in step, so changing SHAPES changes
        // both at once.
        return method_9530(state, world, pos, context);
    }

    protected boolean method_9526(class_2680 state) {
        return false;
    }
}
