package ixveren.java.pisa;

import ixveren.java.BetterThanWolvesTilling;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * While a player is using a progressive crafting item, the server tick rate is
 * ramped up step by step (up to {@link #MAX_SPEED} times the original rate);
 * as soon as nobody is using one, the original tick rate is restored.
 */
public final class ProgressiveSpeedup {

    private ProgressiveSpeedup() {
    }

    /** Speed added per tick, divided by the current speed so the ramp flattens out. */
    public static final float GAIN = 0.013F;

    /** Highest multiplier applied to the original tick rate. */
    public static final float MAX_SPEED = 3.0F;

    public static final float BASE_SPEED = 1.0F;

    private static float speed = BASE_SPEED;

    /** The tick rate to restore; negative while no speedup is applied. */
    private static float restoreRate = -1.0F;

    private static boolean loggedStart;

    /** Register the per-tick handler and the item audit on server start. */
    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(ProgressiveSpeedup::tick);
        ServerLifecycleEvents.SERVER_STARTED.register(server -> ProgressiveCrafting.logMatches());
        BetterThanWolvesTilling.LOGGER.info(
                "[{}] Progressive item speedup registered (gain {}/tick, cap {}x, enabled={}).",
                "better-than-ocelots", GAIN, MAX_SPEED, ProgressiveSpeedupConfig.isEnabled());
    }

    /** Per server tick: ramp the tick rate while someone crafts, otherwise restore it. */
    private static void tick(MinecraftServer server) {
        // Turning the switch off ends the speedup on the next tick, the same way as when nobody is
        // crafting.
        boolean wanted = ProgressiveSpeedupConfig.isEnabled() && anyoneCrafting(server);
        if (!wanted) {
            reset(server);
            return;
        }
        // Capture the rate to restore before changing it. Reading it later would multiply an
        // already-raised rate and compound the speedup.
        if (restoreRate < 0.0F) {
            restoreRate = server.method_54833().method_54748();
            speed = BASE_SPEED;
        }
        // The step shrinks as speed grows: 1.0 becomes 1.013 on the first tick, then 1.013 +
        // 0.013/1.013 and so on. Since speed squared grows by about 0.026 per tick, the 3.0 cap is
        // reached after roughly 300 ticks.
        speed = Math.min(MAX_SPEED, speed + GAIN / speed);
        // Always multiplies the captured rate, never the current one. For example, a rate of 20
        // becomes 20.26 after the first tick and is never more than 60.
        server.method_54833().method_54671(restoreRate * speed);
    }

    /** True if any player is currently using an item while holding a progressive item. */
    private static boolean anyoneCrafting(MinecraftServer server) {
        for (class_3222 p : server.method_3760().method_14571()) {
            // Only players for whom method_6115 is true count, and the first match stops the scan.
            if (p.method_6115()) {
                if (ProgressiveCrafting.isProgressive(p.method_6030())
                        || ProgressiveCrafting.isProgressive(p.method_6047())
                        || ProgressiveCrafting.isProgressive(p.method_6079())) {
                    logStartOnce(p);
                    return true;
                }
            }
        }
        return false;
    }

    /** Prints once on the very first trigger so speedup-active vs not reads off the log. */
    private static void logStartOnce(class_3222 player) {
        if (!loggedStart) {
            loggedStart = true;
            BetterThanWolvesTilling.LOGGER.info(
                    "[{}] Progressive speedup triggered by {} (use item {}, main hand {}).",
                    "better-than-ocelots", player.method_5477().getString(),
                    player.method_6030().method_7909(), player.method_6047().method_7909());
        }
    }

    /** Restore the original tick rate if a speedup is applied. */
    private static void reset(MinecraftServer server) {
        // The negative sentinel means nothing was changed, so the rate is left alone.
        if (restoreRate < 0.0F) {
            return;
        }
        server.method_54833().method_54671(restoreRate);
        restoreRate = -1.0F;
        speed = BASE_SPEED;
    }

    /**
     * A null server is ignored; the stored restore rate then stays as it is.
     */
    public static void onDisabled(MinecraftServer server) {
        if (server != null) {
            reset(server);
        }
    }

    /** The current multiplier, or the base speed when no speedup is applied. */
    public static float currentSpeed() {
        // Returns 1.0 while no speedup is applied, even if speed still holds a stale value.
        return restoreRate < 0.0F ? BASE_SPEED : speed;
    }
}
