package ixveren.java.hunger;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.ModAttachments;
import ixveren.java.TheBeast;

import net.minecraft.class_1297;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1428;
import net.minecraft.class_1429;
import net.minecraft.class_1430;
import net.minecraft.class_1452;
import net.minecraft.class_1472;
import net.minecraft.class_1493;
import net.minecraft.class_1496;
import net.minecraft.class_1506;
import net.minecraft.class_1507;
import net.minecraft.class_2960;
import net.minecraft.class_5134;
import net.minecraft.class_8153;

/**
 * BTW-style animal hunger, stored on the entity via Fabric data attachments.
 *
 * <p>The animal starts each level topped-up at {@link #FULL_HUNGER_COUNT},
 * ticks down each server tick (double for babies, plus any extra drain from
 * milk or wool production), and demotes one level (or applies starving
 * damage) when it reaches zero. Eating grazed or loose food adds
 * {@link #BASE_GRAZE_FOOD_VALUE} × per-species multiplier and may promote the
 * animal back to a prior level.
 */
public final class AnimalHunger {

    /** Ticks in a “day” used as the fully-fed countdown seed. */
    public static final int FULL_HUNGER_COUNT = 24000;
    /** Ceiling for {@code hungerCount}; used to promote back a level. */
    public static final int LEVEL_UP_HUNGER_COUNT = 25500;
    /** Base graze food value; multiplied per-species by {@link #foodValueMultiplier}. */
    public static final int BASE_GRAZE_FOOD_VALUE = 200;
    /** Ticks required to heal one HP point when fed. */
    public static final int MAX_HEALING_COUNT = 24000;

    /** Fully fed; benefits such as egg-laying and milk production are active. */
    public static final int LEVEL_FED = 0;
    /** Past the first countdown; livestock speed -25%, benefits cut off. */
    public static final int LEVEL_FAMISHED = 1;
    /** Past the second countdown; starvation damage begins. */
    public static final int LEVEL_STARVING = 2;

    /** Damage applied each time the countdown expires while starving. */
    private static final float STARVE_DAMAGE = 5.0F;

    private AnimalHunger() {}

    // ------------------------------------------------------------------
    // Species gating / food values
    // ------------------------------------------------------------------

    /**
     * Whether {@code entity} is subject to hunger: cows, sheep, pigs,
     * chickens, horses and {@code class_8153} are; {@code class_1506} and
     * {@code class_1507} are not. Wolves are, unless they are the Beast.
     */
    public static boolean isSubjectToHunger(class_1297 entity) {
        // Wolves are decided here alone, because class_1493 is not in the list below.
        if (entity instanceof class_1493 wolf) {
            // Beast is irrelevant to the hunger game.
            return !TheBeast.isBeast(wolf);
        }
        // These exclusions are tested before the list, so they win even if such an entity also
        // matches a listed type.
        if (entity instanceof class_1506 || entity instanceof class_1507) {
            return false;
        }
        return entity instanceof class_1430
                || entity instanceof class_1472
                || entity instanceof class_1452
                || entity instanceof class_1428
                || entity instanceof class_1496
                || entity instanceof class_8153;
    }

    /** Per-species food-value multiplier. */
    public static int foodValueMultiplier(class_1297 entity) {
        // Resulting graze gains: class_1428 200, class_1472 600, class_1452 800, all others 400.
        if (entity instanceof class_1428) return 1;
        if (entity instanceof class_1472) return 3;
        if (entity instanceof class_1452) return 4;
        return 2;
    }

    /** Per-species eat-animation duration, in ticks at grazing. */
    public static int grazeDuration(class_1297 entity) {
        if (entity instanceof class_1428) return 20;
        if (entity instanceof class_1452) return 80;
        return 40;
    }

    /** Hunger count gained when grazing/eating finishes. */
    public static int grazeHungerGain(class_1297 entity) {
        // For example, class_1452 gains 200 × 4 = 800 ticks per meal.
        return BASE_GRAZE_FOOD_VALUE * foodValueMultiplier(entity);
    }

    // ------------------------------------------------------------------
    // State accessors
    // ------------------------------------------------------------------

    public static int hungerLevel(class_1297 entity) {
        // An animal with no stored level counts as fed.
        return entity.getAttachedOrElse(ModAttachments.HUNGER_LEVEL, LEVEL_FED);
    }

