package ixveren.java.snow;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1944;
import net.minecraft.class_1959;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2488;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

/**
 * Vanilla snow layers in the world: they melt under bright block light, grow
 * while it snows, and slow living entities walking through them.
 */
public final class SnowCover {
    private SnowCover() {}

    /** Blocks tagged as warm enough to melt snow. */
    public static final class_6862<class_2248> WARM = class_6862.method_40092(
            class_7924.field_41254,
            class_2960.method_60655("better-than-ocelots", "snow_melting")
    );

    private static final int SIDE_TICK = 10;

    public static void update(class_2680 state, class_3218 level, class_2338 pos) {
        int layers = state.method_11654(class_2488.field_11518);
        // meta counts layers from zero: 1 layer gives 0 and 8 layers give 7.
        int meta = layers - 1;

        // Above 11, one layer is removed, and a single layer is removed outright. This returns
        // before the growth code, so lit snow never grows.
        if (level.method_8314(class_1944.field_9282, pos) > 11) {
            if (meta == 0) {
                level.method_8650(pos, false);
            } else {
                level.method_8652(pos, state.method_11657(class_2488.field_11518, layers - 1), 2);
            }
            return;
        }

        // Growth stops at 8 layers and happens only while it snows at this position.
        if (meta >= 7 || !isSnowingAt(level, pos)) {
            return;
        }

        /*
         * Neighbouring snow two or more layers lower gets a scheduled tick and
         * this layer waits; otherwise growth stays within two layers of the
         * neighbouring snow, and an open or non-full side caps it at two layers.
         */
        int lowest = 7;
        boolean sideGrew = false;
        // Example: this snow has 5 layers (meta 4). A neighbour with 3 layers (meta 2) is two
        // lower, so it gets a tick and this one waits. A neighbour with 4 layers (meta 3) makes
        // lowest 5, and 4 < 5 lets this grow to 6.
        for (class_2350 d : class_2350.class_2353.field_11062) {
            class_2338 side = pos.method_10093(d);
            class_2680 s = level.method_8320(side);
            if (s.method_27852(class_2246.field_10477)) {
                int sideMeta = s.method_11654(class_2488.field_11518) - 1;
                if (sideMeta <= meta - 2) {
                    level.method_39279(side, class_2246.field_10477, SIDE_TICK);
                    sideGrew = true;
                }
                lowest = Math.min(lowest, sideMeta + 2);
            } else if (s.method_26215() || !s.method_26234(level, side)) {
                // lowest 1 lets only meta 0 grow, which caps the pile at 2 layers. The break also
                // means sides later in the loop are not scheduled.
                lowest = 1;
                break;
            }
        }

        if (!sideGrew && meta < lowest) {
            level.method_8652(pos, state.method_11657(class_2488.field_11518, layers + 1), 2);
        }
    }

    /** True when it is snowing at the given position. */
    public static boolean isSnowingAt(class_3218 level, class_2338 pos) {
        return level.method_8419()
                && level.method_8311(pos)
                && level.method_23753(pos).comp_349().method_48162(pos) == class_1959.class_1963.field_9383;
    }

    /**
     * Slows living entities on the ground by 2.5% of their horizontal movement
     * per layer above the first.
     */
    public static void slow(class_2680 state, class_1297 entity) {
        if (!(entity instanceof class_1309) || !entity.method_24828()) {
            return;
        }

        // Example: 8 layers give f = 1 - 0.025 * 7 = 0.825. A single layer gives f = 1 and leaves
        // speed unchanged. Vertical speed is never changed.
        double f = 1.0 - 0.025 * (state.method_11654(class_2488.field_11518) - 1);
        class_243 v = entity.method_18798();
        entity.method_18800(v.field_1352 * f, v.field_1351, v.field_1350 * f);
    }

}
