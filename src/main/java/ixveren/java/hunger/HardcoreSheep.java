package ixveren.java.hunger;

import ixveren.java.ModAttachments;

import net.minecraft.class_1472;
import net.minecraft.class_1767;
import net.minecraft.class_5819;

/**
 * Natural wool colors for sheep. The natural color is stored in the
 * {@link ModAttachments#SHEEP_NATURAL_COLOR} attachment and is restored when wool regrows,
 * so dyed wool only lasts until the next regrowth. Spawn colors are rolled by
 * {@link #rollSpawnColor}, and offspring inherit from their parents' natural colors
 * (see {@link #offspringColor} and {@link #blend}).
 *
 * @see SheepWool
 */
public final class HardcoreSheep {
    private HardcoreSheep() {
    }

    /** The color this sheep returns to when its wool regrows; sheep without a recorded one use their current fleece color. */
    public static class_1767 naturalColor(class_1472 sheep) {
        // The stored value is a color id. The 0 fallback is never used, because hasAttached was
        // checked first.
        return sheep.hasAttached(ModAttachments.SHEEP_NATURAL_COLOR)
                ? byId(sheep.getAttachedOrElse(ModAttachments.SHEEP_NATURAL_COLOR, 0))
                : sheep.method_6633();
    }

    public static void setNaturalColor(class_1472 sheep, class_1767 color) {
        // This stores method_7789's int id, the form byId reads back.
        sheep.setAttached(ModAttachments.SHEEP_NATURAL_COLOR, color.method_7789());
    }

    /** Records the current fleece color as the natural one if none is stored yet. */
    public static void ensureNaturalColor(class_1472 sheep) {
        // Only the first call records a color, so later dyeing never changes the stored one.
        if (!sheep.hasAttached(ModAttachments.SHEEP_NATURAL_COLOR)) {
            setNaturalColor(sheep, sheep.method_6633());
        }
    }

    /** Resets the fleece to the natural color if it differs. */
    public static void restoreNaturalColor(class_1472 sheep) {
        class_1767 natural = naturalColor(sheep);
        // method_6631 is called only when the fleece differs, so an undyed sheep is left
        // untouched.
        if (sheep.method_6633() != natural) {
            sheep.method_6631(natural);
        }
    }

    /**
     * 5% each for three common colors, otherwise a 1/500 chance each for three rare
     * colors, else the default color.
     */
    public static class_1767 rollSpawnColor(class_5819 random) {
        // Rolls 0-4, 5-9 and 10-14 give the common colors. The rare roll happens only on the other
        // 85 of 100, so each rare color is 0.85 × 1/500, about 0.17%.
        int roll = random.method_43048(100);
        if (roll < 5) {
            return class_1767.field_7963;
        }
        if (roll < 10) {
            return class_1767.field_7944;
        }
        if (roll < 15) {
            return class_1767.field_7967;
        }
        int rare = random.method_43048(500);
        if (rare == 0) {
            return class_1767.field_7954;
        }
        if (rare == 1) {
            return class_1767.field_7951;
        }
        if (rare == 2) {
            return class_1767.field_7961;
        }
        return class_1767.field_7952;
    }

    /**
     * Offspring color from the parents' natural colors: 1% a rare mutant
     * (see {@link #mutantColor}), 3% {@code field_7963}, 20% a {@link #blend} of the
     * parents, otherwise one parent's color at random.
     */
    public static class_1767 offspringColor(class_1472 parentA, class_1472 parentB, class_5819 random) {
        class_1767 colorA = naturalColor(parentA);
        class_1767 colorB = naturalColor(parentB);
        // Roll 0 is 1%, 1-3 is 3% and 4-23 is 20%. Rolls 24-99 (76%) pick a parent by coin flip.
        int roll = random.method_43048(100);
        if (roll == 0) {
            return mutantColor(random);
        }
        if (roll <= 3) {
            return class_1767.field_7963;
        }
        if (roll <= 23) {
            return blend(colorA, colorB, random);
        }
        return random.method_43056() ? colorA : colorB;
    }

    /**
     * The three colors are equally likely, so each is 1/300 of all offspring.
     */
    private static class_1767 mutantColor(class_5819 random) {
        switch (random.method_43048(3)) {
            case 0:
                return class_1767.field_7951;
            case 1:
                return class_1767.field_7961;
            default:
                return class_1767.field_7954;
        }
    }

    /** Fixed results for certain parent color pairs, in either order; any other pair picks one parent at random. */
    public static class_1767 blend(class_1767 a, class_1767 b, class_5819 random) {
        // The first matching pair wins. Results can feed later pairs over generations, for example
        // field_7963 with field_7958 gives field_7945.
        if (pair(a, b, class_1767.field_7963, class_1767.field_7952)) {
            return random.method_43056() ? class_1767.field_7944 : class_1767.field_7967;
        }
        if (pair(a, b, class_1767.field_7963, class_1767.field_7967)) {
            return class_1767.field_7944;
        }
        if (pair(a, b, class_1767.field_7944, class_1767.field_7952)) {
            return class_1767.field_7967;
        }
        if (pair(a, b, class_1767.field_7963, class_1767.field_7951)) {
            return class_1767.field_7966;
        }
        if (pair(a, b, class_1767.field_7963, class_1767.field_7961)) {
            return class_1767.field_7942;
        }
        if (pair(a, b, class_1767.field_7963, class_1767.field_7954)) {
            return class_1767.field_7964;
        }
        if (pair(a, b, class_1767.field_7966, class_1767.field_7954)) {
            return class_1767.field_7958;
        }
        if (pair(a, b, class_1767.field_7964, class_1767.field_7951)) {
            return class_1767.field_7958;
        }
        if (pair(a, b, class_1767.field_7963, class_1767.field_7958)) {
            return class_1767.field_7945;
        }
        if (pair(a, b, class_1767.field_7964, class_1767.field_7966)) {
            return class_1767.field_7945;
        }
        if (pair(a, b, class_1767.field_7966, class_1767.field_7942)) {
            return class_1767.field_7955;
        }
        if (pair(a, b, class_1767.field_7964, class_1767.field_7942)) {
            return class_1767.field_7947;
        }
        if (pair(a, b, class_1767.field_7955, class_1767.field_7964)) {
            return class_1767.field_7957;
        }
        if (pair(a, b, class_1767.field_7947, class_1767.field_7964)) {
            return class_1767.field_7946;
        }
        // Unlisted pairs, including two equal colors, return one parent unchanged.
        return random.method_43056() ? a : b;
    }

    private static boolean pair(class_1767 a, class_1767 b, class_1767 x, class_1767 y) {
        return a == x && b == y || a == y && b == x;
    }

    private static class_1767 byId(int id) {
        class_1767 color = class_1767.method_7791(id);
        // An id method_7791 does not resolve falls back to field_7952, the same color
        // rollSpawnColor defaults to.
        return color == null ? class_1767.field_7952 : color;
    }
}
