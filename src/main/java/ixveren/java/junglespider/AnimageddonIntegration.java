package ixveren.java.junglespider;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1297;

import org.btwr.animageddon.entity.JungleSpiderEntity;

/**
 * Soft-dependency gate for the Animageddon mod. Callers check {@link #isAvailable()} before
 * touching any Animageddon type.
 */
public final class AnimageddonIntegration {

    /** Animageddon's Fabric mod id. */
    private static final String MOD_ID = "animageddon";

    private AnimageddonIntegration() {}

    /**
     * Null means the loader has not been asked yet. The first isAvailable() call caches the
     * answer.
     */
    private static Boolean available = null;

    public static boolean isAvailable() {
        if (available == null) {
            available = FabricLoader.getInstance().isModLoaded(MOD_ID);
        }
        return available;
    }

    /** Whether the entity is Animageddon's Jungle Spider (false when the mod is absent). */
    public static boolean isJungleSpider(class_1297 entity) {
        // The short-circuit stops the instanceof from running when Animageddon is absent.
        return isAvailable() && entity instanceof JungleSpiderEntity;
    }
}
