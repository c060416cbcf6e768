/*
 * Drives a wolf's hunger-based aggression, its manhunter state and how it reacts to food. Each
 * tick, tick hands non-beast wolves to applyHungerHostility, which reads hunger from AnimalHunger
 * and picks a target through nearest with either the human filter or the prey filter. The
 * manhunter flag lives in the WOLF_MANHUNTER attachment: becomeManhunter sets it, and
 * satiateManhunter clears it after mystery meat or a player kill. Feeding runs through nourish or
 * feedFromKill, which both reset HUNGER_COUNTDOWN to FULL_HUNGER_COUNT and mark the BwtFedFlag.
 * nourish lowers the hunger level one step, while feedFromKill sets it straight to fed.
 */
package ixveren.java.hunger;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.ModAttachments;
import ixveren.java.TheBeast;
import ixveren.java.villager.BtwVillagerLogic;

import java.util.function.Predicate;

import net.fabricmc.fabric.api.tag.convention.v2.ConventionalItemTags;
import net.minecraft.class_1309;
import net.minecraft.class_1428;
import net.minecraft.class_1430;
import net.minecraft.class_1452;
import net.minecraft.class_1472;
import net.minecraft.class_1493;
import net.minecraft.class_1646;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_238;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_4174;
import net.minecraft.class_9334;

public final class WolfHunger {

    /** Hunt-nearby range in blocks. */
    private static final double HUNT_RANGE = 16.0;

    private WolfHunger() {}

    /** Per-tick hunger behaviour for a wolf. */
    public static void tick(class_1493 wolf) {
        // Beasts never get hunger-driven targeting from this class.
        if (TheBeast.isBeast(wolf)) {
            return;
        }
        applyHungerHostility(wolf);
    }

    /** When hungry (or manhunter), attack nearby valid targets; otherwise gentle by default. */
    private static void applyHungerHostility(class_1493 wolf) {
        if (wolf.method_6109() || wolf.method_37908().method_8608()) {
            return;
        }
        boolean manhunter = isManhunter(wolf);
        // A fully fed wolf stays gentle unless it is a manhunter.
        if (!manhunter && AnimalHunger.isFullyFed(wolf)) {
            return;
        }
        // A living target is kept, except that a manhunter drops any target that fails isHuman so
        // it can switch to a human.
        class_1309 current = wolf.method_5968();
        if (current != null && current.method_5805()
                && (!manhunter || isHuman(current))) {
            return;
        }
        // Targeting runs once every 40 ticks, staggered by the entity id so wolves don't all
        // search on the same tick; for id 7 it fires at ages 33, 73, 113 and so on.
        if (((wolf.field_6012 + wolf.method_5628()) % 40) != 0) {
            return;
        }
        boolean starving = AnimalHunger.isStarving(wolf);
        if (wolf.method_6181() && !manhunter) {
            return; // tamed wolves only hunt on their own once they are manhunters
        }
        // Manhunters look only for isHuman targets; other wolves use isPrey, where starving widens
        // the prey set.
        class_1309 target = manhunter
                ? nearest(wolf, WolfHunger::isHuman)
                : nearest(wolf, candidate -> isPrey(candidate, starving));
        if (target != null) {
            // When nothing qualifies, the wolf is left as it was and the next search comes 40
            // ticks later.
            wolf.method_5980(target);
            wolf.method_19540(true);
        }
    }

    // ---- hunt-nearby targeting ----

    private static class_1309 nearest(class_1493 wolf, Predicate<class_1309> filter) {
        // Scans living entities other than the wolf inside its box grown by HUNT_RANGE on every
        // side. It keeps those that pass the filter and are in line of sight, and returns the one
        // with the smallest squared distance. The comparison is strict, so on a tie the first one
        // found is kept, and an empty scan returns null.
        class_238 box = wolf.method_5829().method_1014(HUNT_RANGE);
        class_1309 best = null;
        double bestDist = Double.MAX_VALUE;
        for (class_1309 candidate : wolf.method_37908().method_8390(class_1309.class, box,
                e -> e.method_5805() && e != wolf)) {
            if (!filter.test(candidate)) {
                continue;
            }
            // Players for whom either of these checks holds are never picked, even by a manhunter.
            if (candidate instanceof class_1657 player && (player.method_7337() || player.method_7325())) {
                continue;
            }
            if (!wolf.method_6057(candidate)) {
                continue;
            }
            double dist = wolf.method_5858(candidate);
            if (dist < bestDist) {
                bestDist = dist;
                best = candidate;
            }
        }
        return best;
    }

    private static boolean isHuman(class_1309 entity) {
        return entity instanceof class_1657 || entity instanceof class_1646;
    }

