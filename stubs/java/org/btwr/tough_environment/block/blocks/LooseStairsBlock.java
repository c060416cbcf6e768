// Stand-in for tough_environment's block.blocks.LooseStairsBlock.
package org.btwr.tough_environment.block.blocks;

import net.minecraft.*;

public class LooseStairsBlock extends class_2510 {
    public LooseStairsBlock(class_2680 baseBlockState, class_4970.class_2251 settings) {
        super(baseBlockState, settings);
    }
}
