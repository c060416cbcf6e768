// Stand-in for Better With Time's blocks.MechPowerBlockBase.
package com.bwt.blocks;

import com.bwt.blocks.axles.AxlePowerLevelGetter;
import java.util.function.Predicate;
import net.minecraft.*;

public interface MechPowerBlockBase {
    class_2746 MECH_POWERED = class_2746.method_11825("mech_powered");

    Predicate<class_2350> getValidAxleInputFaces(class_2680 state, class_2338 pos);

    Predicate<class_2350> getValidHandCrankFaces(class_2680 state, class_2338 pos);

    // Power comes in through an input face from a source giving power along that face's axis, or a powered axle lying along it.
    default boolean isReceivingMechPower(class_1937 world, class_2680 state, class_2338 pos) {
        Predicate<class_2350> inputs = getValidAxleInputFaces(state, pos);
        for (class_2350 side : class_2350.values()) {
            class_2680 neighbour = world.method_8320(pos.method_10093(side));
            if (!inputs.test(side)) continue;
            if (neighbour.method_26204() instanceof AxlePowerLevelGetter source && source.getMechPowerForNeighbor(neighbour, side.method_10166()) > 0) return true;
            if (neighbour.method_26204() instanceof AxleBlock && neighbour.method_11654(MECH_POWERED) && neighbour.method_11654(class_2465.field_11459) == side.method_10166()) return true;
        }
        return false;
    }

    // A change next to a machine is looked at on its next scheduled tick.
    default void schedulePowerUpdate(class_2680 state, class_1937 world, class_2338 pos) {
        if (!world.method_8608()) world.method_39279(pos, state.method_26204(), 1);
    }
}