    /**
     * Other wolves never count. The three livestock types always count, while the isHuman types
     * and class_1430 count only when includeBigGame (the starving flag) is true.
     */
    private static boolean isPrey(class_1309 entity, boolean includeBigGame) {
        if (entity instanceof class_1493) {
            return false;
        }
        boolean livestock = entity instanceof class_1472
                || entity instanceof class_1428
                || entity instanceof class_1452;
        if (livestock) {
            return true;
        }
        if (!includeBigGame) {
            return false;
        }
        return isHuman(entity) || entity instanceof class_1430;
    }

    // ---- manhunter state ----

    public static boolean isManhunter(class_1493 wolf) {
        // A wolf with no attachment reads as FALSE, so wolves are not manhunters by default.
        return Boolean.TRUE.equals(wolf.getAttachedOrElse(ModAttachments.WOLF_MANHUNTER, Boolean.FALSE));
    }

    /** Turns the wolf into a manhunter, dropping any tamed state. Beasts never turn. */
    public static boolean becomeManhunter(class_1493 wolf) {
        if (TheBeast.isBeast(wolf)) {
            return false;
        }
        // An existing manhunter returns true without replaying the sound or log, so repeated calls
        // have no further effect.
        if (isManhunter(wolf)) {
            return true;
        }
        wolf.setAttached(ModAttachments.WOLF_MANHUNTER, Boolean.TRUE);
        if (wolf.method_6181()) {
            wolf.method_6173(false, true);
            wolf.method_6174(null);
            wolf.method_24346(false);
            wolf.method_6179(false);
        }
        wolf.method_19540(true);
        wolf.method_37908().method_8396(null, wolf.method_24515(),
                class_3417.field_14575, class_3419.field_15254, 1.2F, 0.6F);
        BetterThanWolvesTilling.LOGGER.info("[{}] A wolf at {} became a MANHUNTER.",
                "better-than-ocelots", wolf.method_24515());
        return true;
    }

    public static boolean onWolfChopFed(class_1493 wolf, class_1799 stack) {
        // Nourishes only when the wolf is or becomes a manhunter; for a beast it returns false and
        // nothing is fed.
        if (!becomeManhunter(wolf)) {
            return false;
        }
        nourish(wolf, stack);
        return true;
    }

    private static void satiateManhunter(class_1493 wolf) {
        // Does nothing for non-manhunters, so nourish and onWolfKilledPlayer can call it on any
        // wolf.
        if (!isManhunter(wolf)) {
            return;
        }
        wolf.setAttached(ModAttachments.WOLF_MANHUNTER, Boolean.FALSE);
        // The target must be cleared here: once the flag is false, applyHungerHostility keeps any
        // living target a non-manhunter already has.
        wolf.method_5980(null);
        wolf.method_19540(false);
        wolf.method_37908().method_8396(null, wolf.method_24515(),
                class_3417.field_14922, class_3419.field_15254, 1.0F, 1.0F);
    }

    // ---- starving lifecycle hooks ----

    public static void onBecomeStarving(class_1493 wolf) {
        if (TheBeast.isBeast(wolf)) {
            return;
        }
        wolf.method_37908().method_8396(null, wolf.method_24515(),
                class_3417.field_14575, class_3419.field_15254, 1.0F, 0.8F);
    }

    public static void onStarvingCountExpired(class_1493 wolf) {
        if (TheBeast.isBeast(wolf) || !wolf.method_5805()) {
            return;
        }
        // Only tamed wolves turn into manhunters here; an untamed wolf just gets the attacking
        // flag set.
        if (wolf.method_6181()) {
            becomeManhunter(wolf);
        }
        wolf.method_19540(true);
    }

    // ---- food handling ----

    /** True wolf-feedable meat (raw/cooked meat, listed vanilla meats, kibble or mystery meat); never wolf chops. */
    public static boolean isWolfFood(class_1799 stack) {
        if (stack.method_7960()) {
            return false;
        }
        // Wolf chops are rejected before the meat tags are checked, so they are never wolf food
        // even if a tag lists them.
        if (isWolfChop(stack)) {
            return false;
        }
        class_4174 food = stack.method_57824(class_9334.field_50075);
        // Stacks without a food component are rejected even if they match a listed item.
        if (food == null) {
            return false;
        }
        return stack.method_31573(ConventionalItemTags.RAW_MEAT_FOODS)
                || stack.method_31573(ConventionalItemTags.COOKED_MEAT_FOODS)
                || stack.method_31574(class_1802.field_8176)
                || stack.method_31574(class_1802.field_8046)
                || stack.method_31574(class_1802.field_8261)
                || stack.method_31574(class_1802.field_8389)
                || stack.method_31574(class_1802.field_8347)
                || stack.method_31574(class_1802.field_8748)
                || stack.method_31574(class_1802.field_8544)
                || stack.method_31574(class_1802.field_8726)
                || stack.method_31574(class_1802.field_8752)
                || stack.method_31574(class_1802.field_8504)
                || isNamed(stack, "bwt", "kibble")
                || isNamed(stack, "better-than-ocelots", "mystery_meat")
                || isNamed(stack, "better-than-ocelots", "cooked_mystery_meat");
    }

