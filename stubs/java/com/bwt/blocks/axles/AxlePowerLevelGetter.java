// Stand-in for Better With Time's blocks.axles.AxlePowerLevelGetter.
package com.bwt.blocks.axles;

import net.minecraft.*;

public interface AxlePowerLevelGetter {
    int getMechPowerForNeighbor(class_2680 state, class_2350.class_2351 axis);
}
