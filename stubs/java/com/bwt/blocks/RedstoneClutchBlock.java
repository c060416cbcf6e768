// Stand-in for Better With Time's blocks.RedstoneClutchBlock.
package com.bwt.blocks;

import net.minecraft.*;

public class RedstoneClutchBlock extends class_2248 {
    public RedstoneClutchBlock(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(class_2741.field_12525, class_2350.field_11036));
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(class_2741.field_12525);
    }
}
