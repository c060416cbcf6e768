/*
 * Runs the visible course of a possession on the server. tick takes a living entity and applies
 * ongoing symptoms: floating sheep, and wolves that keep spreading the spirit. It then hands
 * continuous behaviour to PossessedCreatures and counts down the manifest timer set by Possession.
 * When the timer runs out it calls manifest, which explodes, converts or lifts the host depending
 * on its type. Squids go through two phases kept in attachments: surfacing until they leave the
 * water, then a launch ending in conversion. tickSquidLaunch drives both phases, and tick stands
 * aside while either runs. corruptBirth replaces most births from possessed parents of two types.
 */
package ixveren.java.possession;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.ModAttachments;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1428;
import net.minecraft.class_1429;
import net.minecraft.class_1430;
import net.minecraft.class_1452;
import net.minecraft.class_1472;
import net.minecraft.class_1477;
import net.minecraft.class_1493;
import net.minecraft.class_1496;
import net.minecraft.class_1646;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5425;
import net.minecraft.class_5819;

public final class PossessionSymptoms {
    private static final int WOLF_PORTAL_SOUND_INTERVAL = 100;

    private static final int WOLF_SPREAD_INTERVAL = 200;

    private static final int SQUID_LAUNCH_TICKS = 30;

    private static final double SQUID_LAUNCH_SPEED = 0.55;

    /**
     * Upper bound in ticks on the surfacing phase; a squid still submerged when it runs out
     * launches anyway.
     */
    private static final int SQUID_SURFACE_TIMEOUT = 400;

    private static final double SQUID_SURFACE_SPEED = 0.2;

    /**
     * Height in blocks that a floating sheep keeps above the ground found below it.
     */
    private static final double SHEEP_FLOAT_HEIGHT = 3.0;

    private static final double SHEEP_FLOAT_SPEED = 0.08;

    /**
     * How many blocks below the sheep are checked for ground.
     */
    private static final int SHEEP_GROUND_SEARCH = 12;

    private PossessionSymptoms() {}

    public static void tick(class_1309 entity) {
        if (entity.method_37908().method_8608() || !Possession.isPossessed(entity)) {
            return;
        }

        // While a squid is surfacing or launching, tick stops here, so its timer stays put and
        // manifest cannot run again for it.
        if (entity instanceof class_1477 squid && isSquidLaunching(squid)) {
            return;
        }

        if (entity instanceof class_1472 sheep) {
            floatUnshornSheep(sheep);
        } else if (entity instanceof class_1493 wolf) {
            superSpreadFromWolf(wolf);
        }

        PossessedCreatures.continuous(entity);

        // Stops if the entity was removed by the symptoms above during this tick.
        if (entity.method_31481()) {
            return;
        }

        int remaining = Possession.manifestTicks(entity);
        // Example: a timer of 600 reaches 0 after 600 ticks, and manifest runs on the tick after
        // that.
        if (remaining > 0) {
            Possession.setManifestTicks(entity, remaining - 1);
            return;
        }

        manifest(entity);
    }

    private static void floatUnshornSheep(class_1472 sheep) {
        // When method_6629 reports true, method_5875(false) is restored and the sheep does not
        // float.
        if (sheep.method_6629()) {
            sheep.method_5875(false);
            return;
        }

        sheep.method_5875(true);

        // Hover a fixed height above the first non-air block below.
        double groundY = sheep.method_23318() - SHEEP_FLOAT_HEIGHT;
        // If no block turns up within 12 below, groundY stays 3 under the sheep, so the target
        // equals its current height and it holds altitude.
        class_2338.class_2339 cursor = sheep.method_24515().method_25503();
        for (int i = 0; i < SHEEP_GROUND_SEARCH; i++) {
            cursor.method_10100(0, -1, 0);
            if (!sheep.method_37908().method_8320(cursor).method_26215()) {
                // The ground top is the block's y plus 1; a block at y 63 gives a target of 67.
                groundY = cursor.method_10264() + 1.0;
                break;
            }
        }

        double target = groundY + SHEEP_FLOAT_HEIGHT;
        double delta = target - sheep.method_23318();
        class_243 motion = sheep.method_18798();
        // Example: 1.0 below target gives 0.2, capped to 0.08. Within 0.1 either way, vertical
        // speed is set to 0.
        if (delta > 0.1) {
            sheep.method_18800(motion.field_1352, Math.min(SHEEP_FLOAT_SPEED, delta * 0.2), motion.field_1350);
        } else if (delta < -0.1) {
            sheep.method_18800(motion.field_1352, Math.max(-SHEEP_FLOAT_SPEED, delta * 0.2), motion.field_1350);
        } else {
            sheep.method_18800(motion.field_1352, 0.0, motion.field_1350);
        }

        // field_6007 flags the changed velocity, and method_24830(false) marks the sheep as not on
        // the ground.
        sheep.field_6007 = true;
        sheep.method_24830(false);
    }

