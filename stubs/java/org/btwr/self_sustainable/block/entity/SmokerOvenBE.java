// Stand-in for self_sustainable's block.entity.SmokerOvenBE.
package org.btwr.self_sustainable.block.entity;

import net.minecraft.*;
import org.btwr.self_sustainable.entity.ModBlockEntities;

public class SmokerOvenBE extends AbstractOvenBE {
    public SmokerOvenBE(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.SMOKER_BRICK, pos, state);
    }
}
