package ixveren.java.fuel;

import ixveren.java.BetterThanWolvesTilling;

import java.util.Map;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2609;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.btwr.self_sustainable.block.entity.AbstractOvenBE;
import org.btwr.self_sustainable.item.interfaces.added.ItemAdded;

/**
 * Installs this pack's fuel tables: the oven table into the shared furnace fuel
 * map and self_sustainable's oven map, and the campfire table into the
 * campfire's fuel gate.
 */
public final class FuelTables {

    private FuelTables() {
    }

    public static void register() {
        // Reapplied on every datapack reload; server start covers first boot.
        ServerLifecycleEvents.SERVER_STARTED.register(server -> install("server start"));
        // The success flag is ignored; the tables are reinstalled even after a failed reload.
        ServerLifecycleEvents.END_DATA_PACK_RELOAD.register((server, manager, success) -> install("datapack reload"));
    }

    private static void install(String when) {
        // This must run before the shared map is cleared below, while it still holds what was
        // there before this install.
        FuelValues.rememberOriginal(class_2609.method_11196());
        FuelValues.rebuild();
        // The audit reads FuelValues.MISSING, so it runs after rebuild().
        audit();

        // Replace the shared table's contents with the oven table rather than adding to it.
        Map<net.minecraft.class_1792, Integer> shared = class_2609.method_11196();
        Map<net.minecraft.class_1792, Integer> oven = FuelValues.ovenTable();
        int before = shared.size();
        // Entries absent from the oven table are dropped, not kept alongside.
        shared.clear();
        shared.putAll(oven);

        BetterThanWolvesTilling.LOGGER.info(
                "[{}] Oven/furnace fuel table installed at {} - {} entries replaced {}. "
                        + "The campfire keeps its own table ({} entries) via CampfireFuelTimeMixin.",
                "better-than-ocelots", when, oven.size(), before, FuelValues.campfireTable().size());

        // The order is shared map, then the oven map, then the campfire gate, and each step logs
        // its own outcome.
        installIntoOvenMap(oven);
        // Point the campfire's fuel ingredient at the campfire table.
        CampfireFuelGate.install();
        probeOvenGate(); // logs only
    }

    /**
     * The map the oven reads fuel from: self_sustainable's {@code FUEL_TIME_MAP}
     * when that mod is loaded, otherwise the shared furnace map.
     */
    private static Map<net.minecraft.class_1792, Integer> ovenFuelMap() {
        return FabricLoader.getInstance().isModLoaded("self_sustainable")
                ? AbstractOvenBE.FUEL_TIME_MAP
                : class_2609.method_11196();
    }

    /*
     * Replaces the contents of self_sustainable's {@code FUEL_TIME_MAP} with
     * {@link FuelValues#ovenTable()}, unless it is the shared furnace map itself,
     * then logs whether a pack fuel made it in.
     */
    private static void installIntoOvenMap(Map<net.minecraft.class_1792, Integer> oven) {
        if (!FabricLoader.getInstance().isModLoaded("self_sustainable")) {
            return;
        }

        Map<net.minecraft.class_1792, Integer> ovenMap = AbstractOvenBE.FUEL_TIME_MAP;
        Map<net.minecraft.class_1792, Integer> shared = class_2609.method_11196();
        // When both names point to one map, it already holds the oven table, so it is not
        // rewritten.
        boolean sameObject = ovenMap == shared;

        // A failure here is logged and leaves the shared table installed above.
        try {
            if (!sameObject) {
                ovenMap.clear();
                ovenMap.putAll(oven);
            }
        }
        catch (RuntimeException e) {
            BetterThanWolvesTilling.LOGGER.warn(
                    "[{}] Could NOT write AbstractOvenBE.FUEL_TIME_MAP ({}). The oven will only accept fuels " +
                            "that were already in the game's original list.",
                    "better-than-ocelots", e.toString());
            // A failed write skips the white-wool check below, which would only repeat the
            // failure.
            return;
        }

        // Check one pack fuel against the oven map.
        class_1792 probe = class_7923.field_41178.method_17966(class_2960.method_60654("self_sustainable:white_wool")).orElse(null);
        BetterThanWolvesTilling.LOGGER.info(
                "[{}] Oven fuel map: FUEL_TIME_MAP=={} entries, sharedFurnaceMap=={} entries, same object={}, self_sustainable:white_wool present={}",
                "better-than-ocelots", ovenMap.size(), shared.size(), sameObject,
                probe == null ? "item missing" : ovenMap.containsKey(probe));

        if (probe != null && !ovenMap.containsKey(probe)) {
            BetterThanWolvesTilling.LOGGER.warn("[{}] THE OVEN IS NOT READING THIS PACK'S FUEL TABLE. attemptToAddFuel opens with "
                            + "FUEL_TIME_MAP.containsKey and returns 0, so every fuel this pack added will be silently refused while the "
                            + "vanilla ones keep working.",
                    "better-than-ocelots");
        }
    }

