// Stand-in for tough_environment's block.blocks.MortarReceiverBlock.
package org.btwr.tough_environment.block.blocks;

import net.minecraft.*;

public class MortarReceiverBlock extends class_2248 {
    public MortarReceiverBlock(class_4970.class_2251 settings) {
        super(settings);
    }
}
