// Stand-in for btwr shared library's api.block.util.FireBlockUtils.
package org.btwr.shared_library.api.block.util;

import net.minecraft.*;

public class FireBlockUtils {
    public static boolean canBlockCatchFire(class_3218 world, class_2338 pos) {
        return false;
    }
}
