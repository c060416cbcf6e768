package ixveren.java.wither;

import ixveren.java.BetterThanWolvesTilling;

import com.gilly.btwither.WitherSummonHelper;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2338;
import net.minecraft.class_3218;

/**
 * Bridge to the optional btwither mod's Wither summoning.
 *
 * <p>Calls into that mod only after checking that it is loaded.
 */
public final class WitherSoulUrnSummon {
    private static final String BTWITHER = "btwither";

    private static boolean summoning;
    /**
     * Null means the check has not run yet; the first isAvailable call fills it, and later calls
     * reuse that answer.
     */
    private static Boolean available;

    private WitherSoulUrnSummon() {
    }

    /** Whether the btwither mod is loaded (lazy, cached). */
    public static boolean isAvailable() {
        if (available == null) {
            available = FabricLoader.getInstance().isModLoaded(BTWITHER);
        }
        return available;
    }

    /** Whether a summon is currently in progress. */
    public static boolean isSummoning() {
        return summoning;
    }

    /**
     * Returns false when btwither is not loaded; otherwise returns whether a Wither spawned,
     * logging only on success.
     */
    public static boolean summon(class_3218 world, class_2338 pos) {
        if (!isAvailable()) {
            return false;
        }
        // Cleared in finally so the flag cannot stay set if the spawn call throws; isSummoning is
        // true only while this call runs.
        summoning = true;
        try {
            boolean spawned = WitherSummonHelper.trySpawnTestBaseWither(world, pos);
            if (spawned) {
                BetterThanWolvesTilling.LOGGER.info(
                    "[{}] A thrown Soul Urn summoned the Wither at {}.",
                    "better-than-ocelots",
                    pos
                );
            }
            return spawned;
        } finally {
            summoning = false;
        }
    }
}
