package ixveren.java;

import ixveren.java.armor.BtwSinking;
import ixveren.java.trim.TrimAggro;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1433;
import net.minecraft.class_1477;
import net.minecraft.class_1571;
import net.minecraft.class_1642;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3486;

import org.jetbrains.annotations.Nullable;

/**
 * Server-side AI tick for hostile squid.
 *
 * <p>Without a headcrab target the squid mounts an eligible entity within
 * {@link #MOUNT_RANGE}, reels in one within {@link #PULL_RANGE}, chases one within
 * {@link #SEEK_RANGE}, and otherwise seeks the floor by day and the surface by night.
 *
 * <p>While attached it stays pinned in front of the host's face, blinds it, sinks it
 * via {@code BtwSinking} and damages it every {@link #HEADCRAB_DAMAGE_PERIOD_TICKS} ticks.
 *
 * <p>A dolphin within {@link #DOLPHIN_FLEE_RANGE} overrides everything: the headcrab
 * detaches and the squid flees. After detaching, the squid can't remount the same
 * target for {@link #RECRAB_LOCKOUT_TICKS} ticks.
 */
public final class SquidBehavior {

    /** Pull a target towards us if within this distance. */
    public static final double PULL_RANGE = 6.0;
    /** Direct attachment (= headcrab) when within this distance. */
    public static final double MOUNT_RANGE = 1.0;
    public static final double PULL_FACTOR = 0.2;
    public static final double PULL_MAX_SPEED = 1.5;

    /** Ticks between head-mount damage pulses (= 2 s). */
    public static final int HEADCRAB_DAMAGE_PERIOD_TICKS = 40;
    /** Damage per pulse (= 2 HP). */
    public static final float HEADCRAB_DAMAGE = 2.0f;

    /** Ticks the squid refuses to re-attach to a target it recently detached from. */
    public static final int RECRAB_LOCKOUT_TICKS = 5;

    /** Visual pin distance from the host's eye along their look vector. */
    public static final double SQUID_FACE_DISTANCE = 0.35;

    public static final double SEEK_RANGE = 12.0;
    public static final double CHASE_SPEED = 0.3;
    public static final double DOLPHIN_FLEE_RANGE = 6.0;
    public static final double DOLPHIN_FLEE_SPEED = 0.4;

    public static final int DEPTH_SCAN_RANGE = 64;
    public static final double DEPTH_SEEK_SPEED = 0.15;
    public static final double FLOOR_CLEARANCE = 0.6;
    public static final double SURFACE_CLEARANCE = 1.0;

    private SquidBehavior() {}

    public static void serverTick(class_1477 squid) {
        // Every squid passed here must implement HostileSquid, because this cast throws otherwise.
        HostileSquid hs = (HostileSquid) squid;
        // Possession suppresses the squid's own AI.
        if ((int) squid.getAttachedOrElse(ModAttachments.POSSESSION_LAUNCH, 0) > 0
                || (int) squid.getAttachedOrElse(ModAttachments.POSSESSION_SURFACING, 0) > 0) {
            // Only the grab target is cleared here. The headcrab target, lockout and damage
            // cooldown are left untouched while possession lasts.
            setGrabTarget(squid, null);
            return;
        }
        if (!squid.method_5805()) {
            if (hs.bts$getHeadcrabTarget() != null) hs.bts$setHeadcrabTarget(null);
            setGrabTarget(squid, null);
            return;
        }
        // Everything below needs a class_3218 level. Any other level ends the tick here, after the
        // possession and method_5805 checks above.
        if (!(squid.method_37908() instanceof class_3218 level)) return;

        // This reuses the damage period as the log interval, so changing
        // HEADCRAB_DAMAGE_PERIOD_TICKS also changes how often this logs.
        if (squid.field_6012 % HEADCRAB_DAMAGE_PERIOD_TICKS == 0) {
            BetterThanWolvesTilling.LOGGER.debug(
                    "[better-than-ocelots] squid#{} heartbeat: pos=({}, {}, {}) headcrabTarget={} pullTarget={} recrabLockout={}",
                    squid.method_5628(), squid.method_23317(), squid.method_23318(), squid.method_23321(),
                    hs.bts$getHeadcrabTarget(),
                    hs.bts$getTarget(),
                    hs.bts$getRecrabLockoutTicks());
        }

        // Dolphin override flees even attached — we yank off first.
        class_1433 dolphin = nearestDolphin(squid, level);
        // This is checked before the headcrab branch, so a dolphin always wins. tickSeekAndPull
        // isn't reached, so the recrab lockout doesn't count down while fleeing.
        if (dolphin != null) {
            if (hs.bts$getHeadcrabTarget() != null) {
                detachHeadcrab(squid, hs, hs.bts$getHeadcrabTarget());
            }
            hs.bts$setTarget(null);
            setGrabTarget(squid, null);
            tickFleeDolphin(squid, dolphin);
            return;
        }

        // Head-attached?
        class_1309 attached = hs.bts$getHeadcrabTarget();
        if (attached != null) {
            if (isStillValidHeadcrabTarget(attached)) {
                tickWhileHeadcrabbing(squid, hs, level, attached);
                return;
            }
            // Target dropped — fall through to seek/wander so the squid picks up a new one.
            detachHeadcrab(squid, hs, attached);
        }

        // After a detach above, this runs in the same tick. The lockout set by detachHeadcrab is
        // decremented immediately, from 5 to 4.
        tickSeekAndPull(squid, hs, level);
    }

