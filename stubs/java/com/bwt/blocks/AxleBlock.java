// Stand-in for Better With Time's blocks.AxleBlock: an axle carries mechanical power along its axis.
package com.bwt.blocks;

import com.bwt.blocks.axles.AxlePowerLevelGetter;
import net.minecraft.*;

public class AxleBlock extends class_2465 {
    public AxleBlock(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(MechPowerBlockBase.MECH_POWERED, false));
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        super.method_9515(builder);
        builder.method_11667(MechPowerBlockBase.MECH_POWERED);
    }

    protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean moved) {
        method_9612(state, world, pos, this, pos, moved);
    }

    // Powered while a source lies along its axis at the end of a run of axles no longer than the power the source gives it.
    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 block, class_2338 from, boolean moved) {
        if (world.method_8608()) return;
        class_2350.class_2351 axis = state.method_11654(field_11459);
        boolean powered = false;
        for (class_2350 side : class_2350.values()) {
            if (side.method_10166() != axis) continue;
            for (int run = 1; run <= 4 && !powered; run++) {
                class_2680 along = world.method_8320(pos.method_10079(side, run));
                if (along.method_26204() instanceof AxlePowerLevelGetter source) powered = source.getMechPowerForNeighbor(along, axis) >= run;
                if (!(along.method_26204() instanceof AxleBlock) || along.method_11654(field_11459) != axis) break;
            }
        }
        if (powered != state.method_11654(MechPowerBlockBase.MECH_POWERED)) world.method_8652(pos, state.method_11657(MechPowerBlockBase.MECH_POWERED, powered), 3);
    }
}
