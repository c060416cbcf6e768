package ixveren.java.battery;

import ixveren.java.BetterThanWolvesTilling;

import java.util.concurrent.ConcurrentLinkedQueue;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1538;
import net.minecraft.class_1542;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3619;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_9334;

/** Battery, Charged Battery, Dead Battery Pack and Charged Battery Pack (blocks and items). */
public final class BatteryContent {
    /**
     * These stay null until register() runs, and the lightning code checks for that before using
     * them.
     */
    public static class_2248 BATTERY_BLOCK;
    public static class_1792 BATTERY;
    public static class_1792 CHARGED_BATTERY;

    public static class_2248 BATTERY_PACK_BLOCK;
    public static class_1792 BATTERY_PACK;
    public static class_1792 CHARGED_BATTERY_PACK;

    /**
     * Blocks up to 2 away on every axis are hit. That is a 5x5x5 cube, 125 positions per strike.
     */
    private static final int CHARGE_RADIUS = 2;

    private BatteryContent() {}

    public static void register() {
        // Dead battery block and its item, plus the charged battery item.
        BATTERY_BLOCK = class_2378.method_10230(class_7923.field_41175, id("battery"),
                new BatteryBlock(class_4970.class_2251.method_9637().method_31710(class_3620.field_15987)
                        .method_9618().method_22488().method_9626(class_2498.field_11533)
                        .method_50012(class_3619.field_15971)));
        BATTERY = class_2378.method_10230(class_7923.field_41178, id("battery"),
                new class_1747(BATTERY_BLOCK, new class_1792.class_1793()));
        // The charged items set a component flag and are fireproof, so a drop survives any fire
        // the bolt leaves.
        CHARGED_BATTERY = class_2378.method_10230(class_7923.field_41178,
                id("charged_battery"),
                new ChargedBatteryItem(new class_1792.class_1793().method_57349(class_9334.field_49641, true)
                        .method_24359()));

        BATTERY_PACK_BLOCK = class_2378.method_10230(class_7923.field_41175,
                id("dead_battery_pack"),
                new BatteryPackBlock(class_4970.class_2251.method_9637().method_31710(class_3620.field_15987)
                        .method_9618().method_22488().method_9626(class_2498.field_11533)
                        .method_50012(class_3619.field_15971)));
        BATTERY_PACK = class_2378.method_10230(class_7923.field_41178,
                id("dead_battery_pack"),
                new class_1747(BATTERY_PACK_BLOCK, new class_1792.class_1793()));
        CHARGED_BATTERY_PACK = class_2378.method_10230(class_7923.field_41178,
                id("charged_battery_pack"),
                new class_1792(new class_1792.class_1793().method_57349(class_9334.field_49641, true)
                        .method_24359()));

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).register(entries -> {
            entries.method_45421(BATTERY);
            entries.method_45421(CHARGED_BATTERY);
            entries.method_45421(BATTERY_PACK);
            entries.method_45421(CHARGED_BATTERY_PACK);
        });

        registerLightningHook();
        BetterThanWolvesTilling.LOGGER.info(
                "[{}] Battery registered - a Dead Battery struck by lightning becomes a "
                        + "Charged Battery, which is now the only way to raise an iron golem.",
                "better-than-ocelots");
    }

    // ---- Lightning charging ----------------------------------------------------

    /** A lightning bolt's landing point, waiting to be processed at the end of the server tick. */
    private record PendingStrike(class_3218 level, class_2338 pos) {}

    /**
     * Lightning landings are batched and processed at END_SERVER_TICK rather than inside
     * the ENTITY_LOAD callback itself.
     */
    private static final ConcurrentLinkedQueue<PendingStrike> PENDING = new ConcurrentLinkedQueue<>();

    /**
     * When lightning strikes near a battery the cell is spent: that block is removed and a
     * Charged Battery (or a Charged Battery Pack, for a pack) pops off as an item. A
     * lightning bolt arrives as a {@link class_1538}; the batteries near its landing point
     * are the ones it hits.
     */
    private static void registerLightningHook() {
        ServerEntityEvents.ENTITY_LOAD.register((entity, level) -> {
            if (!(entity instanceof class_1538 bolt)) {
                return;
            }
            // Only the landing block is captured here. The world is changed later, in the tick
            // handler.
            PENDING.add(new PendingStrike(level, bolt.method_24515().method_10062()));
        });

        ServerTickEvents.END_SERVER_TICK.register(server -> {
            PendingStrike strike;
            // Every queued strike, from any level, is drained at the end of each server tick, and
            // each is handled once.
            while ((strike = PENDING.poll()) != null) {
                chargeBatteriesNear(strike.level(), strike.pos());
            }
        });
    }

    private static void chargeBatteriesNear(class_1937 level, class_2338 centre) {
        // Strikes that arrive before register() has filled these fields do nothing.
        if (BATTERY_BLOCK == null || CHARGED_BATTERY == null) {
            return;
        }
        // Scan the cube of CHARGE_RADIUS around the strike.
        for (class_2338 pos : class_2338.method_10097(
                centre.method_10069(-CHARGE_RADIUS, -CHARGE_RADIUS, -CHARGE_RADIUS),
                centre.method_10069(CHARGE_RADIUS, CHARGE_RADIUS, CHARGE_RADIUS))) {
            class_1792 reward = rewardFor(level.method_8320(pos));
            if (reward == null) {
                continue;
            }
            // The scan hands back one reused position, so keep a fixed copy for the drop and the
            // log.
            class_2338 at = pos.method_10062();

            // The break effect reads the state still at the spot, so it must run before the block
            // becomes air.
            level.method_20290(2001, at, class_2248.method_9507(level.method_8320(at)));
            level.method_8501(at, class_2246.field_10124.method_9564());

            // The drop sits at the block's centre, a quarter up. A battery at (10, 64, -3) drops
            // at (10.5, 64.25, -2.5).
            class_1542 drop = new class_1542(level,
                    at.method_10263() + 0.5, at.method_10264() + 0.25, at.method_10260() + 0.5,
                    new class_1799(reward));
            drop.method_18800(0.0, 0.2, 0.0);
            drop.method_6988();
            // Invulnerable, so the lightning and its fire can't destroy the item it has just made.
            drop.method_5684(true);
            level.method_8649(drop);

            BetterThanWolvesTilling.LOGGER.info(
                    "[{}] Lightning charged a battery at ({}, {}, {}) - {} dropped.",
                    "better-than-ocelots",
                    at.method_10263(), at.method_10264(), at.method_10260(),
                    reward == CHARGED_BATTERY ? "Charged Battery" : "Charged Battery Pack");
        }
    }

    /**
     * The charged item a spent dead battery/pack block becomes - {@code null} for any
     * block that isn't one of our own batteries.
     */
    private static class_1792 rewardFor(class_2680 state) {
        if (state.method_27852(BATTERY_BLOCK)) {
            return CHARGED_BATTERY;
        }
        // A pack only counts once both pack fields are registered. Otherwise the result is null
        // and the scan skips the block.
        if (BATTERY_PACK_BLOCK != null && CHARGED_BATTERY_PACK != null
                && state.method_27852(BATTERY_PACK_BLOCK)) {
            return CHARGED_BATTERY_PACK;
        }
        return null;
    }

    private static class_2960 id(String path) {
        return class_2960.method_60655("better-than-ocelots", path);
    }
}
