package ixveren.java.enchanter;

import ixveren.java.BetterThanWolvesTilling;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2591;
import net.minecraft.class_3620;
import net.minecraft.class_3917;
import net.minecraft.class_4970;
import net.minecraft.class_7701;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/**
 * Registers the Infernal Enchanter: its block, its item (the cleric's level 4 to 5
 * item), its block entity (under the floating skull) and its menu type.
 */
public final class EnchanterRegistry {

    public static class_2248 INFERNAL_ENCHANTER_BLOCK;
    public static class_1792 INFERNAL_ENCHANTER_ITEM;
    public static class_2591<InfernalEnchanterBlockEntity> INFERNAL_ENCHANTER_BE;
    public static class_3917<InfernalEnchanterMenu> INFERNAL_ENCHANTER_MENU;

    private EnchanterRegistry() {}

    public static void register() {
        INFERNAL_ENCHANTER_BLOCK = class_2378.method_10230(class_7923.field_41175,
                BetterThanWolvesTilling.id("infernal_enchanter"),
                new InfernalEnchanterBlock(class_4970.class_2251.method_9637()
                        .method_31710(class_3620.field_16002)
                        .method_9629(5.0F, 1200.0F)
                        .method_9626(class_2498.field_11544)
                        .method_22488()));
        INFERNAL_ENCHANTER_ITEM = class_2378.method_10230(class_7923.field_41178,
                BetterThanWolvesTilling.id("infernal_enchanter"),
                new class_1747(INFERNAL_ENCHANTER_BLOCK, new class_1792.class_1793()));
        INFERNAL_ENCHANTER_BE = class_2378.method_10230(class_7923.field_41181,
                BetterThanWolvesTilling.id("infernal_enchanter"),
                class_2591.class_2592.<InfernalEnchanterBlockEntity>method_20528(InfernalEnchanterBlockEntity::new,
                        INFERNAL_ENCHANTER_BLOCK).method_11034(null));
        INFERNAL_ENCHANTER_MENU = class_2378.method_10230(class_7923.field_41187,
                BetterThanWolvesTilling.id("infernal_enchanter"),
                new class_3917<>(InfernalEnchanterMenu::new, class_7701.field_40182));

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197)
                .register(entries -> entries.method_45421(INFERNAL_ENCHANTER_ITEM));

        BetterThanWolvesTilling.LOGGER.info("[{}] Infernal Enchanter registered - block, item, block entity and menu.",
                "better-than-ocelots");
    }
}
