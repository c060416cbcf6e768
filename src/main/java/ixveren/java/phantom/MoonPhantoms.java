/*
 * Lets a player who uses a Soul Urn toward the moon on a full-moon night start a phantom hunt,
 * then drives that hunt from the server tick. The use-item hook checks the item, moon phase and
 * aim. On the server it throws an urn entity, records it in IN_FLIGHT and sets the player's
 * PHANTOM_HUNT attachment. Each tick, flyUrns keeps recorded urns moving, clearAtDawn drops hunt
 * flags, and every 1200 ticks trySpawn places groups above flagged players. IN_FLIGHT and
 * nextSpawnTick are static, so they are shared by all worlds on the server.
 */
package ixveren.java.phantom;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.ModAttachments;

import com.bwt.items.BwtItems;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1266;
import net.minecraft.class_1267;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1299;
import net.minecraft.class_1315;
import net.minecraft.class_1542;
import net.minecraft.class_1593;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_1948;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3730;
import net.minecraft.class_5819;
import net.minecraft.server.MinecraftServer;

/**
 * Phantoms summoned by a Soul Urn: throwing the urn at the moon on a full-moon night marks the thrower
 * as hunted. Every {@value #SPAWN_INTERVAL_TICKS} ticks, at night, each hunted player who isn't spectating
 * gets a group of 1 to 3 phantoms spawned high above them. The hunt mark is cleared once it is day.
 */
public final class MoonPhantoms {

    private MoonPhantoms() {}

    private static final int FULL_MOON = 0; // moon phase 0 is the full moon
    private static final double AIM_TOLERANCE = 0.9659; // ~cos(15 deg)

    /**
     * The urn moves 2.5 blocks per tick along the look vector. It is removed once it is older than
     * 200 ticks or more than 256 blocks from where it was thrown.
     */
    private static final double THROW_SPEED = 2.5;
    private static final double FLIGHT_RANGE = 256.0;
    private static final int FLIGHT_TICKS = 200;

    /** Every 60s (1200 ticks). */
    private static final int SPAWN_INTERVAL_TICKS = 1200;
    /** Group size is GROUP_MIN + random.nextInt(GROUP_SPREAD), rolled per hunted player. */
    private static final int GROUP_MIN = 1;
    /**
     * nextInt(3) returns 0 to 2, so each player's group has 1 to 3 phantoms.
     */
    private static final int GROUP_SPREAD = 3;
    /** Placement attempts per spawn. */
    private static final int PLACEMENT_TRIES = 10;
    /**
     * The spawn height is 20 to 34 blocks above the higher of the player's Y and the surface. For
     * example, a player at 64 under a surface of 70 gives a height of 90 to 104.
     */
    private static final int SPAWN_HEIGHT_MIN = 20;
    private static final int SPAWN_HEIGHT_SPREAD = 15;
    private static final int SPAWN_HORIZONTAL_SPREAD = 21; // offset range: [-10, +10]

    /**
     * The velocity and origin are captured at throw time. flyUrns reapplies that velocity each
     * tick and measures range from that origin.
     */
    private record ThrownUrn(class_1542 entity, class_243 velocity, class_243 origin) {}
    /**
     * This list is cleared when the server stops, so urn entities from a stopped server are not
     * kept into the next one.
     */
    private static final List<ThrownUrn> IN_FLIGHT = new ArrayList<>();
    /** Countdown so spawning runs on its own 60s cadence rather than every single END_SERVER_TICK.
     *  Starts at 0 so the very first spawn wave isn't deferred to the end of a full minute. */
    private static int nextSpawnTick;

    /**
     * Call this once, because each call adds another set of handlers. A second registration would
     * decrement the spawn countdown twice per tick.
     */
    public static void register() {
        UseItemCallback.EVENT.register(MoonPhantoms::onUseItem);
        ServerTickEvents.END_SERVER_TICK.register(MoonPhantoms::onServerTick);
        ServerLifecycleEvents.SERVER_STOPPED.register(server -> IN_FLIGHT.clear());
        BetterThanWolvesTilling.LOGGER.info("[{}] Moon phantoms registered - vanilla insomnia spawning is off; phantoms come only from a Soul Urn thrown at a full moon, and last until dawn.",
            "better-than-ocelots");
    }

    /**
     * A non-urn item, the wrong moon or a bad aim returns a pass result, so the item's normal use
     * still runs.
     */
    private static class_1271<class_1799> onUseItem(class_1657 player, class_1937 world, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        if (!stack.method_31574(BwtItems.soulUrnItem)) return class_1271.method_22430(stack);
        if (!isMoonRight(world) || !isAimedAtMoon(player, world)) return class_1271.method_22430(stack);

        // Only the server side throws the urn and marks the hunt. The client just returns the
        // success result below.
        if (!world.method_8608() && world instanceof class_3218 serverWorld && player instanceof class_3222 serverPlayer) {
            throwUrn(serverWorld, serverPlayer);
            serverPlayer.setAttached(ModAttachments.PHANTOM_HUNT, true);
            // One urn is used up unless the player has the creative-style ability flag checked
            // here.
            if (!player.method_31549().field_7477) stack.method_7934(1);
            player.method_7357().method_7906(BwtItems.soulUrnItem, 20);
        }
        return class_1271.method_29237(stack, world.method_8608());
    }

    private static boolean isMoonRight(class_1937 world) {
        return world.method_23886() && world.method_30273() == FULL_MOON;
    }

    private static boolean isAimedAtMoon(class_1657 player, class_1937 world) {
        // This compares the dot product of the unit look vector and the unit moon direction.
        // Looking straight at the moon gives 1.0, and anything below 0.9659 counts as a miss.
        return player.method_5720().method_1029().method_1026(moonDirection(world)) >= AIM_TOLERANCE;
    }

