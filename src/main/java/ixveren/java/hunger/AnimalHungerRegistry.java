package ixveren.java.hunger;

import ixveren.java.ModAttachments;
import ixveren.java.TheBeast;
import ixveren.java.mixin.animageddon.MobGoalSelectorsAccessor;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1324;
import net.minecraft.class_1345;
import net.minecraft.class_1355;
import net.minecraft.class_1429;
import net.minecraft.class_1430;
import net.minecraft.class_1438;
import net.minecraft.class_1472;
import net.minecraft.class_1493;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_5134;

/**
 * Single entrypoint that wires up everything for animal hunger:
 *
 * <ul>
 *   <li>{@link ServerEntityEvents#ENTITY_LOAD} → seed attachment state when an
 *       animal is loaded, install the grazing goals and apply cow / wolf stats.</li>
 *   <li>{@link UseEntityCallback} → feeding wolves by hand.</li>
 *   <li>{@link ServerLivingEntityEvents#AFTER_DEATH} → notify wolves that
 *       killed a player.</li>
 * </ul>
 *
 * <p>{@link #serverTick(class_1429)} advances the per-animal state each tick.
 */
public final class AnimalHungerRegistry {

    private AnimalHungerRegistry() {}

    public static void register() {
        ServerEntityEvents.ENTITY_LOAD.register((entity, world) -> {
            // Runs every time an animal loads, so each step below must tolerate being repeated on
            // the same animal.
            if (!(entity instanceof class_1429 animal)) return;
            if (!AnimalHunger.isSubjectToHunger(animal)) return;
            AnimalHunger.initWithVariance(animal);
            installGrazingGoals(animal);
            applyCowToughness(animal);
            applyWolfStats(animal);
            if (animal instanceof class_1472 sheep) {
                // The spawn colour is rolled only once; after that the stored natural colour keeps
                // it across reloads.
                if (!sheep.hasAttached(ModAttachments.SHEEP_NATURAL_COLOR)) {
                    sheep.method_6631(HardcoreSheep.rollSpawnColor(world.method_8409()));
                }
                HardcoreSheep.ensureNaturalColor(sheep);
            }
        });

        UseEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            if (world.method_8608()) return class_1269.field_5811;
            if (!(entity instanceof class_1429 animal)) return class_1269.field_5811;

            // Only wolves are handled here; every other animal gets field_5811.
            if (animal instanceof class_1493 wolf) {
                class_1799 held = player.method_5998(hand);
                // A chop the wolf refuses returns at once and is never tried as ordinary food.
                if (WolfHunger.isWolfChop(held)) {
                    if (WolfHunger.onWolfChopFed(wolf, held)) {
                        // The stack shrinks by one only when the player's field_7477 flag is off.
                        if (!player.method_31549().field_7477) held.method_7934(1);
                        return class_1269.field_5812;
                    }
                    return class_1269.field_5811;
                }
                if (WolfHunger.isWolfFood(held)) {
                    if (WolfHunger.onEat(wolf, held)) {
                        if (!player.method_31549().field_7477) held.method_7934(1);
                        return class_1269.field_5812;
                    }
                }
                return class_1269.field_5811;
            }


            return class_1269.field_5811;
        });

        ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) -> {
            if (entity.method_37908().method_8608()) return;
            // Only deaths of class_1657 entities are checked, and the killer is credited only if
            // it is a class_1493.
            if (!(entity instanceof class_1657)) return;
            class_1297 killerSource = source.method_5529();
            if (killerSource instanceof class_1493 killer) {
                WolfHunger.onWolfKilledPlayer(killer);
            }
        });

        AnimalHunger.logRegistered();
    }

    /**
     * Raise cow max health to at least 15 and knockback resistance to at
     * least 0.25 when the cow is loaded. Only raises, never lowers.
     */
    private static void applyCowToughness(class_1429 animal) {
        if (!(animal instanceof class_1430 cow)) return;
        class_1324 health = cow.method_5996(class_5134.field_23716);
        // Only a value below 15 is raised, so stronger cows are left unchanged.
        if (health != null && health.method_6201() < 15.0F) {
            // Heal to the new maximum only if the cow was already at max HP.
            // A wounded cow stays wounded.
            boolean wasFull = cow.method_6032() >= cow.method_6063();
            // Current health is reset only for a cow that was at full health, so a wounded cow
            // stays wounded.
            health.method_6192(15.0F);
            if (wasFull) {
                cow.method_6033(15.0F);
            }
        }
        class_1324 knockback = cow.method_5996(class_5134.field_23718);
        if (knockback != null && knockback.method_6201() < 0.25F) {
            knockback.method_6192(0.25F);
        }
    }

    /**
     * Give non-Beast wolves 20 max HP and at least 4 attack damage.
     */
    public static void applyWolfStats(class_1429 animal) {
        if (!(animal instanceof class_1493 wolf)) return;
        // Beast is irrelevant to the hunger game.
        if (TheBeast.isBeast(wolf)) return;
        class_1324 health = wolf.method_5996(class_5134.field_23716);
        // Unlike the cow, any value other than 20 is set to 20, lowering it as well as raising it.
        if (health != null && health.method_6201() != 20.0F) {
            boolean wasFull = wolf.method_6032() >= wolf.method_6063();
            health.method_6192(20.0F);
            // Health above the new maximum of 20 is also brought down to 20.
            if (wasFull || wolf.method_6032() > 20.0F) {
                wolf.method_6033(20.0F);
            }
        }
        class_1324 attack = wolf.method_5996(class_5134.field_23721);
        if (attack != null && attack.method_6201() < 4.0F) {
            attack.method_6192(4.0F);
        }
    }

    private static void installGrazingGoals(class_1429 animal) {
        // Wolves are not grazing animals.
        if (animal instanceof class_1493) return;
        // Reaches the goal selector through the mixin accessor.
        class_1355 goals = ((MobGoalSelectorsAccessor) animal).btwo$goalSelector();
        var existing = goals.method_35115();
        // The load event can fire again for the same animal; this check stops the goals being
        // added twice.
        boolean alreadyInstalled = existing.stream()
                .anyMatch(g -> g.method_19058() instanceof GrazeGoal);
        if (alreadyInstalled) return;

        // Grazing at priority 3 and 4; the class_1345 goal is removed.
        goals.method_6277(3, new GrazeGoal(animal));
        // Grazing at priority 3 runs ahead of moving to graze at priority 4.
        goals.method_6277(4, new MoveToGrazeGoal(animal, 1.0));
        goals.method_35113(g -> g instanceof class_1345);
    }

    /** Per-tick hunger, harness, loose-food and milk handling for one animal. */
    public static void serverTick(class_1429 animal) {
        // Does nothing on client worlds or for animals outside the hunger system.
        if (animal.method_37908().method_8608()) return;
        if (!AnimalHunger.isSubjectToHunger(animal)) return;

        // A harnessed animal stays planted.
        if (BreedingHarness.isWearing(animal)) {
            BreedingHarness.holdInPlace(animal);
        }

        // Consume dropped food items near the animal; see {@link LooseFoodEating}.
        LooseFoodEating.tick(animal);

        // The hunger tick runs after loose-food eating, so food eaten this tick counts before the
        // countdown drops.
        AnimalHunger.tick(animal);

        if (animal instanceof class_1430 cow) {
            // Synced after the hunger tick so the flag matches milk gained or lost this tick.
            CowMilk.syncUdderFlag(cow);
            if (cow instanceof class_1438 shroom) {
                AnimalGrazing.tickMyceliumSpread(shroom);
            }
        }
    }
}
