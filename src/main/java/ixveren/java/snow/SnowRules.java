package ixveren.java.snow;

import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2346;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_2404;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_4538;

/**
 * Shared rules for the snow blocks: what counts as cold, what holds loose snow
 * in place, how snow melts and how it evaporates.
 */
public final class SnowRules {
    /** Highest hardening step of loose snow before it turns solid. */
    public static final int MAX_HARDENING = 7;

    private SnowRules() {}

    /** Cold when the biome's temperature is at most 0.15. */
    public static boolean isCold(class_4538 level, class_2338 pos) {
        // The bound is inclusive, so a biome at exactly 0.15 counts as cold.
        return level.method_23753(pos).comp_349().method_8712() <= 0.15F;
    }

    /** Solid snow, solid snow slabs and vanilla snow blocks hold loose snow in place. */
    public static boolean isSticky(class_2680 state) {
        return state.method_27852(SnowBlocks.SOLID_SNOW)
                || state.method_27852(SnowBlocks.SOLID_SNOW_SLAB)
                || state.method_27852(class_2246.field_10491);
    }

    public static boolean hasStickyNeighbour(class_4538 level, class_2338 pos) {
        // Every value of class_2350 is checked, the ones above and below included.
        for (class_2350 d : class_2350.values()) {
            if (isSticky(level.method_8320(pos.method_10093(d)))) {
                return true;
            }
        }
        return false;
    }

    /** True if a falling block rests directly above. */
    public static boolean hasFallingBlockOnTop(class_4538 level, class_2338 pos) {
        // Any class_2346 counts, loose snow included, so loose snow stacked on loose snow lets the
        // lower block fall despite a sticky neighbour.
        return level.method_8320(pos.method_10084()).method_26204() instanceof class_2346;
    }

    /** Turns the block into flowing water and spills some into open horizontal neighbours. */
    public static void melt(class_1937 level, class_2338 pos) {
        // The block itself always turns to water. Spills go only into side cells that pass
        // method_26215 and never replace other blocks.
        level.method_8652(pos, class_2246.field_10382.method_9564().method_11657(class_2404.field_11278, 5), 3);
        for (class_2350 d : class_2350.class_2353.field_11062) {
            class_2338 side = pos.method_10093(d);
            if (level.method_8320(side).method_26215()) {
                level.method_8652(side, class_2246.field_10382.method_9564().method_11657(class_2404.field_11278, 6), 3);
            }
        }
    }

    /**
     * In ultrawarm dimensions the block is removed with a fizz sound and
     * smoke. Returns true if the caller should skip whatever else it was about
     * to do.
     */
    public static boolean evaporateIfUltrawarm(class_1937 level, class_2338 pos) {
        // Outside ultrawarm dimensions this returns false and leaves the world untouched.
        if (!level.method_8597().comp_644()) {
            return false;
        }
        level.method_8650(pos, false);
        level.method_8396(null, pos, class_3417.field_15102, class_3419.field_15245, 0.5F,
                2.6F + (level.field_9229.method_43057() - level.field_9229.method_43057()) * 0.8F);
        // Particles are sent only on a class_3218 level. The removal and the sound happen on any
        // level.
        if (level instanceof class_3218 server) {
            server.method_14199(class_2398.field_11237, pos.method_10263() + 0.5D, pos.method_10264() + 0.5D, pos.method_10260() + 0.5D,
                    8, 0.4D, 0.4D, 0.4D, 0.0D);
        }
        return true;
    }
}
