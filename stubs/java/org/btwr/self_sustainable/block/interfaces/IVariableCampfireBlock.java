// Stand-in for self_sustainable's block.interfaces.IVariableCampfireBlock.
package org.btwr.self_sustainable.block.interfaces;

import net.minecraft.class_2754;
import net.minecraft.class_2758;
import net.minecraft.class_3542;

public interface IVariableCampfireBlock {
    class_2758 FIRE_LEVEL = class_2758.method_11867("fire_level", 0, 3);
    class_2754<FuelState> FUEL_STATE = class_2754.method_11850("fuel_state", FuelState.class);

    // Whether the campfire still has its kindling, or has burned out for good.
    enum FuelState implements class_3542 {
        NORMAL, BURNED_OUT;

        public String method_15434() { return name().toLowerCase(java.util.Locale.ROOT); }
    }
}
