// Stand-in for mega_torch_heat's TorchHeatLogic.
package com.gilly.megatorchheat;

import net.minecraft.*;

public class TorchHeatLogic {
    public static boolean tryPlaceFireAdjacentWithin(class_3218 world, class_2338 origin, class_2338 min, class_2338 max, class_2338 exclude) {
        return false;
    }

    public static boolean tryPlaceFireAdjacent(class_3218 world, class_2338 origin) {
        return false;
    }

    public static void tryIgniteFromSource(class_3218 world, class_2338 pos) {
    }
}
