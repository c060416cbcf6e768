// Stand-in for Better With Time's blocks.RedstoneClutchBlock.
package com.bwt.blocks;

import net.minecraft.*;

public class RedstoneClutchBlock extends class_2248 {
    public RedstoneClutchBlock(class_4970.class_2251 settings) {
        super(settings);
    }
}
