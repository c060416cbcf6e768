// Stand-in for self_sustainable's block.blocks.SmokerOvenBlock.
package org.btwr.self_sustainable.block.blocks;

import net.minecraft.*;
import org.btwr.self_sustainable.block.interfaces.IgnitableBlock;

public class SmokerOvenBlock extends class_2237 {
    public static final class_2753 FACING = class_2383.field_11177;
    public static final class_2758 FUEL_LEVEL = class_2758.method_11867("fuel_level", 0, 8);
    public final boolean mortared;

    public SmokerOvenBlock(class_4970.class_2251 settings, boolean mortared) {
        super(settings);
        this.mortared = mortared;
        this.method_9590(this.method_9564().method_11657(IgnitableBlock.LIT, false));
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, IgnitableBlock.LIT, FUEL_LEVEL);
    }

    public com.mojang.serialization.MapCodec<? extends class_2237> method_53969() {
        return null;
    }

    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return null;
    }

    public boolean isMortared() {
        return this.mortared;
    }
}
