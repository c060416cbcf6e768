// Stand-in for Better With Time's blocks.mech_hopper.MechHopperBlock: powered as what drives it sets mech_powered.
package com.bwt.blocks.mech_hopper;

import com.bwt.blocks.MechPowerBlockBase;
import net.minecraft.*;

public class MechHopperBlock extends class_2237 {
    public static class_2591<MechHopperBlockEntity> TYPE;

    public MechHopperBlock(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(MechPowerBlockBase.MECH_POWERED, false));
    }

    protected com.mojang.serialization.MapCodec<? extends class_2237> method_53969() { return null; }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(MechPowerBlockBase.MECH_POWERED); }

    public class_2586 method_10123(class_2338 pos, class_2680 state) { return new MechHopperBlockEntity(TYPE, pos, state); }

    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        return world.method_8608() ? null : method_31618(type, TYPE, MechHopperBlockEntity::tick);
    }
}