    private static void superSpreadFromWolf(class_1493 wolf) {
        // Both checks use the entity's age, so a sound plays every 100 ticks and a spread attempt
        // follows every 200 ticks, on the same tick as every second sound.
        if (wolf.field_6012 % WOLF_PORTAL_SOUND_INTERVAL == 0) {
            wolf.method_37908().method_8396(null, wolf.method_24515(),
                    class_3417.field_14802, class_3419.field_15251, 0.6F, 1.0F);
        }

        if (wolf.field_6012 % WOLF_SPREAD_INTERVAL == 0) {
            Possession.releaseSpirit(wolf.method_37908(), wolf.method_24515(), Possession.RANGE, 1);
        }
    }

    private static void manifest(class_1309 entity) {
        class_1937 level = entity.method_37908();

        if (entity instanceof class_1428 chicken) {
            // An explosion of power 2 at the chicken's position, then method_5768 is called on the
            // chicken.
            level.method_8437(chicken, chicken.method_23317(), chicken.method_23318(), chicken.method_23321(),
                    2.0F, class_1937.class_7867.field_40888);
            chicken.method_5768();
        } else if (entity instanceof class_1452 pig) {
            convert(pig, class_1299.field_6050);
        } else if (entity instanceof class_1477 squid) {
            // For a squid, manifest only starts the surfacing phase; the conversion comes later in
            // tickSquidLaunch.
            squid.setAttached(ModAttachments.POSSESSION_SURFACING, SQUID_SURFACE_TIMEOUT);
            squid.method_5875(true);
            level.method_8396(null, squid.method_24515(),
                    class_3417.field_15130, class_3419.field_15251, 1.0F, 0.5F);
        } else if (entity instanceof class_1646 villager) {
            convert(villager, class_1299.field_6145);
        } else {
            PossessedCreatures.manifest(entity);
        }
    }

    static <T extends class_1308> T convert(class_1308 from, class_1299<T> into) {
        // Conversion with true as the second argument. Sound and logging follow only a non-null
        // result, and callers receive the null otherwise.
        T result = from.method_29243(into, true);
        if (result != null) {
            result.method_37908().method_8396(null, result.method_24515(),
                    class_3417.field_14669, class_3419.field_15251, 1.0F, 0.6F);
            BetterThanWolvesTilling.LOGGER.debug("[{}] A possessed {} became a {}.",
                    "better-than-ocelots",
                    from.method_5864().method_35050(),
                    into.method_35050());
        }
        return result;
    }

    public static boolean corruptBirth(class_1429 parent, class_5425 level) {
        // Only possessed parents of the two listed types qualify; returning false means this
        // method leaves the birth untouched.
        if (!Possession.isPossessed(parent)
                || !(parent instanceof class_1430) && !(parent instanceof class_1496)) {
            return false;
        }

        class_5819 random = parent.method_59922();
        // 1 birth in 8 escapes. The other 7 in 8 are split evenly over five outcomes, each at
        // 7/40.
        if (random.method_43048(8) == 0) {
            return false;
        }

        // Case 0 is a stillbirth: the birth is cancelled and nothing spawns.
        class_2338 pos = parent.method_24515();
        switch (random.method_43048(5)) {
            case 0 -> {
            }
            case 1 -> spawn(level, class_1299.field_6114, pos, 1);
            case 2 -> spawn(level, class_1299.field_6084, pos, 1);
            case 3 -> spawn(level, class_1299.field_6108, pos, 1);
            // Four or five of field_6125, since method_43048(2) adds 0 or 1.
            default -> spawn(level, class_1299.field_6125, pos, 4 + random.method_43048(2));
        }

        // The sound plays and true is returned for every outcome, the stillbirth included.
        parent.method_37908().method_8396(null, pos, class_3417.field_15054, class_3419.field_15251, 1.0F, 0.5F);
        return true;
    }

