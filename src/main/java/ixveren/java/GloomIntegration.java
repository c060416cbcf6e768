/*
 * Bridges to the in_the_gloom mod. It checks once whether the mod is loaded and can force a
 * player's gloom data to stage 3.
 */
package ixveren.java;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1657;

import org.btwr.in_the_gloom.data.ModDataAttachments;
import org.btwr.in_the_gloom.data.PlayerGloomData;

public final class GloomIntegration {
    private GloomIntegration() {}

    private static final String MOD_ID = "in_the_gloom";
    private static final int MAX_GLOOM_STAGE = 3;

    /**
     * Null means the loader has not been asked yet; after the first call it holds the cached
     * answer.
     */
    private static Boolean available = null;

    public static boolean isAvailable() {
        if (available == null) {
            available = FabricLoader.getInstance().isModLoaded(MOD_ID);
        }
        return available;
    }

    /**
     * Does not check isAvailable itself. It creates the attachment if missing, then replaces it
     * with stage 3 and 0 in the third field, keeping the previous level and the FOV multiplier.
     */
    public static void forceMaxGloom(class_1657 player) {
        PlayerGloomData current = player.getAttachedOrCreate(ModDataAttachments.PLAYER_GLOOM);
        PlayerGloomData forced = new PlayerGloomData(
                MAX_GLOOM_STAGE,
                current.getPreviousGloomLevel(),
                0,
                current.getCurrentGloomFOVMultiplier()
        );
        player.setAttached(ModDataAttachments.PLAYER_GLOOM, forced);
    }
}
