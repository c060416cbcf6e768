package ixveren.java.armor;

import ixveren.java.ModAttachments;
import ixveren.java.poseidon.PoseidonsSpirit;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_243;

/** Armour-weight sinking: in water or lava, a wearer at or over {@link BtwArmor#SINK_WEIGHT} (or one
 *  with an attached headcrab squid) can't swim, and after a short jump grace is pulled down to a
 *  terminal velocity. */
public final class BtwSinking {
    private BtwSinking() {}

    /** Ticks of jump grace granted while standing on the ground in a fluid. */
    public static final int JUMP_GRACE_TICKS = 8;

    /** Downward speed added per tick while sinking. */
    private static final double SINK_ACCELERATION = 0.04;
    /** Fastest downward speed sinking reaches. */
    private static final double SINK_TERMINAL_VELOCITY = -0.2;

    /** True when the entity is in water or lava and either heavy enough to sink (unless its weight is
     *  ignored) or carrying a headcrab squid. Spectators and flying players can always swim.
     *
     @return true if the entity can't swim; false otherwise. */
    public static boolean cannotSwim(net.minecraft.class_1297 entity) {
        // Non-living entities, and any entity out of water and lava, never count as unable to
        // swim.
        if (!(entity instanceof class_1309 living) || !inSinkableFluid(living)) return false;
        // Spectator / flying bypass.
        if (living instanceof net.minecraft.class_1657 player
                && (player.method_7325() || player.method_31549().field_7479)) return false;
        // The threshold is inclusive, so weight exactly 10 sinks. Poseidon's Spirit lifts only the
        // weight rule, and an attached squid still stops swimming. Default -1 means no squid; any
        // id of 0 or more counts.
        if (BtwArmor.effectiveWeight(living) >= BtwArmor.SINK_WEIGHT && !weightIgnored(living)) return true;
        // An attached headcrab squid also stops swimming.
        return living.getAttachedOrElse(ModAttachments.HEADCRAB_SQUID_ID, -1) >= 0;
    }

    /** Is the armour weight ignored for this entity? True while Poseidon's Spirit is active. */
    public static boolean weightIgnored(class_1309 living) {
        return PoseidonsSpirit.isActive(living);
    }

    /** One tick of sink behaviour. Standing on the ground in a fluid refreshes the jump grace; once it
     *  has run out, a sinking entity is pulled down. {@code markForSync} flags the new velocity for
     *  sending to the client. */
    public static void tick(class_1309 entity, boolean sinking, boolean markForSync) {
        // Entities that don't carry the grace state get no sink behaviour.
        if (!(entity instanceof SinkStateAccess state)) return;
        // Out of water and lava the grace resets, so it starts fresh on the next entry.
        if (!inSinkableFluid(entity)) {
            state.btwo$setJumpGraceTicks(0);
            return;
        }
        if (entity.method_24828()) {
            // Grace is refilled on every grounded tick, so each jump off the bottom gets 8 full
            // ticks before the pull resumes.
            state.btwo$setJumpGraceTicks(JUMP_GRACE_TICKS);
            return;
        }
        int grace = state.btwo$getJumpGraceTicks();
        // Grace runs down whether or not the entity is sinking.
        if (grace > 0) {
            state.btwo$setJumpGraceTicks(grace - 1);
            return;
        }
        if (sinking) {
            entity.method_5796(false);
            class_243 v = entity.method_18798();
            // Accelerate downward until the terminal velocity is reached.
            if (v.field_1351 > SINK_TERMINAL_VELOCITY) {
                // From rest, speed goes -0.04, -0.08 ... to -0.2 after five ticks. Upward speed is
                // cut by the same 0.04 per tick, and speed already below -0.2 is left as is.
                entity.method_18800(v.field_1352,
                        Math.max(SINK_TERMINAL_VELOCITY, v.field_1351 - SINK_ACCELERATION), v.field_1350);
                if (markForSync) {
                    entity.field_6037 = true; // send the new velocity to the client
                }
            }
        }
    }

    private static boolean inSinkableFluid(class_1297 entity) {
        return entity.method_5799() || entity.method_5771(); // method_5799 = isInWater, method_5771 = isInLava
    }
}