    // Logs whether the oven's feed gate takes coal, then traces a few fuels through it.
    private static void probeOvenGate() {
        if (!FabricLoader.getInstance().isModLoaded("self_sustainable")) {
            return;
        }
        try {
            // Coal fed straight into a brick oven.
            class_1799 coal = new class_1799(class_1802.field_8713);
            // This cast and call sit inside the catch below, so a coal item that does not
            // implement ItemAdded is logged, not thrown.
            boolean accepted = ((ItemAdded) class_1802.field_8713)
                    .btwr$getCanBeFedDirectlyIntoBrickOven(coal);
            if (accepted) {
                BetterThanWolvesTilling.LOGGER.info("[{}] Oven feed gate verified: coal is accepted, so OvenFeedGateMixin applied "
                        + "and the oven is reading the oven table.", "better-than-ocelots");
            }
            else {
                BetterThanWolvesTilling.LOGGER.warn("[{}] Oven feed gate NOT active: the oven still refuses coal, which means "
                        + "OvenFeedGateMixin did not apply (mixin priority against self_sustainable). Logs and coal cannot be fed to an oven until "
                        + "this is fixed.", "better-than-ocelots");
            }
            traceOven("self_sustainable:white_wool");
            traceOven("minecraft:white_wool");
            traceOven("minecraft:pink_petals");
            traceOven("minecraft:dandelion");
        }
        catch (Throwable t) {
            BetterThanWolvesTilling.LOGGER.warn("[{}] Oven feed gate probe failed: {}", "better-than-ocelots", t.toString());
        }
    }

    private static void traceOven(String id) {
        class_2960 key = class_2960.method_12829(id);
        // An id that does not parse or is not registered is logged as absent and traced no
        // further.
        class_1792 item = key == null ? null : class_7923.field_41178.method_17966(key).orElse(null);
        if (item == null || item == class_1802.field_8162) {
            BetterThanWolvesTilling.LOGGER.info("[{}] Oven trace {}: item does not exist here", "better-than-ocelots", id);
            return;
        }
        class_1799 stack = new class_1799(item);
        boolean gate = false;
        String gateError = null;
        // The gate call is caught per item, so one failing item still logs its tick values and map
        // membership.
        try {
            gate = ((ItemAdded) item).btwr$getCanBeFedDirectlyIntoBrickOven(stack);
        }
        catch (Throwable t) {
            gateError = t.toString();
        }
        BetterThanWolvesTilling.LOGGER.info(
                "[{}] Oven trace {}: ovenTicks={} campfireTicks={} inOvenFuelMap={} feedGate={}{}",
                "better-than-ocelots", id, FuelValues.ovenTicks(stack), FuelValues.campfireTicks(stack),
                ovenFuelMap().containsKey(item), gate, gateError == null ? "" : " gateError=" + gateError);
    }

    /** ids named in the tables that do not exist in this install (an absent mod, or a wrong id). */
    private static void audit() {
        // MISSING is reported, never thrown. Unresolved ids are simply absent from the tables.
        if (FuelValues.MISSING.isEmpty()) {
            BetterThanWolvesTilling.LOGGER.info("[{}] Fuel tables: every id resolved.", "better-than-ocelots");
            return;
        }
        BetterThanWolvesTilling.LOGGER.warn(
                "[{}] Fuel tables: {} id(s) named in the wiki tables do not exist in this install and were skipped - "
                        + "either a mod is absent or an id is a typo: {}",
                "better-than-ocelots", FuelValues.MISSING.size(), FuelValues.MISSING);
    }
}
