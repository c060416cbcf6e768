package ixveren.java.stonecutter;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.class_2248;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_259;
import net.minecraft.class_265;

/**
 * Shapes of the six-way stonecutter saw. Facing up it is the vanilla 9-pixel base with the blade standing
 * out of its top; the other facings turn that the way the blockstate's x/y rotations turn the model.
 */
public final class StonecutterShapes {
    private static final Map<class_2350, class_265> BASE = new EnumMap<>(class_2350.class);
    private static final Map<class_2350, class_265> OUTLINE = new EnumMap<>(class_2350.class);
    private static final Map<class_2350, class_238> BLADE = new EnumMap<>(class_2350.class);

    static {
        for (class_2350 facing : class_2350.values()) {
            double[] base = turn(facing, 0, 0, 0, 16, 9, 16);
            double[] blade = turn(facing, 1, 9, 7, 15, 16, 9);
            class_265 baseShape = class_2248.method_9541(base[0], base[1], base[2], base[3], base[4], base[5]);
            BASE.put(facing, baseShape);
            OUTLINE.put(facing, class_259.method_1084(baseShape,
                    class_2248.method_9541(blade[0], blade[1], blade[2], blade[3], blade[4], blade[5])));
            BLADE.put(facing, new class_238(blade[0] / 16, blade[1] / 16, blade[2] / 16, blade[3] / 16, blade[4] / 16, blade[5] / 16));
        }
    }

    private StonecutterShapes() {}

    /** Turns a box given for the up-facing saw (pixels) to face the given way. */
    private static double[] turn(class_2350 facing, double x1, double y1, double z1, double x2, double y2, double z2) {
        double[] a = point(facing, x1, y1, z1);
        double[] b = point(facing, x2, y2, z2);
        return new double[]{Math.min(a[0], b[0]), Math.min(a[1], b[1]), Math.min(a[2], b[2]),
                Math.max(a[0], b[0]), Math.max(a[1], b[1]), Math.max(a[2], b[2])};
    }

    private static double[] point(class_2350 facing, double x, double y, double z) {
        return switch (facing) {
            case field_11036 -> new double[]{x, y, z};
            case field_11033 -> new double[]{x, 16 - y, 16 - z};
            case field_11043 -> new double[]{x, z, 16 - y};
            case field_11035 -> new double[]{x, z, y};
            case field_11034 -> new double[]{y, z, x};
            case field_11039 -> new double[]{16 - y, z, x};
        };
    }

    public static class_265 outline(class_2350 facing) {
        return OUTLINE.get(facing);
    }

    public static class_265 base(class_2350 facing) {
        return BASE.get(facing);
    }

    /** The blade alone, in block coordinates (0..1). */
    static class_238 blade(class_2350 facing) {
        return BLADE.get(facing);
    }
}
