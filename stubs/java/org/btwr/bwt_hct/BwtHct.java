// Stand-in for bwt_hct's main entrypoint: registers the bwt_hct objects the mod reads and names.
package org.btwr.bwt_hct;

import net.fabricmc.api.ModInitializer;
import net.minecraft.*;
import org.btwr.bwt_hct.recipes.mill_stone.ModernMillStoneRecipe;

public class BwtHct implements ModInitializer {
    public static org.btwr.bwt_hct.blocks.HempCropBlockManager HEMP_CROP_MANAGER;
    public static class_2591<org.btwr.bwt_hct.entity.block.ModernMillStoneBE> MODERN_MILL_STONE_BE;

    public void onInitialize() {
        HEMP_CROP_MANAGER = new org.btwr.bwt_hct.blocks.HempCropBlockManager();
        class_2378.method_10230(class_7923.field_41188, class_2960.method_60655("bwt_hct", "modern_mill_stone"), ModernMillStoneRecipe.Type.INSTANCE);
        class_2378.method_10230(class_7923.field_41189, class_2960.method_60655("bwt_hct", "modern_mill_stone"), (class_1865<ModernMillStoneRecipe>) () -> ModernMillStoneRecipe.CODEC);
        for (String id : "modern_mill_stone chopping_block dormant_soul_forge".split(" ")) {
            class_2248 block = class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("bwt_hct", id),
                    id.equals("modern_mill_stone") ? new org.btwr.bwt_hct.blocks.ModernMillStoneBlock(class_4970.class_2251.method_9637()) : new class_2248(class_4970.class_2251.method_9637()));
            class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("bwt_hct", id), new class_1747(block, new class_1792.class_1793()));
        }
        MODERN_MILL_STONE_BE = class_2378.method_10230(class_7923.field_41181, class_2960.method_60655("bwt_hct", "modern_mill_stone"),
                class_2591.class_2592.method_20528(org.btwr.bwt_hct.entity.block.ModernMillStoneBE::new, class_7923.field_41175.method_10223(class_2960.method_60655("bwt_hct", "modern_mill_stone"))).method_11034(null));
    }
}