    private static void tickSeekAndPull(class_1477 squid, HostileSquid hs, class_3218 level) {
        // Decay the recrab lockout. While it runs, the recently detached target
        // can't be mounted again.
        int lockout = hs.bts$getRecrabLockoutTicks();
        // The lockout set on detach is 5. The exclusion holds for 5 calls, with lockout going 5→4,
        // 4→3, 3→2, 2→1 and 1→0. The sixth call finds 0, clears recentlyDetached, and the target
        // can be mounted again.
        if (lockout > 0) {
            hs.bts$setRecrabLockoutTicks(lockout - 1);
        } else {
            // Lockout elapsed — the previously detached target is eligible again.
            hs.bts$setRecentlyDetached(null);
        }

        // Mount first: an eligible target in mount range gets the headcrab.
        class_1309 mountCandidate = findNearestEligibleTarget(squid, level, MOUNT_RANGE, hs.bts$getRecentlyDetached());
        // Only mounting honours recentlyDetached. The seek search below passes null, so a
        // locked-out target can still be chased and reeled in.
        if (mountCandidate != null && !isClaimedByAnotherSquid(squid, level, mountCandidate)) {
            attachHeadcrab(squid, hs, mountCandidate);
            hs.bts$setTarget(mountCandidate);
            return;
        }

        // Find a seek target across the wider range; pull in if close enough.
        class_1309 seekTarget = findNearestEligibleTarget(squid, level, SEEK_RANGE, null);
        // A target another squid is already riding isn't chased or pulled either.
        if (seekTarget != null && isClaimedByAnotherSquid(squid, level, seekTarget)) seekTarget = null;
        hs.bts$setTarget(seekTarget);

        if (seekTarget == null) {
            setGrabTarget(squid, null);
            tickDepthSeeking(squid, level);
            return;
        }

        // Within pull range (centre-to-centre) reel the target in; otherwise chase it.
        double distSq = squid.method_5858(seekTarget);
        // Squared distances are compared, so no square root is taken.
        final double grabRangeSq = PULL_RANGE * PULL_RANGE;
        if (distSq <= grabRangeSq) {
            reelTowardSquid(squid, seekTarget);
            setGrabTarget(squid, seekTarget);
        } else {
            tickChase(squid, seekTarget);
            setGrabTarget(squid, null);
        }
    }

    /**
     * Sync the squid's grab target attachment to {@code target}. Only writes when
     * the value actually changes.
     */
    private static void setGrabTarget(class_1477 squid, class_1309 target) {
        // -1 is the "no target" value, matching the attachment's default.
        int newId = target == null ? -1 : target.method_5628();
        // Skipping unchanged values means repeated calls with the same target write nothing.
        if ((int) squid.getAttachedOrElse(ModAttachments.SQUID_GRAB_TARGET_ID, -1) == newId) return;
        squid.setAttached(ModAttachments.SQUID_GRAB_TARGET_ID, newId);
    }

    @Nullable
    private static class_1433 nearestDolphin(class_1477 squid, class_3218 level) {
        class_1433 best = null;
        // Starting at the squared range limits hits to a sphere. Dolphins in the corners of the
        // search box (up to 6·√3 ≈ 10.4 blocks away) are ignored. With <=, a tie goes to the later
        // dolphin.
        double bestDistSq = DOLPHIN_FLEE_RANGE * DOLPHIN_FLEE_RANGE;
        for (class_1433 d : level.method_8390(class_1433.class,
                squid.method_5829().method_1014(DOLPHIN_FLEE_RANGE), class_1309::method_5805)) {
            double distSq = squid.method_5858(d);
            if (distSq <= bestDistSq) {
                bestDistSq = distSq;
                best = d;
            }
        }
        return best;
    }

