// Stand-in for btwither's WitherSummonHelper.
package com.gilly.btwither;

import net.minecraft.*;

public class WitherSummonHelper {
    public static boolean trySpawnTestBaseWither(class_3218 world, class_2338 pos) {
        return false;
    }
}
