package ixveren.java.trident;

import ixveren.java.BetterThanWolvesTilling;

import java.util.concurrent.ConcurrentLinkedQueue;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1538;
import net.minecraft.class_1665;
import net.minecraft.class_1685;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Makes a Broken Trident complete itself: when lightning strikes near one, the block
 * breaks and a real trident is spawned in its place, planted in the ground.
 *
 * <p>Each bolt is queued by {@link ServerEntityEvents#ENTITY_LOAD} and handled at
 * {@link ServerTickEvents#END_SERVER_TICK}. The trident entity is spawned directly,
 * so no player is involved.</p>
 */
public final class BrokenTridentLightning {

    /** How far from the bolt, in blocks along each axis, Broken Tridents are reforged. */
    private static final int STRIKE_RADIUS = 2;

    /** Pitch given to the planted trident. */
    private static final float STUCK_X_ROT = -90.0F;

    private BrokenTridentLightning() {}

    /** A bolt that spawned, waiting to be handled at the end of the server tick. */
    private record PendingStrike(class_3218 level, class_2338 pos) {}

    /** Filled when a bolt loads, drained at the end of each server tick. */
    private static final ConcurrentLinkedQueue<PendingStrike> PENDING = new ConcurrentLinkedQueue<>();

    public static void register() {
        // Only the bolt's position is kept, copied to an immutable one. The bolt entity is not
        // held, and the blocks are changed later, at tick end.
        ServerEntityEvents.ENTITY_LOAD.register((entity, level) -> {
            if (entity instanceof class_1538 bolt) {
                PENDING.add(new PendingStrike(level, bolt.method_24515().method_10062()));
            }
        });

        // Drains every queued strike, from any world, since each record carries its own level.
        // Each strike is handled exactly once.
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            PendingStrike strike;
            while ((strike = PENDING.poll()) != null) {
                reforgeNear(strike.level(), strike.pos());
            }
        });

        BetterThanWolvesTilling.LOGGER.info(
                "[{}] Broken Trident lightning hook registered - a struck Broken Trident becomes a real trident, planted in the ground.",
                "better-than-ocelots");
    }

    private static void reforgeNear(class_1937 level, class_2338 centre) {
        final class_2248 brokenTrident = BrokenTridentContent.BROKEN_TRIDENT_BLOCK;

        // Not registered yet: nothing to look for.
        if (brokenTrident == null) return;

        // Scans a cube around the bolt. With STRIKE_RADIUS 2 that is 5 x 5 x 5 = 125 positions,
        // each reforged independently.
        for (class_2338 pos : class_2338.method_10097(centre.method_10069(-STRIKE_RADIUS, -STRIKE_RADIUS, -STRIKE_RADIUS),
                                                      centre.method_10069(STRIKE_RADIUS, STRIKE_RADIUS, STRIKE_RADIUS))) {
            if (!level.method_8320(pos).method_27852(brokenTrident)) continue;

            // The iterator reuses one mutable position, so it is copied before being kept by the
            // entity and the world.
            class_2338 immutable = pos.method_10062();
            // 2001: block-break particles and sound
            level.method_20290(2001, immutable, class_2248.method_9507(level.method_8320(immutable)));
            // Air goes in before the trident spawns, so the trident stands in the emptied space.
            level.method_8501(immutable, class_2246.field_10124.method_9564());
            plantTrident(level, immutable);
        }
    }

    private static void plantTrident(class_1937 level, class_2338 pos) {
        // The trident is centred on the block horizontally and stands at the block's floor height.
        class_1685 trident = new class_1685(level,
                pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5,
                new class_1799(class_1802.field_8547));

        // Current and previous rotations are set alike, so the first rendered frame does not
        // interpolate from another angle.
        trident.method_36457(STUCK_X_ROT);
        trident.method_36456(0.0F);
        trident.field_6004 = STUCK_X_ROT;
        trident.field_5982 = 0.0F;
        trident.method_18800(0.0, 0.0, 0.0);
        trident.field_7572 = class_1665.class_1666.field_7593;

        level.method_8649(trident);

        // A null player means the sound is played to everyone nearby, with no one excluded.
        level.method_8396(null, pos, class_3417.field_14698, class_3419.field_15245, 1.0F, 1.0F);
    }
}
