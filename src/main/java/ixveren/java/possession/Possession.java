/*
 * Tracks which creatures are possessed and starts possession. A possessed entity carries two
 * attachments: the POSSESSED flag and a POSSESSION_TIMER countdown, which PossessionSymptoms
 * decrements until the spirit manifests. possess and possessDirect share the same eligibility
 * checks and both end in possessNow; only possess first lets a nearby soul catcher absorb the
 * spirit. releaseSpirit looks for eligible living entities around a position and calls possess on
 * each until the host cap is met.
 */
package ixveren.java.possession;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.ModAttachments;
import ixveren.java.soulcatcher.SoulCatcher;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1420;
import net.minecraft.class_1429;
import net.minecraft.class_1480;
import net.minecraft.class_1646;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3989;
import net.minecraft.class_7298;

public final class Possession {
    /**
     * Default search radius in blocks, used by the death, block-break and wolf triggers when they
     * call releaseSpirit.
     */
    public static final double RANGE = 16.0;

    public static final double SOUL_URN_MISS_RANGE = 4.0;

    /**
     * Bounds of the manifest delay in ticks at 20 per second: 600 up to 1800.
     */
    private static final int MANIFEST_MIN_TICKS = 30 * 20;

    private static final int MANIFEST_MAX_TICKS = 90 * 20;

    private Possession() {}

    public static boolean canBePossessed(class_1297 entity) {
        // Players, and any entity for which method_5805 is false, are rejected before the six type
        // checks.
        if (entity instanceof class_1657 || !entity.method_5805()) {
            return false;
        }
        return entity instanceof class_1429
                || entity instanceof class_1480
                || entity instanceof class_1646
                || entity instanceof class_1420
                || entity instanceof class_3989
                || entity instanceof class_7298;
    }

    public static boolean isPossessed(class_1297 entity) {
        // An entity without the attachment counts as not possessed.
        return entity != null && Boolean.TRUE.equals(
                entity.getAttachedOrElse(ModAttachments.POSSESSED, Boolean.FALSE));
    }

    public static int manifestTicks(class_1297 entity) {
        // Returns 0 when no timer was ever set.
        return entity.getAttachedOrElse(ModAttachments.POSSESSION_TIMER, 0);
    }

    public static void setManifestTicks(class_1297 entity, int ticks) {
        entity.setAttached(ModAttachments.POSSESSION_TIMER, ticks);
    }

    public static boolean possess(class_1297 entity) {
        if (!canBePossessed(entity) || isPossessed(entity)) {
            return false;
        }

        // A nearby soul catcher swallows the spirit before it can take the host.
        if (entity.method_37908() instanceof class_3218 server && SoulCatcher.absorb(server, entity.method_24515())) {
            return false;
        }

        return possessNow(entity);
    }

    public static boolean possessDirect(class_1297 entity) {
        if (!canBePossessed(entity) || isPossessed(entity)) {
            return false;
        }
        return possessNow(entity);
    }

    private static boolean possessNow(class_1297 entity) {
        entity.setAttached(ModAttachments.POSSESSED, Boolean.TRUE);
        // method_43048(1201) gives 0 to 1200, so the delay lands between 600 and 1800 ticks
        // inclusive.
        setManifestTicks(entity, MANIFEST_MIN_TICKS + entity.method_59922().method_43048(
                MANIFEST_MAX_TICKS - MANIFEST_MIN_TICKS + 1));
        entity.method_37908().method_8396(null, entity.method_24515(),
                class_3417.field_14958, class_3419.field_15251, 1.0F, 0.6F);
        return true;
    }

    public static int releaseSpirit(class_1937 level, class_2338 pos, double range) {
        return releaseSpirit(level, pos, range, Integer.MAX_VALUE);
    }

    public static int releaseSpirit(class_1937 level, class_2338 pos, double range, int maxHosts) {
        // Nothing is possessed on the client or when maxHosts is zero or negative; both cases
        // return 0.
        if (level.method_8608() || maxHosts <= 0) {
            return 0;
        }

        // The box is the single block at pos grown by range on every side, so a range of 16 covers
        // a 33-block cube.
        class_238 box = new class_238(pos).method_1014(range);
        List<class_1309> nearby = level.method_8390(class_1309.class, box, Possession::canBePossessed);

        int infected = 0;
        for (class_1309 host : nearby) {
            if (infected >= maxHosts) {
                break;
            }
            // Candidates that possess rejects, such as one saved by a soul catcher, do not count
            // toward maxHosts.
            if (possess(host)) {
                infected++;
            }
        }

        if (infected > 0) {
            BetterThanWolvesTilling.LOGGER.debug("[{}] A released spirit possessed {} creature(s) at {}.",
                    "better-than-ocelots", infected, pos);
        }
        return infected;
    }
}
