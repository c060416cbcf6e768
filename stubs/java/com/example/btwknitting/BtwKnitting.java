// Stand-in for btwknitting's main entrypoint: registers the btwknitting items the mod reads and names, and its sheep handlers.
package com.example.btwknitting;

import com.example.btwknitting.item.ModItems;
import net.fabricmc.api.ModInitializer;
import net.minecraft.*;

public class BtwKnitting implements ModInitializer {
    public void onInitialize() {
        ModItems.SINEW_EXTRACTION = class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("btwknitting", "sinew_extraction"), new org.btwr.shared_library.api.item.ProgressiveCraftingItem(new class_1792.class_1793().method_7895(600)));
        ModItems.SINEW = item("sinew");
        ModItems.KNITTING_PROJECT = class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("btwknitting", "knitting_project"), new org.btwr.shared_library.api.item.ProgressiveCraftingItem(new class_1792.class_1793()));
        ModItems.BALL_OF_WOOL = item("ball_of_wool");
        net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents.AFTER_DEATH.register(com.example.btwknitting.event.SheepDeathHandler::afterDeath);
        net.fabricmc.fabric.api.event.player.UseEntityCallback.EVENT.register(com.example.btwknitting.event.SheepShearingHandler::onUseEntity);
        ModItems.WOOL_KNIT = item("wool_knit");
        ModItems.KNITTING_NEEDLES = item("knitting_needles");
    }

    static class_1792 item(String id) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("btwknitting", id), new class_1792(new class_1792.class_1793()));
    }
}
