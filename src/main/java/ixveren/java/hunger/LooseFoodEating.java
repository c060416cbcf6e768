package ixveren.java.hunger;

import ixveren.java.ModAttachments;

import java.util.List;

import net.minecraft.class_1429;
import net.minecraft.class_1493;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_238;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Lets animals eat food items lying on the ground next to them. Wolves follow
 * {@link WolfHunger}'s rules; other animals eat items with an
 * {@link AnimalFoodValues#foodValue} when hungry enough, or breeding items while they
 * can still enter love mode.
 *
 * @see AnimalHunger
 */
public final class LooseFoodEating {

    private static final double SEARCH_XZ = 1.5D;
    private static final double SEARCH_Y = 1.0D;

    private LooseFoodEating() {}

    /**
     * Counts down the eating cooldown; once it is over and the animal wants food, looks
     * for loose items in reach and eats the first acceptable one.
     */
    public static void tick(class_1429 animal) {
        // The cooldown is kept on the entity as an attachment. While it is positive, the item
        // search is skipped entirely.
        int cooldown = animal.getAttachedOrElse(ModAttachments.EAT_LOOSE_COOLDOWN, 0);
        if (cooldown > 0) {
            animal.setAttached(ModAttachments.EAT_LOOSE_COOLDOWN, cooldown - 1);
            return;
        }
        if (!isReadyToEatLoose(animal)) {
            return;
        }
        // The box grows by 1.5 on each horizontal side and by 1 vertically, so only items right
        // beside the animal are found.
        class_238 box = animal.method_5829().method_1009(SEARCH_XZ, SEARCH_Y, SEARCH_XZ);
        List<class_1542> items = animal.method_37908().method_8390(class_1542.class, box,
                item -> item.method_5805() && !item.method_6983().method_7960()
                        && !item.method_6977());
        for (class_1542 item : items) {
            if (tryEat(animal, item)) {
                // At most one item is eaten per call. The next try waits 10 plus 0..10, so 10 to
                // 20 calls.
                animal.setAttached(ModAttachments.EAT_LOOSE_COOLDOWN,
                        EAT_LOOSE_COOLDOWN_BASE + animal.method_59922().method_43048(EAT_LOOSE_COOLDOWN_JITTER));
                return;
            }
        }
    }

    private static final int EAT_LOOSE_COOLDOWN_BASE = 10;
    private static final int EAT_LOOSE_COOLDOWN_JITTER = 11;

    /**
     * Whether this animal currently wants to scavenge loose food at all, before any
     * item-level check.
     */
    private static boolean isReadyToEatLoose(class_1429 animal) {
        if (animal instanceof class_1493) {
            class_1493 wolf = (class_1493) animal;
            // A fully fed wolf only scavenges while it is a manhunter.
            return !AnimalHunger.isFullyFed(wolf) || WolfHunger.isManhunter(wolf);
        }
        // Other animals also look while method_6482 is true, so breeding items can be taken
        // without hunger.
        return AnimalHunger.isHungryEnoughToEatLooseFood(animal) || animal.method_6482();
    }

    /**
     * Consumes one item from {@code item}'s stack if this animal is willing to eat it,
     * adding its food value and, for breeding items, putting the animal in love mode.
     *
     * @return whether anything was eaten
     */
    private static boolean tryEat(class_1429 animal, class_1542 item) {
        class_1799 stack = item.method_6983();
        boolean ate = false;
        if (animal instanceof class_1493) {
            class_1493 wolf = (class_1493) animal;
            if (WolfHunger.willEatFromGround(wolf, stack) && WolfHunger.onEat(wolf, stack)) {
                ate = true;
            }
        } else {
            // A breeding item counts as eaten even when it has no food value, and hunger is then
            // not required.
            boolean breeding = animal.method_6481(stack) && animal.method_6482()
                    && !animal.method_6109();
            int value = AnimalFoodValues.foodValue(animal, stack);
            if (breeding || (value > 0 && AnimalHunger.isHungryEnoughToEatLooseFood(animal))) {
                if (value > 0) {
                    AnimalHunger.addToHungerCount(animal, value);
                }
                if (breeding) {
                    animal.method_6480(null);
                }
                ate = true;
            }
        }
        if (!ate) {
            return false;
        }
        stack.method_7934(1);
        // An emptied stack removes the item entity. Otherwise the reduced stack is set back on it.
        if (stack.method_7960()) {
            item.method_31472();
        } else {
            item.method_6979(stack);
            item.method_6982(2);
        }
        animal.method_37908().method_8421(animal, (byte)10);
        animal.method_37908().method_8396(null, animal.method_24515(), class_3417.field_20614,
                class_3419.field_15254, 0.6F, 1.0F + (animal.method_59922().method_43057() - 0.5F) * 0.2F);
        return true;
    }
}
