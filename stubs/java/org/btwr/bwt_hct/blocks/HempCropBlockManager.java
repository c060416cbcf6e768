// Stand-in for bwt_hct's blocks.HempCropBlockManager.
package org.btwr.bwt_hct.blocks;

import com.bwt.blocks.HempCropBlock;
import net.minecraft.*;

public class HempCropBlockManager {
    // bwt_hct's random tick of bwt's hemp: the growth step.
    public void onRandomTick(class_2680 state, class_3218 world, class_2338 pos, class_5819 random, class_2248 cropBlock) {
        ((HempCropBlock) cropBlock).grow(state, world, pos);
    }
}
