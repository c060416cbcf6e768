/*
 * Registers a status effect and keeps it on players who hold a trident in either hand. register
 * must run first: it fills the static EFFECT handle and hooks onServerTick to the end of each
 * server tick. While EFFECT is still null, isActive returns false and the tick handler returns at
 * once, so callers such as WaterSight are harmless before registration. Each tick, every online
 * player is compared against the trident and method_7325 rule, and only the infinite instance this
 * class adds is granted or taken away.
 */
package ixveren.java.poseidon;

import ixveren.java.BetterThanWolvesTilling;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1802;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_4081;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

public final class PoseidonsSpirit {
    private static final int COLOUR = 0x1E7BA6;

    /**
     * Registry entry for the effect. It is null until register runs and is read by both isActive
     * and the tick handler.
     */
    public static class_6880<class_1291> EFFECT;

    private PoseidonsSpirit() {}

    /**
     * Effect type built from the field_18271 category and a colour; it overrides nothing, so its
     * behaviour comes from code that checks isActive.
     */
    private static final class SpiritEffect extends class_1291 {
        private SpiritEffect(int colour) {
            super(class_4081.field_18271, colour);
        }
    }

    public static void register() {
        class_2960 id = class_2960.method_60655("better-than-ocelots", "poseidons_spirit");
        class_1291 effect = class_2378.method_10230(class_7923.field_41174, id, new SpiritEffect(COLOUR));
        EFFECT = class_7923.field_41174.method_47983(effect);

        ServerTickEvents.END_SERVER_TICK.register(PoseidonsSpirit::onServerTick);

        BetterThanWolvesTilling.LOGGER.info("[{}] Poseidon's Spirit registered - a trident in either hand ignores armour weight, stops water movement costing hunger, and doubles breath.",
                "better-than-ocelots");
    }

    public static boolean isActive(class_1309 entity) {
        // The null check lets callers ask before register has run without throwing.
        return EFFECT != null && entity.method_6059(EFFECT);
    }

    public static boolean holdingTrident(class_1309 entity) {
        return entity.method_6047().method_31574(class_1802.field_8547)
                || entity.method_6079().method_31574(class_1802.field_8547);
    }

    private static void onServerTick(MinecraftServer server) {
        if (EFFECT == null) {
            return;
        }

        for (class_3222 player : server.method_3760().method_14571()) {
            // A player for whom method_7325 is true never keeps the managed effect, even with a
            // trident in hand.
            boolean shouldHave = holdingTrident(player) && !player.method_7325();
            class_1293 current = player.method_6112(EFFECT);

            // Only the infinite, ambient-free instance is managed here; timed effects are left alone.
            if (shouldHave) {
                // Adding only when no infinite instance is present avoids re-applying the effect
                // on every tick.
                if (current == null || !current.method_48559()) {
                    player.method_6092(new class_1293(EFFECT, -1, 0, false, false, true));
                }
            } else if (current != null && current.method_48559()) {
                // Runs once neither hand holds a trident or method_7325 becomes true, and clears
                // only the infinite instance.
                player.method_6016(EFFECT);
            }
        }
    }
}
