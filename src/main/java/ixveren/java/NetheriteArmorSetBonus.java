/*
 * Each server tick, checks every online player for specific netherite items in four equipment
 * slots. For players wearing all four, it keeps three status effects running. An effect is
 * re-applied only when it is missing, has a different amplifier, or has fallen to its refresh
 * threshold, so effects are topped up in bursts rather than every tick.
 */
package ixveren.java;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1802;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * Gives every player wearing a full netherite armor set three status effects, refreshed
 * each server tick once their remaining time falls to a threshold.
 */
public final class NetheriteArmorSetBonus {
    private NetheriteArmorSetBonus() {
    }

    /**
     * Durations and refresh thresholds in ticks: an effect is re-applied once its
     * remaining duration is no longer above the threshold.
     */
    private static final int NIGHT_VISION_DURATION_TICKS = 300;
    /**
     * 300 - 40 = 260. Night vision is re-applied once 260 or fewer ticks remain, and is then reset
     * to 300.
     */
    private static final int NIGHT_VISION_REFRESH_THRESHOLD_TICKS = NIGHT_VISION_DURATION_TICKS - 40;
    private static final int EFFECT_DURATION_TICKS = 100;
    /**
     * With 100 and 60, the other two effects are re-applied once 60 or fewer ticks remain, roughly
     * every 40 ticks.
     */
    private static final int REFRESH_THRESHOLD_TICKS = 60;

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(NetheriteArmorSetBonus::bts$onServerTick);
    }

    private static void bts$onServerTick(MinecraftServer server) {
        for (class_3222 player : server.method_3760().method_14571()) {
            if (!bts$hasFullNetheriteSet(player)) {
                continue;
            }
            bts$refresh(player, class_1294.field_5925, 0, NIGHT_VISION_DURATION_TICKS, NIGHT_VISION_REFRESH_THRESHOLD_TICKS);
            bts$refresh(player, class_1294.field_5924, 0, EFFECT_DURATION_TICKS, REFRESH_THRESHOLD_TICKS);
            // Runs at amplifier 1, the second level. An existing instance with any other amplifier
            // counts as stale and triggers a re-apply.
            bts$refresh(player, class_1294.field_5914, 1, EFFECT_DURATION_TICKS, REFRESH_THRESHOLD_TICKS);
        }
    }

    private static boolean bts$hasFullNetheriteSet(class_3222 player) {
        return player.method_6118(class_1304.field_6169).method_31574(class_1802.field_22027)
                && player.method_6118(class_1304.field_6174).method_31574(class_1802.field_22028)
                && player.method_6118(class_1304.field_6172).method_31574(class_1802.field_22029)
                && player.method_6118(class_1304.field_6166).method_31574(class_1802.field_22030);
    }

    private static void bts$refresh(class_3222 player, net.minecraft.class_6880<class_1291> effect, int amplifier, int durationTicks, int refreshThresholdTicks) {
        class_1293 existing = player.method_6112(effect);
        // Returns early only when the amplifier matches and the time left is strictly above the
        // threshold. Otherwise it adds a new instance that is ambient, shows no particles and
        // still shows its icon.
        if (existing != null && existing.method_5578() == amplifier && existing.method_5584() > refreshThresholdTicks) {
            return;
        }
        player.method_6092(new class_1293(effect, durationTicks, amplifier, true, false, true));
    }
}
