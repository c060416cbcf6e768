// Stand-in for universal_ores's main entrypoint: registers its ores in each stone, the block ids the mod maps.
package universalores;

import net.fabricmc.api.ModInitializer;
import net.minecraft.*;

public class UniversalOres implements ModInitializer {
    public void onInitialize() {
        for (String stone : "andesite diorite granite tuff calcite".split(" ")) {
            for (String metal : "coal iron gold copper".split(" ")) ore(stone + "_" + metal + "_ore");
        }
        ore("blackstone_gold_ore");
        ore("basalt_gold_ore");
    }

    static void ore(String id) {
        class_2248 block = class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("universal_ores", id),
                new class_2248(class_4970.class_2251.method_9637().method_9629(3.0F, 3.0F).method_29292()));
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("universal_ores", id), new class_1747(block, new class_1792.class_1793()));
    }
}
