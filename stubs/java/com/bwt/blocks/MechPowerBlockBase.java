// Stand-in for Better With Time's blocks.MechPowerBlockBase.
package com.bwt.blocks;

import java.util.function.Predicate;
import net.minecraft.*;

public interface MechPowerBlockBase {
    class_2746 MECH_POWERED = class_2746.method_11825("mech_powered");

    Predicate<class_2350> getValidAxleInputFaces(class_2680 state, class_2338 pos);

    Predicate<class_2350> getValidHandCrankFaces(class_2680 state, class_2338 pos);
}
