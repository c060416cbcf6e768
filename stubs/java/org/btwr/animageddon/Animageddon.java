// Stand-in for animageddon's main entrypoint: registers the animageddon objects the mod reads and names.
package org.btwr.animageddon;

import net.fabricmc.api.ModInitializer;
import net.minecraft.*;
import org.btwr.animageddon.entity.JungleSpiderEntity;
import org.btwr.animageddon.entity.ModEntities;
import org.btwr.animageddon.entity.projectile.SpiderWebEntity;

public class Animageddon implements ModInitializer {
    public void onInitialize() {
        ModEntities.JUNGLE_SPIDER = class_2378.method_10230(class_7923.field_41177, class_2960.method_60655("animageddon", "jungle_spider"), new class_1299<>(JungleSpiderEntity::new, class_1311.field_6302, "jungle_spider"));
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("animageddon", "web_untangling"), new org.btwr.shared_library.api.item.ProgressiveCraftingItem(new class_1792.class_1793()));
        ModEntities.SPIDER_WEB = class_2378.method_10230(class_7923.field_41177, class_2960.method_60655("animageddon", "spider_web"), new class_1299<>(SpiderWebEntity::new, class_1311.field_17715, "spider_web"));
        for (String id : "burned_meat cheval cooked_cheval".split(" ")) {
            class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("animageddon", id), new class_1792(new class_1792.class_1793()));
        }
    }
}