    private static void tickFleeDolphin(class_1477 squid, class_1433 dolphin) {
        class_243 away = squid.method_19538().method_1020(dolphin.method_19538());
        // When both positions coincide, the away vector can't be normalised. Instead it takes a
        // random horizontal direction with components in [-0.5, 0.5).
        if (away.method_1027() < 1.0E-6) {
            away = new class_243(squid.method_59922().method_43058() - 0.5, 0.0,
                    squid.method_59922().method_43058() - 0.5);
        }
        // The flee vector always has length DOLPHIN_FLEE_SPEED, however close the dolphin is.
        class_243 movement = away.method_1029().method_1021(DOLPHIN_FLEE_SPEED);
        squid.method_6670((float) movement.field_1352, (float) movement.field_1351, (float) movement.field_1350);
    }

    private static void tickChase(class_1477 squid, class_1309 target) {
        class_243 toTarget = target.method_19538().method_1020(squid.method_19538());
        double dist = toTarget.method_1033();
        // Below this distance, dividing by dist would blow up the direction, so no movement is
        // set.
        if (dist < 1.0E-4) return;
        class_243 dir = toTarget.method_1021(1.0 / dist);
        // The chase always moves at CHASE_SPEED, with no easing as the squid closes in.
        class_243 movement = dir.method_1021(CHASE_SPEED);
        squid.method_6670((float) movement.field_1352, (float) movement.field_1351, (float) movement.field_1350);
        if (squid.field_6012 % 40 == 0) {
            BetterThanWolvesTilling.LOGGER.debug(
                    "[better-than-ocelots] squid#{} chase: dist={} movementVector=({}, {}, {})",
                    squid.method_5628(), dist, movement.field_1352, movement.field_1351, movement.field_1350);
        }
    }

    private static void tickDepthSeeking(class_1477 squid, class_3218 level) {
        boolean logThisTick = squid.field_6012 % 40 == 0;
        // Depth seeking only works in water. Out of water the vertical motion is left alone.
        if (!squid.method_5799()) {
            if (logThisTick) {
                BetterThanWolvesTilling.LOGGER.debug(
                        "[better-than-ocelots] squid#{} depth-seek: SKIPPED (not in water)",
                        squid.method_5628());
            }
            return;
        }
        class_2338 start = squid.method_24515();
        class_2338.class_2339 cursor = new class_2338.class_2339();

        Integer floorTopY = null;
        // This scans down from the squid's own block. Water and method_26215 blocks count as
        // passable. For example, if the first other block is at Y=40, floorTopY is 41 and the
        // daytime target is 41.6.
        for (int i = 0; i < DEPTH_SCAN_RANGE; i++) {
            cursor.method_10103(start.method_10263(), start.method_10264() - i, start.method_10260());
            boolean passable = level.method_8316(cursor).method_15767(class_3486.field_15517)
                    || level.method_8320(cursor).method_26215();
            if (!passable) {
                floorTopY = cursor.method_10264() + 1;
                break;
            }
        }

        Integer surfaceBoundaryY = null;
        // This scans up from the squid's own block. Here only water is passable, so the first
        // non-water block marks the surface. If that block is at Y=63, the night target is 62.0.
        for (int i = 0; i < DEPTH_SCAN_RANGE; i++) {
            cursor.method_10103(start.method_10263(), start.method_10264() + i, start.method_10260());
            if (!level.method_8316(cursor).method_15767(class_3486.field_15517)) {
                surfaceBoundaryY = cursor.method_10264();
                break;
            }
        }

        // If either boundary lies beyond DEPTH_SCAN_RANGE, no vertical steering happens.
        if (floorTopY == null || surfaceBoundaryY == null) {
            if (logThisTick) {
                BetterThanWolvesTilling.LOGGER.debug(
                        "[better-than-ocelots] squid#{} depth-seek: SKIPPED (floor/surface not found within {} blocks - floorTopY={} surfaceBoundaryY={})",
                        squid.method_5628(), DEPTH_SCAN_RANGE, floorTopY, surfaceBoundaryY);
            }
            return;
        }

        boolean isDay = level.method_8530();
        double targetY = isDay
                ? floorTopY + FLOOR_CLEARANCE
                : surfaceBoundaryY - SURFACE_CLEARANCE;

        double dy = targetY - squid.method_23318();
        if (logThisTick) {
            BetterThanWolvesTilling.LOGGER.debug(
                    "[better-than-ocelots] squid#{} depth-seek: isDay={} floorTopY={} surfaceBoundaryY={} targetY={} currentY={} dy={}",
                    squid.method_5628(), isDay, floorTopY, surfaceBoundaryY, targetY, squid.method_23318(), dy);
        }
        // This dead band stops the squid from bobbing around targetY.
        if (Math.abs(dy) < 0.1) return;

        double vy = Math.signum(dy) * DEPTH_SEEK_SPEED;
        class_243 currentVelocity = squid.method_18798();
        // Only the vertical component is replaced. The current horizontal velocity is carried
        // over.
        squid.method_6670((float) currentVelocity.field_1352, (float) vy, (float) currentVelocity.field_1350);
    }