    public static boolean isWolfChop(class_1799 stack) {
        return isNamed(stack, "bwt", "wolf_chop")
                || isNamed(stack, "bwt", "cooked_wolf_chop");
    }

    private static boolean isNamed(class_1799 stack, String namespace, String path) {
        class_1792 item = BtwVillagerLogic.modItem(namespace, path);
        // A null from modItem makes isNamed answer false.
        return item != null && stack.method_31574(item);
    }

    /** Handles a wolf eating food; returns whether the food was consumed. */
    public static boolean onEat(class_1493 wolf, class_1799 stack) {
        if (TheBeast.isBeast(wolf) || !isWolfFood(stack)) {
            return false;
        }
        int level = AnimalHunger.hungerLevel(wolf);
        boolean hurt = wolf.method_6032() < wolf.method_6063();
        // A fed wolf at full health refuses food, except that mystery meat calms a manhunter
        // without nourishing it. A hurt wolf still eats at LEVEL_FED: nourish keeps that level but
        // resets the countdown and heals.
        if (level == AnimalHunger.LEVEL_FED && !hurt) {
            if (isMysteryMeat(stack) && isManhunter(wolf)) {
                satiateManhunter(wolf);
                return true;
            }
            return false;
        }
        nourish(wolf, stack);
        return true;
    }

    private static void nourish(class_1493 wolf, class_1799 stack) {
        int level = AnimalHunger.hungerLevel(wolf);
        // One meal lowers any level above LEVEL_FED by one step, so LEVEL_FED + 2 becomes
        // LEVEL_FED + 1.
        if (level > AnimalHunger.LEVEL_FED) {
            AnimalHunger.setHungerLevel(wolf, level - 1);
        }

        wolf.setAttached(ModAttachments.HUNGER_COUNTDOWN, AnimalHunger.FULL_HUNGER_COUNT);

        class_4174 food = stack.method_57824(class_9334.field_50075);
        if (food != null) {
            // The food's value is floored at 1, so a value of 0 still passes 1.0.
            wolf.method_6025(Math.max(1.0F, food.comp_2491()));
        }
        if (isMysteryMeat(stack)) {
            satiateManhunter(wolf);
        }

        BwtFedFlag.setFed(wolf, true);

        wolf.method_37908().method_8396(null, wolf.method_24515(),
                class_3417.field_14922, class_3419.field_15254, 1.0F, 1.0F);
    }

    private static boolean isMysteryMeat(class_1799 stack) {
        return isNamed(stack, "better-than-ocelots", "mystery_meat")
                || isNamed(stack, "better-than-ocelots", "cooked_mystery_meat");
    }

    /** Killing a player fully satiates this wolf and nearby wolves. */
    public static void onWolfKilledPlayer(class_1493 killer) {
        if (TheBeast.isBeast(killer)) {
            return;
        }
        satiateManhunter(killer);
        feedFromKill(killer);
        // The kill is shared with every living non-beast wolf within HUNT_RANGE of the killer's
        // box, tamed or not, and each of them is satiated too.
        class_238 box = killer.method_5829().method_1014(HUNT_RANGE);
        for (class_1493 other : killer.method_37908().method_8390(class_1493.class, box,
                w -> w.method_5805() && w != killer && !TheBeast.isBeast(w))) {
            satiateManhunter(other);
            feedFromKill(other);
        }
    }

    private static void feedFromKill(class_1493 wolf) {
        // Unlike nourish, a kill sets the level straight to LEVEL_FED and passes a fixed 4.0 to
        // method_6025, whatever the starting hunger.
        AnimalHunger.setHungerLevel(wolf, AnimalHunger.LEVEL_FED);
        wolf.setAttached(ModAttachments.HUNGER_COUNTDOWN, AnimalHunger.FULL_HUNGER_COUNT);
        BwtFedFlag.setFed(wolf, true);
        wolf.method_6025(4.0F);
        // This runs only when method_6109 is false, the same check applyHungerHostility uses to
        // return early, and method_5618 reads 0.
        if (!wolf.method_6109() && wolf.method_5618() == 0) {
            wolf.method_6480(null);
        }
    }

    /** Whether the wolf will eat this item lying on the ground. */
    public static boolean willEatFromGround(class_1493 wolf, class_1799 stack) {
        // This one item is refused before any other check, even by a manhunter.
        if (stack.method_31574(class_1802.field_8511)) {
            return false;
        }
        // A manhunter takes mystery meat even when fully fed, matching the exception in onEat.
        if (isMysteryMeat(stack) && isManhunter(wolf)) {
            return true;
        }
        if (AnimalHunger.isFullyFed(wolf)) {
            return false;
        }
        return isWolfFood(stack);
    }

    /** Whether to render the starving coat on a wolf. Beasts never show it; manhunters always do. */
    public static boolean showsStarvingCoat(class_1493 wolf) {
        return !TheBeast.isBeast(wolf)
                && (AnimalHunger.isStarving(wolf) || isManhunter(wolf));
    }
}
