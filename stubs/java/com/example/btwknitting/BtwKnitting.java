// Stand-in for btwknitting's main entrypoint: registers the btwknitting items the mod reads and names.
package com.example.btwknitting;

import com.example.btwknitting.item.ModItems;
import net.fabricmc.api.ModInitializer;
import net.minecraft.*;

public class BtwKnitting implements ModInitializer {
    public void onInitialize() {
        ModItems.SINEW_EXTRACTION = item("sinew_extraction");
        ModItems.SINEW = item("sinew");
        ModItems.KNITTING_PROJECT = item("knitting_project");
        ModItems.WOOL_KNIT = item("wool_knit");
        ModItems.KNITTING_NEEDLES = item("knitting_needles");
    }

    static class_1792 item(String id) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("btwknitting", id), new class_1792(new class_1792.class_1793()));
    }
}
