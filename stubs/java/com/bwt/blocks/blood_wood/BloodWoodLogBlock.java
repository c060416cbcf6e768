// Stand-in for Better With Time's blocks.blood_wood.BloodWoodLogBlock.
package com.bwt.blocks.blood_wood;

import net.minecraft.*;

public class BloodWoodLogBlock extends class_2465 {
    public BloodWoodLogBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
    }
}
