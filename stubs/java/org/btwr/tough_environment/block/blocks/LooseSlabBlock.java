// Stand-in for tough_environment's block.blocks.LooseSlabBlock.
package org.btwr.tough_environment.block.blocks;

import net.minecraft.*;

public class LooseSlabBlock extends class_2482 {
    public LooseSlabBlock(class_4970.class_2251 settings) {
        super(settings);
    }
}
