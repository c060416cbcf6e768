package ixveren.java.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1759;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_4208;
import net.minecraft.class_5272;
import net.minecraft.class_638;
import net.minecraft.class_7391;
import net.minecraft.class_9291;
import net.minecraft.class_9334;

/**
 * Replaces the compass's {@code minecraft:angle} property with one that points at the lodestone target
 * when the stack carries a tracker, and at the world spawn otherwise.
 */
@Environment(EnvType.CLIENT)
public final class BeaconCompassOverride {
    private BeaconCompassOverride() {}

    public static void register() {
        class_5272.method_27879(class_1802.field_8251, class_2960.method_60656("angle"),
                new class_7391(BeaconCompassOverride::btwo$resolveTarget));
    }

    /** Tracked lodestone target, none for an untracked tracker, else the level's spawn point. */
    private static class_4208 btwo$resolveTarget(class_638 level, class_1799 stack, class_1297 entity) {
        // A plain compass has no tracker component and falls through to the spawn point.
        class_9291 tracker = stack.method_57824(class_9334.field_49614);
        if (tracker != null) {
            // A tracker that is not tracking, or whose target is empty, gives no target; a
            // lodestone compass never falls back to pointing at spawn.
            return tracker.comp_2403() ? tracker.comp_2402().orElse(null) : null;
        }
        // With no level there is no spawn to point at, so the compass gets no target.
        return level == null ? null : class_1759.method_43123(level);
    }
}
