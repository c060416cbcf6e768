package ixveren.java.hunger;

import ixveren.java.villager.BtwVillagerLogic;

import net.minecraft.class_1428;
import net.minecraft.class_1429;
import net.minecraft.class_1452;
import net.minecraft.class_1493;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_9334;

/**
 * Food values for fed animals, in internal points. Chickens, pigs and herbivores each
 * have their own table; wolves get nothing from here.
 */
public final class AnimalFoodValues {

    /** The standard value of a single food item. */
    public static final int BASE_ITEM_FOOD_VALUE = 6400;

    /**
     * Holds only static lookups; instances are never needed.
     */
    private AnimalFoodValues() {
    }

    /**
     * Internal points restored by feeding {@code animal} {@code stack}; 0 for food the
     * target would not eat.
     */
    public static int rawFoodValue(class_1429 animal, class_1799 stack) {
        if (stack.method_7960()) {
            return 0;
        }
        // Wolves take no food from this table.
        if (animal instanceof class_1493) {
            return 0;
        }
        // Wolves are excluded before the chicken and pig checks; every other class_1429 falls
        // through to the herbivore table.
        if (animal instanceof class_1428) {
            return chickenValue(stack);
        }
        if (animal instanceof class_1452) {
            return pigValue(stack);
        }
        return herbivoreValue(stack);
    }

    /** The raw value scaled by the animal's food value multiplier. */
    public static int foodValue(class_1429 animal, class_1799 stack) {
        int value = rawFoodValue(animal, stack);
        // A zero result returns before the multiplier is applied. A 57600 raw value with a
        // multiplier of 2 gives 115200.
        return value <= 0 ? 0 : value * AnimalHunger.foodValueMultiplier(animal);
    }

    private static int herbivoreValue(class_1799 stack) {
        if (stack.method_31574(class_1802.field_8861) || stack.method_31574(class_1802.field_17528)) {
            // field_17528 is worth nine items (9 × 6400 = 57600).
            return stack.method_31574(class_1802.field_17528) ? 57600 : BASE_ITEM_FOOD_VALUE;
        }
        if (is(stack, "bwt", "straw") || is(stack, "self_sustainable", "straw")) {
            // Straw is a quarter item (6400 / 4).
            return 1600;
        }
        if (stack.method_31574(class_1802.field_8602) || stack.method_31574(class_1802.field_8256)
                || stack.method_31574(class_1802.field_8471)) {
            // These three are an eighth item (6400 / 8).
            return 800;
        }
        return 0;
    }

    private static int chickenValue(class_1799 stack) {
        if (stack.method_31574(class_1802.field_8317) || stack.method_31574(class_1802.field_46249)
                || stack.method_31574(class_1802.field_46250) || stack.method_31574(class_1802.field_8309)
                || stack.method_31574(class_1802.field_42711) || is(stack, "bwt", "hemp_seeds")) {
            return BASE_ITEM_FOOD_VALUE;
        }
        return 0;
    }

    private static int pigValue(class_1799 stack) {
        if (stack.method_31574(class_1802.field_8179) || stack.method_31574(class_1802.field_8567)
                || stack.method_31574(class_1802.field_8512) || stack.method_31574(class_1802.field_8186)
                || stack.method_31574(class_1802.field_8861) || is(stack, "vegehenna", "chocolate")) {
            return BASE_ITEM_FOOD_VALUE;
        }
        // Pigs eat the whole herbivore list plus anything else edible.
        int herbivore = herbivoreValue(stack);
        // field_17528 reaches pigs through this call, so it is worth 57600 to them too.
        if (herbivore > 0) {
            return herbivore;
        }
        // Only reached when neither list matched. Any stack with the field_50075 component is
        // worth a quarter item.
        return stack.method_57826(class_9334.field_50075) ? 1600 : 0;
    }

    private static boolean is(class_1799 stack, String namespace, String path) {
        class_1792 item = BtwVillagerLogic.modItem(namespace, path);
        // An unregistered mod item comes back null and matches nothing, so its entry simply drops
        // out.
        return item != null && stack.method_31574(item);
    }
}
