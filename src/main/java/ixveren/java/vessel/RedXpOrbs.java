package ixveren.java.vessel;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.ModAttachments;

import net.minecraft.class_1303;

/**
 * Red orbs: experience orbs marked in {@code better-than-ocelots:red_xp_orb}, which is
 * synced so the client renders them red (ExperienceOrbRendererMixin). They can't be
 * picked up, never merge and skip the orb's periodic update (ExperienceOrbRedMixin).
 */
public final class RedXpOrbs
{
    private RedXpOrbs() {}

    public static void register()
    {
        BetterThanWolvesTilling.LOGGER.info(
            "[{}] Red orbs: marked orbs stay put, never merge, can't be picked up and render red.",
            "better-than-ocelots");
    }

    /** Reads the synced mark, so it answers the same on the client. */
    public static boolean isRedOrb(class_1303 orb)
    {
        return orb != null && Boolean.TRUE.equals(orb.getAttachedOrElse(ModAttachments.RED_XP_ORB, Boolean.FALSE));
    }
}