    public static boolean isFullyFed(class_1297 entity) {
        return hungerLevel(entity) == LEVEL_FED;
    }

    public static boolean isFamished(class_1297 entity) {
        return hungerLevel(entity) == LEVEL_FAMISHED;
    }

    public static boolean isStarving(class_1297 entity) {
        // Uses >= so any level above starving still counts as starving.
        return hungerLevel(entity) >= LEVEL_STARVING;
    }

    public static int hungerCountdown(class_1297 entity) {
        // Before initWithVariance has run, the countdown reads as full.
        return entity.getAttachedOrElse(ModAttachments.HUNGER_COUNTDOWN, FULL_HUNGER_COUNT);
    }

    private static void setHungerCountdown(class_1297 entity, int ticks) {
        entity.setAttached(ModAttachments.HUNGER_COUNTDOWN, ticks);
    }

    public static void setHungerLevel(class_1297 entity, int level) {
        // Clamped to the range FED..STARVING, so callers can pass level - 1 or level + 1 without
        // checking bounds.
        int clamped = Math.max(LEVEL_FED, Math.min(LEVEL_STARVING, level));
        // An unchanged level returns early, so the speed modifier is only rebuilt on a real
        // change.
        if (hungerLevel(entity) == clamped) return;
        entity.setAttached(ModAttachments.HUNGER_LEVEL, clamped);

        // Re-apply the speed reduction whenever the hunger level changes.
        if (entity instanceof class_1429 animal) {
            applySpeedModifier(animal);
        }
    }

    /** Stable id of the hunger slowdown movement-speed modifier. */
    private static final class_2960 SPEED_MODIFIER_ID =
            class_2960.method_60655("better-than-ocelots", "hunger_slowdown");

    private static void applySpeedModifier(class_1429 animal) {
        class_1324 attribute = animal.method_5996(class_5134.field_23719);
        if (attribute == null) return;
        // The old modifier is removed first so at most one modifier with this id is present.
        attribute.method_6200(SPEED_MODIFIER_ID);
        float modifier = speedModifier(animal);
        // No modifier is added at full speed; the offset is 0.5 - 1 = -0.5 when starving and -0.25
        // when famished.
        if (modifier < 1.0F) {
            attribute.method_55696(new class_1322(
                    SPEED_MODIFIER_ID,
                    (double) modifier - 1.0d,
                    class_1322.class_1323.field_6331));
        }
    }

    // ------------------------------------------------------------------
    // Initialization
    // ------------------------------------------------------------------

    /**
     * Seed fresh state for an animal without hunger state yet, with a random
     * slice of the food value subtracted from {@code FULL_HUNGER_COUNT} so
     * countdowns stagger instead of all decreasing at the same time.
     */
    public static void initWithVariance(class_1429 animal) {
        if (!isSubjectToHunger(animal)) return;
        // An existing countdown means the animal was already seeded, so reloads and later ticks
        // keep their state.
        if (animal.hasAttached(ModAttachments.HUNGER_COUNTDOWN)) return;

        int gain = grazeHungerGain(animal);
        // Subtracts a random amount below the gain, e.g. for class_1472 (gain 600) it starts near
        // 23400..24000. The bound is kept at least 1 so a zero gain still works.
        int initial = FULL_HUNGER_COUNT - animal.method_59922().method_43048(Math.max(1, gain));
        setHungerCountdown(animal, initial);
        // The healing counter also starts full, so healing is never immediate.
        animal.setAttached(ModAttachments.HEALING_COUNTDOWN, MAX_HEALING_COUNT);
    }

    // ------------------------------------------------------------------
    // Per-tick advance
    // ------------------------------------------------------------------

