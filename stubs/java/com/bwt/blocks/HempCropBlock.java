// Stand-in for Better With Time's blocks.HempCropBlock.
package com.bwt.blocks;

import net.minecraft.*;

public class HempCropBlock extends class_2302 {
    public static final class_2746 CONNECTED_UP = class_2746.method_11825("connected_up");

    public HempCropBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.method_9564().method_11657(CONNECTED_UP, false));
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        super.method_9515(builder);
        builder.method_11667(CONNECTED_UP);
    }

    // Half the random ticks grow the hemp; bwt_hct, when present, takes that growth step over (its mixin hands it to its manager).
    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        if (random.method_43048(2) != 0) return;
        if (org.btwr.bwt_hct.BwtHct.HEMP_CROP_MANAGER != null) org.btwr.bwt_hct.BwtHct.HEMP_CROP_MANAGER.onRandomTick(state, world, pos, random, this);
        else grow(state, world, pos);
    }

    // One growth step: the next age, and once full-grown a top half in the air above.
    public void grow(class_2680 state, class_3218 world, class_2338 pos) {
        int age = this.method_9829(state);
        if (age < this.method_9827()) {
            world.method_8652(pos, this.method_9828(age + 1).method_11657(CONNECTED_UP, state.method_11654(CONNECTED_UP)), 2);
        } else if (!state.method_11654(CONNECTED_UP) && world.method_8320(pos.method_10084()).method_26215()) {
            world.method_8652(pos.method_10084(), this.method_9564(), 2);
            world.method_8652(pos, state.method_11657(CONNECTED_UP, true), 2);
        }
    }
}
