// Stand-in for self_sustainable's block.blocks.BrickOvenBlock.
package org.btwr.self_sustainable.block.blocks;

import net.minecraft.*;
import org.btwr.self_sustainable.block.interfaces.IgnitableBlock;

public class BrickOvenBlock extends class_2237 {
    public static final class_2753 FACING = class_2383.field_11177;

    public BrickOvenBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.method_9564().method_11657(IgnitableBlock.LIT, false));
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, IgnitableBlock.LIT);
    }

    public com.mojang.serialization.MapCodec<? extends class_2237> method_53969() {
        return null;
    }

    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return null;
    }

    public boolean isTopPortionClick(class_3965 hit, class_2338 pos) {
        return hit.method_17784().field_1351 - pos.method_10264() > 0.5;
    }

    public boolean isValidCookItem(class_1937 world, class_1799 stack) {
        return false;
    }
}
