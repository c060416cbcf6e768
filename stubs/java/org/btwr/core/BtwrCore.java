// Stand-in for btwr core's main entrypoint: registers the btwr objects the mod reads and names.
package org.btwr.core;

import net.fabricmc.api.ModInitializer;
import net.minecraft.*;

public class BtwrCore implements ModInitializer {
    public void onInitialize() {
        for (String id : "blight diamond_ingot_block spider_eye_block flint_block creeper_oyster_block".split(" ")) {
            class_2248 block = class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("btwr", id), new class_2248(class_4970.class_2251.method_9637()));
            class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("btwr", id), new class_1747(block, new class_1792.class_1793()));
        }
        for (String id : "creeper_oysters club_wood beast_liver_raw beast_liver_cooked leather_tanned_helmet leather_tanned_chestplate leather_tanned_leggings leather_tanned_boots ender_spectacles chicken_soup chowder cooked_kebab egg_scrambled_cooked ham_and_eggs hearty_stew mushroom_omelette_cooked pork_dinner sandwich steak_and_potatoes steak_dinner wolf_dinner".split(" ")) {
            class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("btwr", id), new class_1792(new class_1792.class_1793()));
        }
    }
}
