// Stand-in for sturdy_trees' main entrypoint (the mod is named by id only): registers the sturdy_trees items the mod's jobs read.
package com.sturdytrees;

import net.fabricmc.api.ModInitializer;
import net.minecraft.*;

public class SturdyTrees implements ModInitializer {
    public void onInitialize() {
        for (String id : new String[] {"dust_saw", "bark_birch"}) {
            class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("sturdy_trees", id), new class_1792(new class_1792.class_1793()));
        }
    }
}
