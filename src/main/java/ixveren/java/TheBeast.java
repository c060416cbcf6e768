package ixveren.java;

import ixveren.java.mixin.animageddon.MobGoalSelectorsAccessor;
import ixveren.java.villager.BtwVillagerLogic;

import java.util.Iterator;
import java.util.List;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1324;
import net.minecraft.class_1355;
import net.minecraft.class_1400;
import net.minecraft.class_1493;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3417;
import net.minecraft.class_5134;

/**
 * The Beast: a wolf transformed by rotten flesh into an untamed predator that targets
 * players and has raised max health. Killing it drops a raw beast liver.
 *
 * Identity is the BEAST attachment on the wolf - not an entity subclass, just a
 * per-entity flag.
 */
public final class TheBeast {
    /** 20 hearts. */
    public static final double BEAST_MAX_HEALTH = 40.0;

    private TheBeast() {}

    public static boolean isBeast(class_1297 entity) {
        // A missing attachment counts as not a Beast.
        return entity instanceof class_1493 wolf
                && Boolean.TRUE.equals(wolf.getAttachedOrElse(ModAttachments.BEAST, false));
    }

    public static void register() {
        // Right-click a wolf with rotten flesh to transform it.
        UseEntityCallback.EVENT.register((player, level, hand, entity, hitResult) -> {
            // Returning the pass-through result lets other handlers act on clients and on
            // non-wolves.
            if (level.method_8608() || !(entity instanceof class_1493 wolf)) {
                return class_1269.field_5811;
            }
            class_1799 held = player.method_5998(hand);
            // This check comes before the item check, so a Beast blocks every interaction, with
            // any item or an empty hand.
            if (isBeast(wolf)) {
                // Already The Beast - block any further interaction.
                return class_1269.field_5814;
            }
            if (!held.method_31574(class_1802.field_8511)) {
                return class_1269.field_5811;
            }
            transform(wolf);
            // Players in creative mode keep their rotten flesh.
            if (!player.method_31549().field_7477) {
                held.method_7934(1);
            }
            return class_1269.field_5812;
        });

        // Dying Beast yields its liver.
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) -> {
            if (entity.method_37908().method_8608() || !isBeast(entity)) {
                return;
            }
            // Nothing drops if the btwr item cannot be found.
            class_1792 liver = BtwVillagerLogic.modItem("btwr", "beast_liver_raw");
            if (liver != null) {
                entity.method_5775(new class_1799(liver, 1));
            }
        });

        // Goals are not saved with the entity, so a Beast loaded into the world needs its
        // behaviour applied again.
        ServerEntityEvents.ENTITY_LOAD.register((entity, level) -> {
            if (entity instanceof class_1493 wolf && isBeast(wolf)) {
                applyBeastBehaviour(wolf);
            }
        });
    }

    static void transform(class_1493 wolf) {
        wolf.setAttached(ModAttachments.BEAST, true);
        wolf.method_6173(false, true);
        wolf.method_24346(false);
        wolf.method_5783(class_3417.field_14575, 1.0F, 0.5F);
        applyBeastBehaviour(wolf);
        BetterThanWolvesTilling.LOGGER.info("[{}] A wolf became The Beast.", "better-than-ocelots");
    }

    /** Own subclass so applyBeastBehaviour can tell whether the player target is already set. */
    private static final class BeastTargetGoal extends class_1400<class_1657> {
        private BeastTargetGoal(class_1493 wolf) {
            super(wolf, class_1657.class, true);
        }
    }

    public static void applyBeastBehaviour(class_1493 wolf) {
        class_1355 targets = ((MobGoalSelectorsAccessor) wolf).btwo$targetSelector();
        // Add the player-target goal only once.
        boolean alreadyHostile = targets.method_35115().stream()
                .anyMatch(g -> g.method_19058() instanceof BeastTargetGoal);
        if (!alreadyHostile) {
            targets.method_6277(2, new BeastTargetGoal(wolf));
        }
        class_1324 maxHealth = wolf.method_5996(class_5134.field_23716);
        // The exact comparison works because the base is only ever set to this constant. The base
        // is raised first so the health set that follows is not capped at the old maximum.
        if (maxHealth != null && maxHealth.method_6201() != BEAST_MAX_HEALTH) {
            // Only when the base differs, so a reloaded Beast keeps its current health.
            maxHealth.method_6192(BEAST_MAX_HEALTH);
            wolf.method_6033((float) BEAST_MAX_HEALTH);
        }
        wolf.method_19540(true);
    }

    /**
     * Per-server-tick wolf logic: makes sure the wolf seeks rotten flesh, and turns a wolf
     * that is not yet The Beast into one when rotten flesh lies right next to it, eating
     * one item of it.
     */
    public static void serverTick(class_1493 wolf) {
        // Goal and drop handling run on the server only.
        if (wolf.method_37908().method_8608()) {
            return;
        }
        // Runs every tick, Beasts included, and scans the goal list each time.
        btwo$ensureSeeksFlesh(wolf);
        // Checked once a second.
        if (isBeast(wolf) || wolf.field_6012 % 20 != 0) {
            return;
        }
        // Looks for live rotten-flesh item entities within 1.5 blocks of the wolf's box.
        List<class_1542> drops = wolf.method_37908().method_8390(class_1542.class,
                wolf.method_5829().method_1014(1.5),
                e -> e.method_5805() && e.method_6983().method_31574(class_1802.field_8511));
        Iterator<class_1542> iterator = drops.iterator();
        // Only the first match is used, so at most one item is eaten per check.
        if (iterator.hasNext()) {
            class_1542 drop = iterator.next();
            class_1799 stack = drop.method_6983();
            stack.method_7934(1);
            // An emptied stack removes the item entity. Otherwise the reduced stack is written
            // back to it.
            if (stack.method_7960()) {
                drop.method_31472();
            } else {
                drop.method_6979(stack);
            }
            transform(wolf);
        }
    }

    /** Raw or cooked wolf chop. */
    public static boolean isWolfChop(class_1799 stack) {
        // Both items are looked up on every call, and either may be missing.
        class_1792 raw = BtwVillagerLogic.modItem("bwt", "wolf_chop");
        class_1792 cooked = BtwVillagerLogic.modItem("bwt", "cooked_wolf_chop");
        return (raw != null && stack.method_31574(raw)) || (cooked != null && stack.method_31574(cooked));
    }

    /** Adds the rotten-flesh-seeking goal if the wolf does not have it yet. */
    private static void btwo$ensureSeeksFlesh(class_1493 wolf) {
        class_1355 goals = ((MobGoalSelectorsAccessor) wolf).btwo$goalSelector();
        boolean present = goals.method_35115().stream()
                .anyMatch(g -> g.method_19058() instanceof WolfSeekRottenFleshGoal);
        if (!present) {
            goals.method_6277(7, new WolfSeekRottenFleshGoal(wolf));
        }
    }
}
