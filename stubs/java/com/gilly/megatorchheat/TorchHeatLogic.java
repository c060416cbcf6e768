// Stand-in for mega_torch_heat's TorchHeatLogic: heat sources set fire to the air next to them.
package com.gilly.megatorchheat;

import net.minecraft.*;

public class TorchHeatLogic {
    // Fire goes into the first air cell next to the origin that lies within the box and is not the excluded cell.
    public static boolean tryPlaceFireAdjacentWithin(class_3218 world, class_2338 origin, class_2338 min, class_2338 max, class_2338 exclude) {
        for (class_2350 side : class_2350.values()) {
            class_2338 at = origin.method_10093(side);
            boolean within = at.method_10263() >= min.method_10263() && at.method_10264() >= min.method_10264() && at.method_10260() >= min.method_10260()
                    && at.method_10263() <= max.method_10263() && at.method_10264() <= max.method_10264() && at.method_10260() <= max.method_10260();
            if (within && !at.equals(exclude) && world.method_8320(at).method_26215()) return world.method_8501(at, class_2246.field_10036.method_9564());
        }
        return false;
    }

    // Fire goes into the first air cell next to the origin.
    public static boolean tryPlaceFireAdjacent(class_3218 world, class_2338 origin) {
        for (class_2350 side : class_2350.values()) {
            class_2338 at = origin.method_10093(side);
            if (world.method_8320(at).method_26215()) return world.method_8501(at, class_2246.field_10036.method_9564());
        }
        return false;
    }

    // A heat source sets fire next to itself; failing that, next to a block of the cells around it, within them and not on itself.
    public static void tryIgniteFromSource(class_3218 world, class_2338 pos) {
        if (tryPlaceFireAdjacent(world, pos)) return;
        class_2338 min = pos.method_10069(-1, -1, -1), max = pos.method_10069(1, 1, 1);
        for (class_2338 at : class_2338.method_10097(min, max)) {
            if (tryPlaceFireAdjacentWithin(world, at.method_10062(), min, max, pos)) return;
        }
    }
}