    /** Find the nearest visible eligible living entity inside {@code range}. */
    @Nullable
    private static class_1309 findNearestEligibleTarget(class_1477 squid, class_3218 level, double range,
                                                        @Nullable class_1309 exclude) {
        class_238 searchBox = squid.method_5829().method_1014(range);
        // As in nearestDolphin, the squared range turns the box search into a sphere.
        double bestDistSq = range * range;
        class_1309 best = null;
        for (class_1309 candidate : level.method_8390(class_1309.class, searchBox,
                e -> e != squid
                        && e != exclude
                        && e.method_5805()
                        && isEligibleTarget(squid, e)
                        && squid.method_5985().method_6369(e))) {
            double distSq = squid.method_5858(candidate);
            if (distSq <= bestDistSq) {
                bestDistSq = distSq;
                best = candidate;
            }
        }
        return best;
    }

    /**
     * Squid, dolphins and a few other types are never targeted, nor is anything the
     * trim aggro rules tell the squid to ignore. Players count only outside creative
     * and spectator mode.
     */
    private static boolean isEligibleTarget(class_1477 squid, class_1309 entity) {
        if (entity instanceof class_1477) return false;
        if (entity instanceof class_1433) return false;
        if (entity instanceof class_1571) return false;
        if (TrimAggro.squidIgnores(squid, entity)) return false;
        if (entity instanceof class_1657 player) {
            return !player.method_7337() && !player.method_7325();
        }
        return true;
    }

    /** True if another squid in the area has already latched onto {@code candidate}. */
    private static boolean isClaimedByAnotherSquid(class_1477 squid, class_3218 level, class_1309 candidate) {
        // A 2-block margin covers any rider, because an attached squid is pinned
        // SQUID_FACE_DISTANCE (0.35) in front of the host's eye.
        class_238 searchBox = candidate.method_5829().method_1014(2.0);
        for (class_1477 other : level.method_8390(class_1477.class, searchBox, e -> e != squid)) {
            if (((HostileSquid) other).bts$getHeadcrabTarget() == candidate) return true;
        }
        return false;
    }

    /** Pull the target's velocity toward the squid, capped at {@link #PULL_MAX_SPEED}. */
    private static void reelTowardSquid(class_1477 squid, class_1309 target) {
        // The pull is 20% of the offset. For a target 5 blocks away, that adds 1.0 block/tick on
        // top of its current velocity.
        class_243 pull = squid.method_19538().method_1020(target.method_19538()).method_1021(PULL_FACTOR);
        class_243 next = target.method_18798().method_1019(pull);
        double speed = next.method_1033();
        // The cap applies to the resulting velocity, not just the pull. For example, 2.0 is scaled
        // down to 1.5.
        if (speed > PULL_MAX_SPEED) {
            next = next.method_1021(PULL_MAX_SPEED / speed);
        }
        target.method_18799(next);
        // Mark the velocity change so it reaches the client.
        target.field_6037 = true;
        target.field_6007 = true;
    }

    private static boolean isStillValidHeadcrabTarget(class_1309 target) {
        // TrimAggro isn't consulted here, so once attached, only this check or a dolphin ends the
        // hold.
        if (!target.method_5805()) return false;
        if (target instanceof class_1571) return false;
        if (target instanceof class_1657 player) {
            return !player.method_7337() && !player.method_7325();
        }
        return true;
    }

    /** Hosts of this type skip the headcrab damage but still get blinded and sunk. */
    private static boolean isImmuneToHeadcrabDamage(class_1309 entity) {
        return entity instanceof class_1642;
    }