    private static void spawn(class_5425 level, class_1299<?> type, class_2338 pos, int count) {
        for (int i = 0; i < count; i++) {
            // A creation that returns null is skipped, so fewer than count entities may appear.
            class_1297 born = type.method_5883(level.method_8410());
            if (born == null) {
                continue;
            }
            born.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5,
                    level.method_8410().method_8409().method_43057() * 360.0F, 0.0F);
            level.method_8649(born);
        }
    }

    public static boolean isSquidLaunching(class_1477 squid) {
        return squid.getAttachedOrElse(ModAttachments.POSSESSION_LAUNCH, 0) > 0
                || squid.getAttachedOrElse(ModAttachments.POSSESSION_SURFACING, 0) > 0;
    }

    /**
     * Returns true while a phase runs this tick. Surfacing is checked first, and on its hand-over
     * tick the launch begins within the same call.
     */
    public static boolean tickSquidLaunch(class_1477 squid) {
        if (tickSquidSurfacing(squid)) {
            return true;
        }

        int remaining = squid.getAttachedOrElse(ModAttachments.POSSESSION_LAUNCH, 0);
        if (remaining <= 0) {
            return false;
        }

        squid.setAttached(ModAttachments.POSSESSION_LAUNCH, remaining - 1);
        squid.method_5875(true);
        // Velocity is set rather than added, giving a steady 0.55 upward on each of the 30 launch
        // ticks.
        squid.method_18800(0.0, SQUID_LAUNCH_SPEED, 0.0);
        squid.field_6037 = true;
        squid.field_6007 = true;

        if (squid.method_37908() instanceof class_3218 server) {
            server.method_14199(class_2398.field_11214,
                    squid.method_23317(), squid.method_23323(0.5), squid.method_23321(),
                    8, 0.3, 0.3, 0.3, 0.4);
        }

        // The tick that brings the counter to 0 restores gravity and converts the squid into
        // field_6107.
        if (remaining - 1 <= 0) {
            squid.method_5875(false);
            convert(squid, class_1299.field_6107);
        }
        return true;
    }

    // Rises until out of the water (or timed out), then hands over to the launch phase.
    private static boolean tickSquidSurfacing(class_1477 squid) {
        int remaining = squid.getAttachedOrElse(ModAttachments.POSSESSION_SURFACING, 0);
        if (remaining <= 0) {
            return false;
        }

        boolean reachedSurface = !squid.method_5869();
        // Rises while still submerged with more than 1 tick left. Example: a squid that never
        // surfaces rises for 399 ticks out of 400, then hands over.
        if (!reachedSurface && remaining > 1) {
            squid.setAttached(ModAttachments.POSSESSION_SURFACING, remaining - 1);
            squid.method_5875(true);
            squid.method_18800(0.0, SQUID_SURFACE_SPEED, 0.0);
            squid.field_6037 = true;
            squid.field_6007 = true;

            if (squid.method_37908() instanceof class_3218 server) {
                server.method_14199(class_2398.field_11238,
                        squid.method_23317(), squid.method_23323(0.5), squid.method_23321(),
                        4, 0.25, 0.25, 0.25, 0.0);
            }
            return true;
        }

        // Surfacing is zeroed so later calls go straight to the launch countdown of
        // SQUID_LAUNCH_TICKS.
        squid.setAttached(ModAttachments.POSSESSION_SURFACING, 0);
        squid.setAttached(ModAttachments.POSSESSION_LAUNCH, SQUID_LAUNCH_TICKS);
        return false;
    }
}
