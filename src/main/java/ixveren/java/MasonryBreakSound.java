package ixveren.java;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;

/**
 * Plays the zombie door-break sound when a player breaks a block in the
 * {@link #ZOMBIE_DOOR_BREAK_SOUND} tag.
 */
public final class MasonryBreakSound {
    private MasonryBreakSound() {
    }

    /**
     * Blocks that play the zombie door-break sound when a player breaks them.
     */
    public static final net.minecraft.class_6862<net.minecraft.class_2248> ZOMBIE_DOOR_BREAK_SOUND =
            net.minecraft.class_6862.method_40092(net.minecraft.class_7924.field_41254,
                    ixveren.java.BetterThanWolvesTilling.id("zombie_door_break_sound"));

    private static final float PITCH = 0.5F;
    private static final float VOLUME = 1F;

    public static void register() {
        PlayerBlockBreakEvents.AFTER.register((level, player, pos, state, blockEntity) -> {
            // The world check comes first, so the tag test below runs on the server side only.
            if (level.method_8608()) {
                // Played by the server only; it reaches the clients from there.
                return;
            }
            // A null state plays nothing.
            if (state == null || !state.method_26164(ZOMBIE_DOOR_BREAK_SOUND)) {
                return;
            }
            // The +0.5 offsets centre the sound in the block: a block at (10, 64, -3) plays at
            // (10.5, 64.5, -2.5).
            level.method_43128(null, pos.method_10263() + 0.5D, pos.method_10264() + 0.5D, pos.method_10260() + 0.5D,
                    net.minecraft.class_3417.field_14742, net.minecraft.class_3419.field_15245, VOLUME, PITCH);
        });
    }
}