    public static class_243 moonDirection(class_1937 world) {
        // The direction's z component is always 0, so it lies in the x-y plane. A value of 0.5
        // gives θ = π and (0, 1, 0), straight up. A value of 0.25 gives (1, 0, 0).
        double theta = world.method_30274(1.0F) * (Math.PI * 2.0);
        return new class_243(Math.sin(theta), -Math.cos(theta), 0.0).method_1029();
    }

    private static void throwUrn(class_3218 world, class_3222 player) {
        class_243 origin = player.method_33571();
        class_243 velocity = player.method_5720().method_1029().method_1021(THROW_SPEED);

        class_1542 urn = new class_1542(world, origin.field_1352, origin.field_1351, origin.field_1350,
            new class_1799(BwtItems.soulUrnItem));
        urn.method_6989();
        urn.method_5875(true);
        urn.method_18799(velocity);
        world.method_8649(urn);
        IN_FLIGHT.add(new ThrownUrn(urn, velocity, origin));

        world.method_8396(null, player.method_24515(), class_3417.field_15155,
            class_3419.field_15248, 1.0F, 0.6F);
    }

    private static void onServerTick(MinecraftServer server) {
        flyUrns();
        clearAtDawn(server);

        // nextSpawnTick starts at 0, so the first tick decrements it to -1 and spawns at once.
        // After that it resets to 1200 and reaches 0 again 1200 ticks later.
        if (--nextSpawnTick > 0) return;
        for (class_3218 world : server.method_3738()) {
            trySpawn(world);
        }
        nextSpawnTick = SPAWN_INTERVAL_TICKS;
    }

    /** Keeps thrown urns flying straight until they expire or leave the flight range. */
    private static void flyUrns() {
        if (IN_FLIGHT.isEmpty()) return;
        IN_FLIGHT.removeIf(thrown -> {
            class_1542 entity = thrown.entity();
            if (entity.method_31481()) return true;
            // Squared distance is compared with 256², which avoids a square root. Reapplying the
            // stored velocity each tick keeps the urn on a straight line.
            if (entity.field_6012 <= FLIGHT_TICKS
                    && !(entity.method_19538().method_1025(thrown.origin()) > FLIGHT_RANGE * FLIGHT_RANGE)) {
                entity.method_18799(thrown.velocity());
                return false;
            }
            // An urn past its age or range is removed from the world as well as from the list.
            entity.method_31472();
            return true;
        });
    }

    private static void trySpawn(class_3218 world) {
        if (world.method_8407() == class_1267.field_5801) return;
        if (!world.method_23886()) return;
        class_5819 random = world.field_9229;

        for (class_3222 player : world.method_18456()) {
            if (player.method_7325()) continue;
            // A player with no attachment reads as false, so only marked players are hunted.
            if (!player.getAttachedOrElse(ModAttachments.PHANTOM_HUNT, false)) continue;

            class_2338 above = spawnSpot(world, player.method_24515(), random);
            // If no spot is found, this player gets nothing this wave, and there is no retry until
            // the next wave.
            if (above == null) continue;
            class_1266 difficulty = world.method_8404(above);

            int groupSize = GROUP_MIN + random.method_43048(GROUP_SPREAD);
            // Each phantom's group data is handed on to the next one in the group.
            class_1315 groupData = null;
            for (int i = 0; i < groupSize; i++) {
                class_1593 phantom = class_1299.field_6078.method_5883(world);
                // A failed creation is skipped, so a group can end up smaller than its rolled
                // size.
                if (phantom == null) continue;
                phantom.method_5725(above, 0.0f, 0.0f);
                groupData = phantom.method_5943(world, difficulty, class_3730.field_16459, groupData);
                world.method_30771(phantom);
            }
        }
    }

    /** Picks a spot high above the player where a phantom may spawn, or null if none was found. */
    private static class_2338 spawnSpot(class_3218 world, class_2338 playerPos, class_5819 random) {
        for (int i = 0; i < PLACEMENT_TRIES; i++) {
            // SPAWN_HORIZONTAL_SPREAD / 2 is 10 by integer division, so x and z land between
            // player − 10 and player + 10.
            int x = playerPos.method_10263() - SPAWN_HORIZONTAL_SPREAD / 2 + random.method_43048(SPAWN_HORIZONTAL_SPREAD);
            int z = playerPos.method_10260() - SPAWN_HORIZONTAL_SPREAD / 2 + random.method_43048(SPAWN_HORIZONTAL_SPREAD);
            int surface = world.method_8624(class_2902.class_2903.field_13197, x, z);
            int y = Math.max(playerPos.method_10264(), surface) + SPAWN_HEIGHT_MIN + random.method_43048(SPAWN_HEIGHT_SPREAD);
            // A height at or above the world's top limit is pinned two blocks below that limit.
            if (y >= world.method_31600()) y = world.method_31600() - 2;

            class_2338 pos = new class_2338(x, y, z);
            // Up to 10 random columns are tried. The first position that passes this check is
            // used, and null is returned if none does.
            if (class_1948.method_8662(world, pos, world.method_8320(pos), world.method_8316(pos),
                    class_1299.field_6078)) {
                return pos;
            }
        }
        return null;
    }

    private static void clearAtDawn(MinecraftServer server) {
        for (class_3218 world : server.method_3738()) {
            // The hunt flag is cleared only for players in a world that passes this check. A
            // player in another world keeps the flag until their own world passes.
            if (!world.method_8530()) continue;
            for (class_3222 player : world.method_18456()) {
                if (player.getAttachedOrElse(ModAttachments.PHANTOM_HUNT, false)) {
                    player.setAttached(ModAttachments.PHANTOM_HUNT, false);
                }
            }
        }
    }
}
