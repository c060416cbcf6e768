// Stand-in for btwr core's util.BlightSpreader.
package org.btwr.core.util;

import net.minecraft.class_2580;

public class BlightSpreader {
    public void checkForBlightSpreadFromBeacon(class_2580 beacon) {
    }
}
