// Stand-in for Better With Time's blocks.blood_wood.BloodWoodLogBlock.
package com.bwt.blocks.blood_wood;

import net.minecraft.*;

public class BloodWoodLogBlock extends class_2465 {
    public static final class_2746 CAN_GROW = class_2746.method_11825("can_grow");

    public BloodWoodLogBlock(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(CAN_GROW, false));
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        super.method_9515(builder);
        builder.method_11667(CAN_GROW);
    }

    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
    }
}