    private static void attachHeadcrab(class_1477 squid, HostileSquid hs, class_1309 target) {
        hs.bts$setHeadcrabTarget(target);
        // The first damage pulse comes one full period after attaching.
        hs.bts$setHeadcrabDamageCooldown(HEADCRAB_DAMAGE_PERIOD_TICKS);
        // detachHeadcrab resets these three flags. Keep both lists in step.
        squid.field_5985 = true;
        squid.method_5875(true);
        squid.method_18799(class_243.field_1353);
        squid.field_5960 = true;
        pinSquidToHead(squid, target);
        squid.method_5783(class_3417.field_14863, 1.0f, 1.0f);
        // The first blindness lasts one full damage period. After that, each tick refreshes it for
        // 30 ticks.
        applyHeadcrabVisionEffects(target, HEADCRAB_DAMAGE_PERIOD_TICKS);
        // The host stores the riding squid's id, and detach resets it to -1.
        target.setAttached(ModAttachments.HEADCRAB_SQUID_ID, squid.method_5628());
        setGrabTarget(squid, target);
        BetterThanWolvesTilling.LOGGER.info(
                "[better-than-ocelots] squid#{} HEADCRAB ATTACHED to {}",
                squid.method_5628(), target);
    }

    private static void detachHeadcrab(class_1477 squid, HostileSquid hs, class_1309 target) {
        hs.bts$setHeadcrabTarget(null);
        hs.bts$setRecentlyDetached(target);
        hs.bts$setRecrabLockoutTicks(RECRAB_LOCKOUT_TICKS);
        // Undo the attach-time flags.
        squid.field_5985 = false;
        squid.method_5875(false);
        squid.field_5960 = false;
        target.setAttached(ModAttachments.HEADCRAB_SQUID_ID, -1);
        setGrabTarget(squid, null);
        BetterThanWolvesTilling.LOGGER.info(
                "[better-than-ocelots] squid#{} HEADCRAB DETACHED from {}",
                squid.method_5628(), target);
    }

    private static void tickWhileHeadcrabbing(class_1477 squid, HostileSquid hs, class_3218 level, class_1309 target) {
        // Pin to head — runs every tick so the squid stays glued to the host's view.
        pinSquidToHead(squid, target);

        // The cooldown starts at 40 on attach, so the first hit lands on the 40th tick of riding
        // and then every 40 ticks.
        int damageCooldown = hs.bts$getHeadcrabDamageCooldown() - 1;
        if (damageCooldown <= 0) {
            // Damage every 2 s, except for immune hosts.
            if (!isImmuneToHeadcrabDamage(target)) {
                class_1282 source = level.method_48963().method_48831();
                target.method_5643(source, HEADCRAB_DAMAGE);
            }
            // The cooldown resets for immune hosts too, so the rhythm continues without damage.
            damageCooldown = HEADCRAB_DAMAGE_PERIOD_TICKS;
        }
        hs.bts$setHeadcrabDamageCooldown(damageCooldown);
        // Refresh the blindness every tick so it never runs out while attached.
        applyHeadcrabVisionEffects(target, 30);
        BtwSinking.tick(target, true, true);
        // The host can't stay mounted while headcrabbed.
        if (target.method_5854() != null) target.method_5848();
    }

    /**
     * Blind a player host (non-ambient, no particles) and, when Gloom is
     * available, force its darkness to the maximum.
     */
    private static void applyHeadcrabVisionEffects(class_1309 target, int durationTicks) {
        // Only players get the effect. Other hosts are still sunk and damaged, but not blinded.
        if (target instanceof class_1657 player) {
            player.method_6092(new class_1293(class_1294.field_5919, durationTicks, 0, false, false));
            // {@code GloomIntegration} guards the Gloom calls so a Gloom-less setup skips this.
            if (GloomIntegration.isAvailable()) {
                GloomIntegration.forceMaxGloom(player);
            }
            return;
        }
    }

    private static void pinSquidToHead(class_1477 squid, class_1309 target) {
        class_243 eye = target.method_33571();
        class_243 look = target.method_5720();
        // The squid is placed 0.35 blocks from the eye along the look vector. With eye (0, 65.6,
        // 0) looking along +Z, that gives (0, 65.6, 0.35).
        class_243 pinned = eye.method_1019(look.method_1021(SQUID_FACE_DISTANCE));
        // Flip yaw by 180° so the squid faces the host.
        float facingYaw = target.method_36454() + 180.0f;
        // The squid's own pitch is kept; only the yaw follows the host.
        squid.method_5808(pinned.field_1352, pinned.field_1351, pinned.field_1350, facingYaw, squid.method_36455());
        // Cancel any motion shoving us around.
        squid.method_18799(class_243.field_1353);
    }
}
