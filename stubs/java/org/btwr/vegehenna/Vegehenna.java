// Stand-in for vegehenna's main entrypoint: registers the vegehenna objects the mod reads and names.
package org.btwr.vegehenna;

import net.fabricmc.api.ModInitializer;
import net.minecraft.*;

public class Vegehenna implements ModInitializer {
    public void onInitialize() {
        class_2960 farmland = class_2960.method_60655("vegehenna", "farmland_fertilized");
        class_2378.method_10230(class_7923.field_41178, farmland, new class_1747(class_2378.method_10230(class_7923.field_41175, farmland, new class_2344(class_4970.class_2251.method_9637().method_9640())), new class_1792.class_1793()));
        for (String id : "chocolate sugar_cane_roots".split(" ")) {
            class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("vegehenna", id), new class_1792(new class_1792.class_1793()));
        }
    }
}
