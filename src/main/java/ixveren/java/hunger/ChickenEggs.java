package ixveren.java.hunger;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1428;

import org.btwr.animageddon.data.ModDataAttachments;
import org.btwr.animageddon.data.attachments.ChickenEggAttachedData;

/**
 * Bridges Animageddon's chicken egg data to the hunger level: the egg
 * progress is reset when the chicken becomes famished.
 */
public final class ChickenEggs {

    private static Boolean available;

    private ChickenEggs() {}

    /**
     * Checked before any Animageddon type is touched, so the mod stays optional.
     */
    private static boolean isAvailable() {
        if (available == null) {
            available = FabricLoader.getInstance().isModLoaded("animageddon");
        }
        return available;
    }

    /**
     * Per-tick hook called from {@link AnimalHunger#tick}; currently does
     * nothing.
     */
    public static void tickEggState(class_1428 chicken) {
    }

    /** Reset Animageddon's egg data when the chicken becomes famished. */
    public static void cancelEgg(class_1428 chicken) {
        if (!isAvailable()) return;
        ChickenEggAttachedData data = chicken.getAttached(ModDataAttachments.CHICKEN_EGG_DATA);
        // A chicken without egg data is left as is.
        if (data != null) {
            data.resetData();
        }
    }
}
