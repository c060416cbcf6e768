package ixveren.java.reef;

import ixveren.java.ModAttachments;

import net.minecraft.class_1297;
import net.minecraft.class_1308;

/** Reef guides: mobs that hold a {@link ReefTarget} in the {@code reef_guide} attachment. */
public final class ReefGuide {
    private ReefGuide() {}

    /** True while the entity is a mob leading to a reef. */
    public static boolean isGuiding(class_1297 entity) {
        return entity instanceof class_1308 && entity.hasAttached(ModAttachments.REEF_GUIDE);
    }
}
