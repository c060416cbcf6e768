// Stand-in for btwither's main entrypoint: registers the btwither objects the mod reads and names.
package com.gilly.btwither;

import net.fabricmc.api.ModInitializer;
import net.minecraft.*;

public class Btwither implements ModInitializer {
    public void onInitialize() {
        for (String id : "condensed_bone".split(" ")) {
            class_2248 block = class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("btwither", id), new class_2248(class_4970.class_2251.method_9637()));
            class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("btwither", id), new class_1747(block, new class_1792.class_1793()));
        }
        for (String id : "infused_wither_skull".split(" ")) {
            class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("btwither", id), new class_1792(new class_1792.class_1793()));
        }
    }
}