    /**
     * Advance hunger and healing by one server tick. Server-side only.
     */
    public static void tick(class_1429 animal) {
        // Client worlds return here, so hunger state only changes on the server.
        if (animal.method_37908().method_8608()) return;
        if (!isSubjectToHunger(animal)) return;

        // Seeding happens before the countdown is read, so the first tick works from the staggered
        // value.
        initWithVariance(animal);

        // Milk (and wool) production adds its extra drain here, on top of the base drain of 1, or
        // 2 for babies.
        int bonus = 0;
        if (animal instanceof class_1430 cow) {
            bonus += CowMilk.tickMilkProduction(cow);
        } else if (animal instanceof class_1472 sheep) {
            bonus += SheepWool.tickWoolRegrowth(sheep);
        } else if (animal instanceof class_1428 chicken) {
            ChickenEggs.tickEggState(chicken);
        } else if (animal instanceof class_1493 wolf) {
            WolfHunger.tick(wolf);
        }

        // Babies drain hunger twice as fast.
        int decrement = (animal.method_6109() ? 2 : 1) + bonus;
        int countdown = hungerCountdown(animal) - decrement;
        // Healing advances only on ticks where the countdown has not run out.
        if (countdown > 0) {
            setHungerCountdown(animal, countdown);
            tickHealing(animal);
            return;
        }

        // A baby's countdown is pinned at 0, so every later tick lands here again and deals 1
        // damage until food pushes it above 0.
        if (animal.method_6109()) {
            // Babies go straight to starving and take 1 damage each tick
            // until they eat.
            setHungerLevel(animal, LEVEL_STARVING);
            setHungerCountdown(animal, 0);
            animal.method_5643(animal.method_48923().method_48825(), 1.0F);
            return;
        }
        // Adults step one level per expired countdown: fed to famished, then famished to starving,
        // then 5 damage each further countdown.
        int level = hungerLevel(animal);
        if (level == LEVEL_FED) {
            becomeFamished(animal);
        } else if (level == LEVEL_FAMISHED) {
            becomeStarving(animal);
        } else {
            // Damage is dealt here only while already starving; becoming starving itself deals
            // none.
            animal.method_5643(animal.method_48923().method_48825(), STARVE_DAMAGE);
            // Log each starve damage with the current health.
            BetterThanWolvesTilling.LOGGER.info(
                    "[{}] {} starving at {} took {} starve damage ({} HP left).",
                    "better-than-ocelots",
                    animal.method_5864().method_35050(),
                    animal.method_24515(),
                    STARVE_DAMAGE,
                    animal.method_6032());
            if (animal instanceof class_1493 wolf) {
                WolfHunger.onStarvingCountExpired(wolf);
            }
        }
        // Every adult expiry restarts a full 24000-tick countdown, so the next level is reached a
        // full day later.
        setHungerCountdown(animal, FULL_HUNGER_COUNT);
    }

    private static void becomeFamished(class_1429 animal) {
        setHungerLevel(animal, LEVEL_FAMISHED);
        BetterThanWolvesTilling.LOGGER.info(
                "[{}] {} at {} is now FAMISHED.",
                "better-than-ocelots",
                animal.method_5864().method_35050(),
                animal.method_24515());
        // Production benefits are cancelled at the moment the animal leaves the fed level.
        if (animal instanceof class_1428 chicken) {
            ChickenEggs.cancelEgg(chicken);
        } else if (animal instanceof class_1430 cow) {
            CowMilk.loseMilk(cow);
        } else if (animal instanceof class_1472 sheep) {
            SheepWool.loseWool(sheep);
        }
    }

    private static void becomeStarving(class_1429 animal) {
        setHungerLevel(animal, LEVEL_STARVING);
        BetterThanWolvesTilling.LOGGER.info(
                "[{}] {} at {} is now STARVING.",
                "better-than-ocelots",
                animal.method_5864().method_35050(),
                animal.method_24515());
        // Wolves get an extra callback on reaching starving; other species only change level.
        if (animal instanceof class_1493 wolf) {
            WolfHunger.onBecomeStarving(wolf);
        }
    }

    /** Stagger-based healing while fed and below max HP. */
    private static void tickHealing(class_1429 animal) {
        // Babies and wolves don't heal here; others heal only when fed and below max HP.
        if (animal.method_6109() || animal instanceof class_1493) return;
        // Being too hungry or at max HP resets the counter, so partial healing progress is lost.
        if (isTooHungryToHeal(animal) || animal.method_6032() >= animal.method_6063()) {
            animal.setAttached(ModAttachments.HEALING_COUNTDOWN, MAX_HEALING_COUNT);
            return;
        }

        int healCount = animal.getAttachedOrElse(
                ModAttachments.HEALING_COUNTDOWN, MAX_HEALING_COUNT);
        --healCount;
        // Heals 1 HP after 24000 qualifying ticks in a row.
        if (healCount <= 0) {
            animal.method_6025(1.0F);
            healCount = MAX_HEALING_COUNT;
        }
        animal.setAttached(ModAttachments.HEALING_COUNTDOWN, healCount);
    }

