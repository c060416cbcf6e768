package ixveren.java.vessel;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.ModAttachments;

import net.minecraft.class_1303;

/**
 * Dragon orbs: experience orbs marked in {@code better-than-ocelots:dragon_xp_orb}.
 * Players can't pick them up (ExperienceOrbPickupMixin) until a hopper with soul sand
 * in its first slot filters the mark off (HopperSoulSandFilterMixin).
 */
public final class DragonOrbMarking
{
    private DragonOrbMarking() {}

    public static void register()
    {
        BetterThanWolvesTilling.LOGGER.info(
            "[{}] Dragon orbs: marked orbs can't be picked up until a soul-sand hopper filters them.",
            "better-than-ocelots");
    }

    public static boolean isDragonOrb(class_1303 orb)
    {
        return orb != null && Boolean.TRUE.equals(orb.getAttachedOrElse(ModAttachments.DRAGON_XP_ORB, Boolean.FALSE));
    }

    public static void clearDragonOrb(class_1303 orb)
    {
        orb.removeAttached(ModAttachments.DRAGON_XP_ORB);
    }
}
