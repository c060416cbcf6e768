// Stand-in for self_sustainable's block.interfaces.IVariableCampfireBlock.
package org.btwr.self_sustainable.block.interfaces;

import net.minecraft.class_2758;

public interface IVariableCampfireBlock {
    class_2758 FIRE_LEVEL = class_2758.method_11867("fire_level", 0, 3);
}
