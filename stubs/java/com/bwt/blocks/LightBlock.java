// Stand-in for Better With Time's blocks.LightBlock.
package com.bwt.blocks;

import net.minecraft.*;

public class LightBlock extends class_2248 {
    public static final class_2746 LIT = class_2741.field_12548;

    public LightBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.method_9564().method_11657(LIT, false));
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(LIT);
    }
}
