// Stand-in for btwr shared library's api.block.util.FireBlockUtils.
package org.btwr.shared_library.api.block.util;

import net.minecraft.*;

public class FireBlockUtils {
    // A block fire can spread to.
    public static boolean canBlockCatchFire(class_3218 world, class_2338 pos) {
        return ((class_2358) class_2246.field_10036).spreadChances.getOrDefault(world.method_8320(pos).method_26204(), 0) > 0;
    }
}