    // ------------------------------------------------------------------
    // Eating
    // ------------------------------------------------------------------

    /**
     * Add {@code added} ticks to the animal's countdown. If the new value
     * pushes past {@link #LEVEL_UP_HUNGER_COUNT}, lower the level by one
     * and reduce the count by {@link #FULL_HUNGER_COUNT} so the next level
     * gets its full allotment. While still at {@link #LEVEL_FED}, the level
     * is held.
     */
    public static void addToHungerCount(class_1429 animal, int added) {
        // Zero or negative amounts are ignored, so eating can never lower the countdown.
        if (added <= 0) return;
        int countdown = hungerCountdown(animal) + added;

        // The countdown must go past 25500 before any level is regained, e.g. famished at 25000
        // plus 800 gives 25800.
        if (countdown > LEVEL_UP_HUNGER_COUNT) {
            int level = hungerLevel(animal);
            // A fed animal keeps the whole sum, so its countdown may end up above 25500.
            if (level > LEVEL_FED) {
                // Continuing the example: 25800 - 24000 = 1800, and the animal is fed again.
                countdown -= FULL_HUNGER_COUNT;
                setHungerLevel(animal, level - 1);
                BetterThanWolvesTilling.LOGGER.info(
                        "[{}] {} at {} ate its way back to level {}.",
                        "better-than-ocelots",
                        animal.method_5864().method_35050(),
                        animal.method_24515(),
                        level - 1);
            }
        }
        setHungerCountdown(animal, countdown);
    }

    /**
     * Slow the hunger countdown by {@code ticks}, as long as the countdown
     * hasn't already run out.
     */
    public static void slowHunger(class_1429 animal, int ticks) {
        // Works only on the server and only for positive amounts.
        if (ticks <= 0 || animal.method_37908().method_8608()) return;
        if (!isSubjectToHunger(animal)) return;
        int countdown = hungerCountdown(animal);
        // An expired countdown (0 or below) is left alone, so this cannot lift a baby out of
        // starving.
        if (countdown > 0) {
            setHungerCountdown(animal, (countdown + ticks));
        }
    }

    public static boolean isHungryEnoughToGraze(class_1429 animal) {
        // A fed animal grazes only if the meal would not push it past 24000, e.g. class_1452
        // grazes at 23200 or below.
        return !isFullyFed(animal) || (hungerCountdown(animal) + grazeHungerGain(animal) <= FULL_HUNGER_COUNT);
    }

    public static boolean isHungryEnoughToForceMoveToGraze(class_1429 animal) {
        // Babies always qualify; fed adults qualify below 12000.
        return animal.method_6109() || !isFullyFed(animal) || (hungerCountdown(animal) < FULL_HUNGER_COUNT / 2);
    }

    public static boolean isHungryEnoughToEatLooseFood(class_1429 animal) {
        // A fed animal eats loose food up to a countdown of 24000, so one meal can raise it as
        // high as 24000 plus its gain.
        return !isFullyFed(animal) || (hungerCountdown(animal) <= FULL_HUNGER_COUNT);
    }

    public static boolean isTooHungryToGrow(class_1429 animal) {
        // 24000 / 4 * 3 = 18000; the division comes first and is exact here.
        return !isFullyFed(animal) || (hungerCountdown(animal) < FULL_HUNGER_COUNT / 4*3);
    }

    public static boolean isTooHungryToHeal(class_1429 animal) {
        return !isFullyFed(animal) || (hungerCountdown(animal) < FULL_HUNGER_COUNT / 4*3);
    }

    public static boolean isReadyToBreed(class_1429 animal) {
        // Animals outside the hunger system are always ready; hungry ones and babies never are.
        return !isSubjectToHunger(animal) || (isFullyFed(animal) && !animal.method_6109());
    }

    public static float speedModifier(class_1429 animal) {
        // Wolves are never slowed by hunger.
        if (animal instanceof class_1493) {
            return 1.0F;
        }
        if (isStarving(animal)) {
            return 0.5F;
        }
        if (isFamished(animal)) {
            return 0.75F;
        }
        return 1.0F;
    }

    /** Logs that animal hunger has been registered. */
    public static void logRegistered() {
        BetterThanWolvesTilling.LOGGER.info(
                "[{}] Animal hunger registered (full={} ticks).",
                "better-than-ocelots", FULL_HUNGER_COUNT);
    }
}
