package ixveren.java.vessel;

import ixveren.java.ModAttachments;

import net.minecraft.class_1303;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_5819;
import net.minecraft.class_7225;

/** Holds the Vessel of the Dragon's experience points. */
public class VesselOfDragonBlockEntity extends class_2586
{
    private static final String EXPERIENCE_KEY = "Experience";

    /** Experience points a vessel placed in a jungle temple starts with. */
    private static final int TEMPLE_XP_MIN = 100;
    private static final int TEMPLE_XP_MAX = 200;

    private int experience;

    public VesselOfDragonBlockEntity(class_2338 pos, class_2680 state)
    {
        super(VesselOfDragonRegistry.VESSEL_BLOCK_ENTITY, pos, state);
    }

    /** Seeds the experience of a vessel placed in a jungle temple. */
    public void initTempleExperience(class_5819 random)
    {
        this.experience = TEMPLE_XP_MIN + random.method_43048(TEMPLE_XP_MAX - TEMPLE_XP_MIN + 1);
        this.method_5431();
    }

    /**
     * Releases the stored experience as one dragon orb, which players can't pick up until a
     * soul-sand hopper filters it (DragonOrbMarking).
     */
    public void spillExperience(class_3218 level)
    {
        if (this.experience <= 0) return;
        class_2338 pos = this.method_11016();
        class_1303 orb = new class_1303(level, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, this.experience);
        orb.setAttached(ModAttachments.DRAGON_XP_ORB, true);
        level.method_8649(orb);
        this.experience = 0;
        this.method_5431();
    }

    @Override
    protected void method_11014(class_2487 tag, class_7225.class_7874 registries)
    {
        super.method_11014(tag, registries);
        this.experience = Math.max(0, tag.method_10550(EXPERIENCE_KEY));
    }

    @Override
    protected void method_11007(class_2487 tag, class_7225.class_7874 registries)
    {
        super.method_11007(tag, registries);
        tag.method_10569(EXPERIENCE_KEY, this.experience);
    }
}
