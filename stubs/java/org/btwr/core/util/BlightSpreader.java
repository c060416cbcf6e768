// Stand-in for btwr core's util.BlightSpreader.
package org.btwr.core.util;

import net.minecraft.*;

public class BlightSpreader {
    // An active beacon turns a grass block at a random spot within 8 blocks a level of it into blight.
    public void checkForBlightSpreadFromBeacon(class_2580 beacon) {
        class_1937 world = beacon.method_10997();
        int range = 8 * beacon.level;
        class_2338 at = beacon.method_11016().method_10069(world.field_9229.method_43048(2 * range + 1) - range,
                world.field_9229.method_43048(2 * range + 1) - range, world.field_9229.method_43048(2 * range + 1) - range);
        if (world.method_8320(at).method_27852(class_2246.field_10219)) {
            world.method_8501(at, class_7923.field_41175.method_10223(class_2960.method_60655("btwr", "blight")).method_9564());
        }
    }
}
