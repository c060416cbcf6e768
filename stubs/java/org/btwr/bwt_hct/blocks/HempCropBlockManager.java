// Stand-in for bwt_hct's blocks.HempCropBlockManager.
package org.btwr.bwt_hct.blocks;

import net.minecraft.*;

public class HempCropBlockManager {
    public void onRandomTick(class_2680 state, class_3218 world, class_2338 pos, class_5819 random, class_2248 cropBlock) {
    }
}
