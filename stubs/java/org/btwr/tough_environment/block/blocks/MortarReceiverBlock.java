// Stand-in for tough_environment's block.blocks.MortarReceiverBlock: a loose masonry block that falls like gravel.
package org.btwr.tough_environment.block.blocks;

import net.minecraft.*;

public class MortarReceiverBlock extends class_2346 {
    public MortarReceiverBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    protected com.mojang.serialization.MapCodec<? extends class_2346> method_53969() { return null; }
}
