package ixveren.java;

import com.mojang.datafixers.util.Pair;

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2390;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_3218;
import net.minecraft.class_3341;
import net.minecraft.class_3443;
import net.minecraft.class_3449;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_6885;
import net.minecraft.class_7058;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.joml.Vector3f;

/**
 * Registers the pile item and remembers the last death-respawn point it can point back to.
 */
public final class PileOfSoulSand {
    private PileOfSoulSand() {}

    /**
     * Null until register() runs. The creative tab reads it when the tab is built, so register()
     * must run first.
     */
    public static class_1792 ITEM;

    /** Item cooldown in ticks: 5 seconds. */
    private static final int COOLDOWN_TICKS = 100;

    /** How long a respawn point is remembered, in ticks: 9 minutes. */
    private static final long RESPAWN_MEMORY_TICKS = 10800L;

    /** Radius (in chunks) of the nearest-fortress search. */
    private static final int LOCATE_RADIUS_CHUNKS = 100;

    /**
     * Where a player last respawned after a real death, captured from
     * {@link ServerPlayerEvents#AFTER_RESPAWN}, so the pile can point back to it. Kept only in
     * memory and shared by everyone on the server; the dimension is remembered so the point is
     * only used while standing in the overworld (see {@link PileOfSoulSandItem#useInOverworld}).
     */
    private static class_2338 lastRespawnPos = null;
    /**
     * One slot for the whole server: each new death respawn overwrites the previous one, and all
     * three fields are written together.
     */
    private static class_5321<class_1937> lastRespawnDim = null;
    /** Server game time of the last respawn - what {@link #RESPAWN_MEMORY_TICKS} counts against. */
    private static long lastRespawnGameTime = Long.MIN_VALUE;

    /** Red dust used for every other particle of the fortress outline. */
    private static final class_2390 RED_DUST =
            new class_2390(new Vector3f(1.0f, 0.15f, 0.05f), 1.0f);

