/*
 * Implements a cauldron variant whose gel level runs from 1 to 4, with 4 counting as full. Item
 * use on it branches two ways: coatable armour is coated right here and costs one level, while any
 * other item is passed to the superclass, which consults the interaction map given at
 * construction. When the last level is used, the block is swapped for the plain empty block, so
 * level 0 never exists as a state.
 */
package ixveren.java.coating;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2275;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5620;
import net.minecraft.class_5712;
import net.minecraft.class_9062;

/**
 * The Gel Cistern: a cauldron holding membrane gel at levels 1 to 4. Dipping a coatable
 * armour piece into it coats the piece and uses up one level; every other item goes
 * through its interaction map.
 */
public class MembraneCisternBlock extends class_2275 {

    public static final int MAX_LEVEL = 4;
    public static final class_2758 LEVEL = class_2758.method_11867("level", 1, MAX_LEVEL);
    /**
     * The lambda reads MembraneCoating.INTERACTIONS only when the codec builds a block, so it sees
     * whatever map has been registered by then.
     */
    public static final MapCodec<MembraneCisternBlock> CODEC =
            method_54094(p -> new MembraneCisternBlock(p, MembraneCoating.INTERACTIONS));

    public MembraneCisternBlock(class_4970.class_2251 properties, class_5620.class_8821 interactions) {
        super(properties, interactions);
        // The default state starts at level 1 because the property's range has no 0.
        method_9590(field_10647.method_11664().method_11657(LEVEL, 1));
    }

    @Override
    protected MapCodec<? extends class_2275> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(LEVEL);
    }

    @Override
    public boolean method_32766(class_2680 state) {
        return state.method_11654(LEVEL) == MAX_LEVEL;
    }

    @Override
    protected double method_31615(class_2680 state) {
        // Fill height rises 2.5/16 per level: level 1 gives 7.5/16, and level 4 gives 15/16.
        return (5.0 + 2.5 * state.method_11654(LEVEL)) / 16.0;
    }

    @Override
    protected int method_9572(class_2680 state, class_1937 level, class_2338 pos) {
        // The returned signal equals the level, so it reads 1 to 4.
        return state.method_11654(LEVEL);
    }

    @Override
    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 level,
                                      class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // Coatable armour is handled here; anything else goes to the interaction map.
        if (MembraneCoating.isCoatable(stack)) {
            // This returns before reaching super, so a fully coated piece never falls through to
            // the interaction map.
            if (!MembraneCoating.canCoat(stack)) return class_9062.field_47731; // already fully coated
            // Only the server changes the stack and block; the client just reports the result
            // below.
            if (!level.field_9236) {
                MembraneCoating.coat(stack);
                lowerLevel(state, level, pos);
                level.method_8396(null, pos, class_3417.field_21074, class_3419.field_15245, 1f, 1.2f);
                level.method_33596(null, class_5712.field_28167, pos);
            }
            return class_9062.method_55644(level.field_9236);
        }
        return super.method_55765(stack, state, level, pos, player, hand, hit);
    }

    /** Drops the cistern one level; below level 1 it becomes an empty cauldron. */
    public static void lowerLevel(class_2680 state, class_1937 level, class_2338 pos) {
        int next = state.method_11654(LEVEL) - 1;
        // Lowering from level 1 gives 0, which swaps in the empty block instead of setting an
        // out-of-range level.
        class_2680 after = next <= 0 ? class_2246.field_10593.method_9564() : state.method_11657(LEVEL, next);
        level.method_8501(pos, after);
    }
}
