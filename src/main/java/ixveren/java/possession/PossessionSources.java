/*
 * Decides when possession starts from a creature's surroundings. register hooks two server-side
 * triggers: the death of a possessed creature, and the breaking of a SoulHolder block entity with
 * stored souls. Each trigger releases a spirit to at most one nearby host. hostTick is the
 * per-entity roll: every CHECK_INTERVAL ticks, a host with a player within RELEVANCE_RANGE takes a
 * chance. That chance grows with the number of emitter blocks and possessed wolves counted around
 * the host, plus a flat bonus in the field_25180 level. isEmitterBlock defines what counts as an
 * emitter for both countEmitters and emitterWithin.
 */
package ixveren.java.possession;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.smelter.SmelterLavaBlock;
import ixveren.java.smelter.SoulLavaFluid;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_1309;
import net.minecraft.class_1493;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2680;

public final class PossessionSources {
    private static final int CHECK_INTERVAL = 200;

    /**
     * Each emitter adds 5%, so 20 emitters make the roll certain, because the random float is
     * always below 1.
     */
    private static final float CHANCE_PER_EMITTER = 0.05F;

    private static final float NETHER_CHANCE = 0.05F;

    private static final double RELEVANCE_RANGE = 64.0;

    /**
     * Half-width of the scanned cube: 33 by 33 columns around the centre, each clipped to the
     * world's height limits.
     */
    private static final int SCAN = 16;

    private PossessionSources() {}

    public static void register() {
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) -> {
            if (entity.method_37908().method_8608() || !Possession.isPossessed(entity)) {
                return;
            }
            // A cap of one means each death moves the spirit to at most one new host.
            Possession.releaseSpirit(entity.method_37908(), entity.method_24515(), Possession.RANGE, 1);
        });

        PlayerBlockBreakEvents.AFTER.register((world, player, pos, state, blockEntity) -> {
            if (world.method_8608()) {
                return;
            }
            // Only SoulHolder block entities matter, and only when they hold at least one soul;
            // any other broken block does nothing.
            if (blockEntity instanceof SoulHolder holder) {
                if (holder.btwo$storedSouls() > 0) {
                    Possession.releaseSpirit(world, pos, Possession.RANGE, 1);
                }
                return;
            }
        });

        BetterThanWolvesTilling.LOGGER.info("[{}] Possession registered.", "better-than-ocelots");
    }

    public static void hostTick(class_1309 host) {
        class_1937 level = host.method_37908();
        if (level.method_8608() || Possession.isPossessed(host) || !Possession.canBePossessed(host)) {
            return;
        }

        // Staggered by entity id so hosts don't all roll on the same tick.
        if ((host.field_6012 + host.method_5628()) % CHECK_INTERVAL != 0) {
            return;
        }

        // Example: a host with age 150 and id 50 sums to 200, so it rolls at ages 150, 350, 550
        // and so on.
        class_2338 pos = host.method_24515();
        if (!level.method_18458(pos.method_10263(), pos.method_10264(), pos.method_10260(), RELEVANCE_RANGE)) {
            return;
        }

        // Example: 3 emitters give 0.15, and the field_25180 bonus raises this to 0.20.
        float chance = countEmitters(level, pos) * CHANCE_PER_EMITTER;
        if (level.method_27983() == class_1937.field_25180) {
            chance += NETHER_CHANCE;
        }

        // A zero chance skips the random draw.
        if (chance > 0.0F && host.method_59922().method_43057() < chance) {
            Possession.possess(host);
        }
    }

    public static boolean isEmitterBlock(class_2680 state) {
        // Emitters are two listed blocks, the registered soul lava block, or a SmelterLavaBlock
        // whose SOUL value is 8 or more.
        if (state.method_27852(class_2246.field_10316) || state.method_27852(class_2246.field_22089)) {
            return true;
        }
        // The null check covers the time before SoulLavaFluid has registered its block.
        if (SoulLavaFluid.BLOCK != null && state.method_27852(SoulLavaFluid.BLOCK)) {
            return true;
        }
        // method_28498 confirms the SOUL property exists before method_11654 reads it, so a block
        // of that class without it does not throw.
        return state.method_26204() instanceof SmelterLavaBlock
                && state.method_28498(SmelterLavaBlock.SOUL)
                && state.method_11654(SmelterLavaBlock.SOUL) >= 8;
    }

    public static boolean emitterWithin(class_1937 level, class_2338 centre, int range) {
        // In the field_25180 level the answer is true without any scan.
        if (level.method_27983() == class_1937.field_25180) {
            return true;
        }

        class_2338.class_2339 cursor = new class_2338.class_2339();
        int minY = Math.max(level.method_31607(), centre.method_10264() - range);
        int maxY = Math.min(level.method_31600() - 1, centre.method_10264() + range);
        for (int x = -range; x <= range; x++) {
            for (int z = -range; z <= range; z++) {
                int wx = centre.method_10263() + x;
                int wz = centre.method_10260() + z;
                // Columns whose position fails method_22340 are skipped before any block in them
                // is read.
                if (!level.method_22340(new class_2338(wx, centre.method_10264(), wz))) {
                    continue;
                }
                for (int y = minY; y <= maxY; y++) {
                    cursor.method_10103(wx, y, wz);
                    if (isEmitterBlock(level.method_8320(cursor))) {
                        // Stops at the first emitter, whereas countEmitters tallies every one it
                        // finds.
                        return true;
                    }
                }
            }
        }

        // When no emitter block is found, a possessed wolf inside the box still makes the answer
        // true.
        return !level.method_8390(class_1493.class,
                new class_238(centre).method_1014(range), Possession::isPossessed).isEmpty();
    }

    /**
     * At most 33×33×33 = 35937 block states are read per call, and hostTick makes that call only
     * once per host every CHECK_INTERVAL ticks.
     */
    private static int countEmitters(class_1937 level, class_2338 centre) {
        int count = 0;
        class_2338.class_2339 cursor = new class_2338.class_2339();

        int minY = Math.max(level.method_31607(), centre.method_10264() - SCAN);
        int maxY = Math.min(level.method_31600() - 1, centre.method_10264() + SCAN);

        for (int x = -SCAN; x <= SCAN; x++) {
            for (int z = -SCAN; z <= SCAN; z++) {
                int wx = centre.method_10263() + x;
                int wz = centre.method_10260() + z;
                if (!level.method_22340(new class_2338(wx, centre.method_10264(), wz))) {
                    continue;
                }
                for (int y = minY; y <= maxY; y++) {
                    cursor.method_10103(wx, y, wz);
                    if (isEmitterBlock(level.method_8320(cursor))) {
                        count++;
                    }
                }
            }
        }

        // Possessed wolves nearby count as emitters too.
        count += level.method_8390(class_1493.class,
                new class_238(centre).method_1014(SCAN), Possession::isPossessed).size();
        return count;
    }
}
