/*
 * Runs a per-player state machine keyed by UUID. At the end of each server tick, tick walks every
 * online player and creates, resets or removes a State and sets or clears the rolled attachment.
 * allowDamage reads that state through isRolled. The payload receiver fills MOVE_INPUT, which tick
 * treats as a disturbance. register must run once to hook all four handlers, and STATES entries
 * are dropped when a player stops qualifying or disconnects.
 */
package ixveren.java.scute;

import ixveren.java.ModAttachments;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1282;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_8103;
import net.minecraft.server.MinecraftServer;

/**
 * Armadillo full-set players who stand still while sneaking roll into a ball.
 *
 * Rolling is ended by a change of the player's last action time, by any movement
 * key reported through {@link ArmadilloInputPayload}, or by no longer qualifying
 * (not sneaking, dead, spectating or missing a piece of the set).
 *
 * While rolled, damage that does not bypass armour is cancelled; instead every
 * armour piece loses durability equal to the rounded-up damage (at least one).
 */
public final class ArmadilloRollUp {
    /** Still ticks before the roll commits - half a second. */
    public static final int TICKS_TO_ROLL = 10;

    /**
     * allowDamage cancels a hit at no durability cost while the player's field_6008 is above this,
     * and it sets that field to 20 after each charged hit.
     */
    private static final int HURT_COOLDOWN = 10;

    /**
     * Players whose latest payload reported a held key; an entry stays until a false payload or a
     * disconnect, so a held key resets the count every tick.
     */
    private static final Set<UUID> MOVE_INPUT = new HashSet<>();

    /**
     * Absent until a player's first eligible tick, and removed once they stop qualifying.
     */
    private static final Map<UUID, State> STATES = new HashMap<>();

    private ArmadilloRollUp() {}

    static void register() {
        ServerTickEvents.END_SERVER_TICK.register(ArmadilloRollUp::tick);
        ServerLivingEntityEvents.ALLOW_DAMAGE.register(ArmadilloRollUp::allowDamage);
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
            STATES.remove(handler.field_14140.method_5667());
            MOVE_INPUT.remove(handler.field_14140.method_5667());
        });

        PayloadTypeRegistry.playC2S().register(ArmadilloInputPayload.TYPE, ArmadilloInputPayload.CODEC);
        ServerPlayNetworking.registerGlobalReceiver(ArmadilloInputPayload.TYPE, (payload, context) -> {
            UUID id = context.player().method_5667();
            if (payload.moving()) {
                MOVE_INPUT.add(id);
            } else {
                MOVE_INPUT.remove(id);
            }
        });
    }

    /** Whether the player is currently rolled up into a ball. */
    public static boolean isRolled(class_1309 entity) {
        State state = STATES.get(entity.method_5667());
        return state != null && state.rolled;
    }

    private static void tick(MinecraftServer server) {
        for (class_3222 player : server.method_3760().method_14571()) {
            boolean eligible = player.method_5805()
                    && !player.method_7325()
                    && player.method_5715()
                    && ScuteContent.hasFullArmadilloSet(player);

            State state = STATES.get(player.method_5667());

            if (!eligible) {
                if (state != null) {
                    if (state.rolled) {
                        play(player, class_3417.field_49046);
                        setRolled(player, false);
                    }
                    STATES.remove(player.method_5667());
                }
                continue;
            }

            // The first eligible tick only records the baseline, and counting begins on the next
            // tick, so rolling needs TICKS_TO_ROLL more undisturbed ticks.
            if (state == null) {
                STATES.put(player.method_5667(), new State(player));
                continue;
            }

            // Any disturbance unrolls the player and restarts the count from the current action
            // time, but the entry itself is kept.
            boolean disturbed = MOVE_INPUT.contains(player.method_5667())
                    || player.method_14219() != state.lastAction;

            if (disturbed) {
                if (state.rolled) {
                    play(player, class_3417.field_49046);
                    setRolled(player, false);
                }
                state.reset(player);
                continue;
            }

            // The pre-increment counts the current tick: stillTicks 9 becomes 10 and the roll
            // commits, and once rolled the count stops.
            if (!state.rolled && ++state.stillTicks >= TICKS_TO_ROLL) {
                state.rolled = true;
                play(player, class_3417.field_47716);
                setRolled(player, true);
            }
        }
    }

    /**
     * Returning false cancels the hit; non-players, unrolled players and sources carrying the
     * bypass tag keep normal damage.
     */
    private static boolean allowDamage(class_1309 entity, class_1282 source, float amount) {
        if (!(entity instanceof class_3222 player)) {
            return true;
        }
        if (!isRolled(player) || source.method_48789(class_8103.field_42242)) {
            return true;
        }

        if (player.field_6008 > HURT_COOLDOWN) {
            return false;
        }

        // For example, 4.2 damage costs 5 and 0.3 costs 1; the cost hits each of the four slots,
        // so 4.2 damage removes 20 durability overall.
        int cost = Math.max(1, class_3532.method_15386(amount));
        for (class_1304 slot : new class_1304[] {
                class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166 }) {
            player.method_6118(slot).method_7970(cost, player, slot);
        }
        player.field_6008 = 20;
        play(player, class_3417.field_48712);
        return false;
    }

    /**
     * The flag is removed rather than set to false, so its presence alone means rolled.
     */
    private static void setRolled(class_3222 player, boolean rolled) {
        if (rolled) {
            player.setAttached(ModAttachments.ARMADILLO_ROLLED, Boolean.TRUE);
        } else {
            player.removeAttached(ModAttachments.ARMADILLO_ROLLED);
        }
    }

    private static void play(class_3222 player, class_3414 sound) {
        player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                sound, class_3419.field_15248, 1.0f, 1.0f);
    }

    /**
     * reset restores all three fields together, so a disturbance clears rolled and stillTicks and
     * re-baselines lastAction in one step.
     */
    private static final class State {
        /** The player's last action time when tracking (re)started. */
        long lastAction;
        int stillTicks;
        boolean rolled;

        State(class_3222 player) {
            reset(player);
        }

        void reset(class_3222 player) {
            lastAction = player.method_14219();
            stillTicks = 0;
            rolled = false;
        }
    }
}
