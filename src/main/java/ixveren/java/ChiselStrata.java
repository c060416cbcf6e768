package ixveren.java;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

/**
 * The chisel item tags and the stone strata tags they work on. Any working chisel works on
 * strata 1 and 2 and converted stone; strata 3 needs an advanced chisel.
 */
public final class ChiselStrata {

    private ChiselStrata() {}

    public static final class_6862<class_1792> MODERN_CHISELS = itemTag("c", "modern_chisels");

    public static final class_6862<class_1792> ADVANCED_CHISELS = itemTag("c", "advanced_chisels");

    public static final class_6862<class_2248> CONVERTED_STONE = blockTag("tough_environment", "converted_stone_blocks");

    public static final class_6862<class_2248> STONE_STRATA1 = blockTag("c", "stone_strata1");

    public static final class_6862<class_2248> STONE_STRATA2 = blockTag("c", "stone_strata2");

    /** Stone rank 3, requiring an advanced chisel. */
    public static final class_6862<class_2248> STONE_STRATA3 = blockTag("c", "stone_strata3");

    /**
     * The "c" namespace is shared with other mods, so their tag data can add items and blocks
     * here.
     */
    private static class_6862<class_1792> itemTag(String namespace, String path) {
        return class_6862.method_40092(class_7924.field_41197, class_2960.method_60655(namespace, path));
    }

    private static class_6862<class_2248> blockTag(String namespace, String path) {
        return class_6862.method_40092(class_7924.field_41254, class_2960.method_60655(namespace, path));
    }

    /**
     * The stack must be non-null; either tag alone is enough, so advanced chisels need not also be
     * listed as modern.
     */
    public static boolean isWorkingChisel(class_1799 stack) {
        return stack.method_31573(MODERN_CHISELS) || stack.method_31573(ADVANCED_CHISELS);
    }

    public static boolean isAdvancedChisel(class_1799 stack) {
        return stack.method_31573(ADVANCED_CHISELS);
    }

    public static boolean isChiselableStone(class_2680 state) {
        // A tag that no data defines matches nothing, so the converted stone entry is inert
        // without tough_environment data.
        return state.method_26164(STONE_STRATA1)
            || state.method_26164(STONE_STRATA2)
            || state.method_26164(STONE_STRATA3)
            || state.method_26164(CONVERTED_STONE);
    }

    /**
     * Whether the chisel works on this block: any chiselable stone, but strata 3 only with an
     * advanced chisel.
     */
    public static boolean chiselWorksHere(class_2680 state, class_1799 stack) {
        // Null states, null stacks and empty stacks never qualify.
        if (state == null || stack == null || stack.method_7960()) return false;
        if (!isWorkingChisel(stack) || !isChiselableStone(state)) return false;
        // A block tagged strata 3 needs an advanced chisel even if it is also in strata 1 or 2.
        return !state.method_26164(STONE_STRATA3) || isAdvancedChisel(stack);
    }
}