    public static void register() {
        ITEM = class_2378.method_10230(
                class_7923.field_41178,
                class_2960.method_60655("better-than-ocelots", "pile_of_soul_sand"),
                new PileOfSoulSandItem(new class_1792.class_1793())
        );

        // alive is true for respawns that did not follow a death. Those return early, so only
        // deaths are remembered.
        ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) -> {
            if (alive) {
                return;
            }
            lastRespawnPos = newPlayer.method_24515();
            lastRespawnDim = newPlayer.method_51469().method_27983();
            // Age is measured against the overworld's game time, never the player's.
            lastRespawnGameTime = newPlayer.method_5682().method_30002().method_8510();
        });

        BetterThanWolvesTilling.LOGGER.info("[{}] Registered Pile of Soul Sand.", "better-than-ocelots");
    }

    public static void registerCreativeTab() {
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(entries -> {
            entries.method_45421(ITEM);
        });
    }

    static final class PileOfSoulSandItem extends class_1792 {
        PileOfSoulSandItem(class_1792.class_1793 properties) {
            super(properties);
        }

        @Override
        public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 usedHand) {
            class_1799 stack = player.method_5998(usedHand);

            // Only the server side shows particles and sets the cooldown.
            if (level instanceof class_3218 serverLevel) {
                if (serverLevel.method_27983() == class_1937.field_25180) {
                    useInNether(serverLevel, player);
                } else if (serverLevel.method_27983() == class_1937.field_25179) {
                    useInOverworld(serverLevel, player);
                }

                // The cooldown applies even when nothing was shown: no fortress, a stale point, or
                // any other dimension.
                player.method_7357().method_7906(this, COOLDOWN_TICKS);
            }

            return class_1271.method_29237(stack, level.method_8608());
        }

        /**
         * Inside a nether fortress piece, outlines that piece; otherwise points towards the
         * nearest nether fortress found within {@link #LOCATE_RADIUS_CHUNKS}.
         *
         * <p>When nothing is found the item does nothing at all.
         */
        private static void useInNether(class_3218 serverLevel, class_1657 player) {
            // If the fortress entry is missing from the registry, the item does nothing.
            class_2378<class_3195> structureRegistry =
                    serverLevel.method_30349().method_30530(class_7924.field_41246);
            class_3195 fortress =
                    structureRegistry.method_29107(class_7058.field_37182);
            if (fortress == null) {
                return;
            }
            class_2338 playerPos = player.method_24515();
            // If the start is not valid, the player is not inside a fortress, and the code falls
            // through to locating the nearest one.
            class_3449 start =
                    serverLevel.method_27056().method_28388(playerPos, fortress);
            if (start.method_16657()) {
                // Outline the piece the player is standing in.
                for (class_3443 piece : start.method_14963()) {
                    // The first piece whose box holds the player wins. A player inside the
                    // fortress but outside every piece box gets the nearest-fortress pointer
                    // instead.
                    if (piece.method_14935().method_14662(playerPos)) {
                        emitSpawnAreaParticles(serverLevel, piece.method_14935());
                        return;
                    }
                }
            }
            class_6880<class_3195> fortressHolder =
                    structureRegistry.method_40264(class_7058.field_37182).orElse(null);
            if (fortressHolder == null) {
                return;
            }
            Pair<class_2338, class_6880<class_3195>> nearest =
                    serverLevel.method_14178().method_12129()
                            .method_12103(serverLevel,
                                    class_6885.method_40246(fortressHolder),
                                    playerPos, LOCATE_RADIUS_CHUNKS, false);
            // Nothing found within 100 chunks: no particles.
            if (nearest == null) {
                return;
            }
            class_243 eye = player.method_33571();
            // Horizontal only: y is zeroed and the target is the block centre (+0.5), so the
            // pointer stays level whatever the height difference.
            class_243 toFortress = new class_243(nearest.getFirst().method_10263() + 0.5 - eye.field_1352, 0, nearest.getFirst().method_10260() + 0.5 - eye.field_1350);
            // Squared length, so this means within 2 blocks. At 1.5 blocks away, 2.25 < 4 and
            // nothing is shown.
            if (toFortress.method_37268() < 4.0) {
                return; // already there: nothing to point at
            }
            emitDirectionParticles(serverLevel, eye, toFortress.method_1029());
        }

        private static void useInOverworld(class_3218 serverLevel, class_1657 player) {
            // lastRespawnPos null also rules out lastRespawnGameTime still being Long.MIN_VALUE,
            // so the subtraction below cannot overflow.
            if (lastRespawnPos == null || lastRespawnDim != class_1937.field_25179) {
                return; // never respawned, or respawned elsewhere: there is nowhere meaningful to point
            }
            // Uses the overworld clock, the same one the respawn was stamped with. Recorded at
            // 1000 and now 11801 gives 10801 > 10800, so the point is too old.
            long age = serverLevel.method_8503().method_30002().method_8510() - lastRespawnGameTime;
            if (age > RESPAWN_MEMORY_TICKS) {
                return; // remembered point is too old
            }
            class_243 eye = player.method_33571();
            // A full 3D vector, unlike the nether's level one. The check below also means within 2
            // blocks.
            class_243 toRespawn = class_243.method_24953(lastRespawnPos).method_1020(eye);
            if (toRespawn.method_1027() < 4.0) {
                return; // already there: nothing to point at
            }
            emitDirectionParticles(serverLevel, eye, toRespawn.method_1029());
        }

        /**
         * A fixed string of particles from just in front of the player towards {@code direction}.
         */
        private static void emitDirectionParticles(class_3218 serverLevel, class_243 eye, class_243 direction) {
            // 24 points from 0.8 to 0.8 + 23 * 0.25 = 6.55 blocks along the direction, drawn 0.3
            // below eye height.
            int count = 24;
            double spread = 0.08;
            for (int k = 0; k < count; k++) {
                double along = 0.8 + k * 0.25;
                // Jitter is ±0.04 per axis (spread 0.08 centred on zero).
                double px = eye.field_1352 + direction.field_1352 * along + (serverLevel.field_9229.method_43058() - 0.5) * spread;
                double py = eye.field_1351 - 0.3 + direction.field_1351 * along + (serverLevel.field_9229.method_43058() - 0.5) * spread;
                double pz = eye.field_1350 + direction.field_1350 * along + (serverLevel.field_9229.method_43058() - 0.5) * spread;
                // A count of 0 makes the three direction values a motion vector scaled by 0.35, so
                // each particle drifts towards the target.
                serverLevel.method_14199(class_2398.field_23114, px, py, pz, 0,
                        direction.field_1352, direction.field_1351, direction.field_1350, 0.35);
            }
        }

        /**
         * The box's twelve edges, running to max + 1 so the outer corners of the blocks are
         * covered. Capped at 600 particles.
         */
        private static void emitSpawnAreaParticles(class_3218 serverLevel, class_3341 box) {
            // sent counts particles across all twelve edges and also ends each loop. Once 600 is
            // reached, the remaining edges are skipped. A box spanning 0..9 gives 11 points per x
            // edge.
            int budget = 600;
            int sent = 0;
            int x0 = box.method_35415();
            int x1 = box.method_35418() + 1;
            int y0 = box.method_35416();
            int y1 = box.method_35419() + 1;
            int z0 = box.method_35417();
            int z1 = box.method_35420() + 1;
            // Edges along x, then along z, then along y.
            for (int y : new int[] {y0, y1}) {
                for (int z : new int[] {z0, z1}) {
                    for (int x = x0; x <= x1 && sent < budget; x++, sent++) {
                        sendEdgeParticle(serverLevel, x, y, z, sent);
                    }
                }
            }
            for (int y : new int[] {y0, y1}) {
                for (int x : new int[] {x0, x1}) {
                    for (int z = z0; z <= z1 && sent < budget; z++, sent++) {
                        sendEdgeParticle(serverLevel, x, y, z, sent);
                    }
                }
            }
            for (int x : new int[] {x0, x1}) {
                for (int z : new int[] {z0, z1}) {
                    for (int y = y0; y <= y1 && sent < budget; y++, sent++) {
                        sendEdgeParticle(serverLevel, x, y, z, sent);
                    }
                }
            }
        }

        private static void sendEdgeParticle(class_3218 serverLevel, int x, int y, int z, int sent) {
            // Alternates on the running total, so the two particle kinds interleave around the
            // whole outline, not per edge.
            if (sent % 2 == 0) {
                serverLevel.method_14199(class_2398.field_11240, x, y, z, 1, 0, 0, 0, 0.0);
            } else {
                serverLevel.method_14199(RED_DUST, x, y, z, 1, 0, 0, 0, 0.0);
            }
        }
    }
}
