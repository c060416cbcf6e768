/*
 * Rules for a table enchanting scheme. Every two bookshelves add one level, between 1 and 15.
 * Listed items and the not_table_enchantable tag are barred. Each slot gets a fixed or random
 * cost.
 */
package ixveren.java;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_5819;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

public final class HardcoreEnchanting {
    private HardcoreEnchanting() {}

    public static final int MAX_TABLE_LEVEL = 15;
    public static final int BOOKSHELVES_PER_LEVEL = 2;

    /**
     * 0 or 1 shelves give 1, 7 give 3, and 30 or more give 15; negative counts also give 1.
     */
    public static int maxLevelForShelves(int bookshelves) {
        int level = bookshelves / BOOKSHELVES_PER_LEVEL;
        if (level < 1) level = 1;
        if (level > MAX_TABLE_LEVEL) level = MAX_TABLE_LEVEL;
        return level;
    }

    public static final class_6862<class_1792> NOT_TABLE_ENCHANTABLE =
            class_6862.method_40092(class_7924.field_41197,
                    class_2960.method_60655("better-than-ocelots", "not_table_enchantable"));

    /**
     * Five fixed item checks come first, and then the item tag.
     */
    public static boolean isForbidden(class_1799 stack) {
        class_1792 item = stack.method_7909();
        if (item == class_1802.field_8102 || item == class_1802.field_8399) return true;
        if (item == class_1802.field_8529) return true;
        if (item == class_1802.field_8091
                || item == class_1802.field_8647
                || item == class_1802.field_8406
                || item == class_1802.field_8876
                || item == class_1802.field_8167) {
            return true;
        }
        return stack.method_31573(NOT_TABLE_ENCHANTABLE);
    }

    public static int costForSlot(class_5819 random, int slot, int bookshelves, class_1799 stack) {
        // A cost of 0 is returned for every slot of a forbidden stack.
        if (isForbidden(stack)) return 0;
        int maxLevel = maxLevelForShelves(bookshelves);
        return switch (slot) {
            case 0 -> 1;
            case 2 -> maxLevel;
            // Covers slot 1 and any other index. With 10 shelves maxLevel is 5, so the cost is
            // uniform over 1 to 5.
            default -> maxLevel <= 1 ? 1 : 1 + random.method_43048(maxLevel);
        };
    }
}
