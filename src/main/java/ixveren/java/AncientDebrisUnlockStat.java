/*
 * Links a custom statistic to the "nether/kill_wither" advancement of this namespace. The static
 * block registers the id and then creates STAT. register() is empty, so calling it only forces
 * class initialization, which runs that block. isUnlocked reads the player's progress on the
 * advancement, and checkAndSync builds on it to set the stat and push its value to that player.
 */
package ixveren.java;

import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import net.minecraft.class_167;
import net.minecraft.class_2378;
import net.minecraft.class_2617;
import net.minecraft.class_2960;
import net.minecraft.class_2985;
import net.minecraft.class_3222;
import net.minecraft.class_3445;
import net.minecraft.class_3446;
import net.minecraft.class_3468;
import net.minecraft.class_7923;
import net.minecraft.class_8779;
import net.minecraft.server.MinecraftServer;

public final class AncientDebrisUnlockStat {
    /**
     * The same id is both the registry key and the registered value in the custom stat registry.
     */
    private static final class_2960 ID = class_2960.method_60655("better-than-ocelots", "ancient_debris_unlocked");
    private static final class_2960 KILL_WITHER_ADVANCEMENT = class_2960.method_60655("better-than-ocelots", "nether/kill_wither");
    public static final class_3445<class_2960> STAT;

    static {
        // The custom stat id has to be registered before the stat is created.
        class_2378.method_10230(class_7923.field_41183, ID, ID);
        STAT = class_3468.field_15419.method_14955(ID, class_3446.field_16975);
    }

    private AncientDebrisUnlockStat() {
    }

    public static void register() {
    }

    public static boolean isUnlocked(class_3222 player) {
        MinecraftServer server = player.method_5682();
        if (server == null) {
            return false;
        }

        // The advancement can be absent from the server's loaded set; null then counts as locked
        // rather than failing.
        class_8779 killWither = server.method_3851().method_12896(KILL_WITHER_ADVANCEMENT);
        if (killWither == null) {
            return false;
        }

        class_2985 tracker = player.method_14236();
        class_167 progress = tracker.method_12882(killWither);
        return progress.method_740();
    }

    public static boolean checkAndSync(class_3222 player) {
        boolean unlocked = isUnlocked(player);
        // Once unlocked, make sure the stat is set and send its value to the client.
        if (unlocked) {
            // Only a zero value is bumped, so repeated calls touch the stat once instead of
            // raising it on every check.
            if (player.method_14248().method_15025(STAT) == 0) {
                player.method_7259(STAT);
            }
            // A single-entry map makes the packet carry only this stat, with its current value.
            Object2IntOpenHashMap<class_3445<?>> stats = new Object2IntOpenHashMap<>();
            stats.put(STAT, player.method_14248().method_15025(STAT));
            player.field_13987.method_14364(new class_2617(stats));
        }
        return unlocked;
    }
}
