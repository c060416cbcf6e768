/*
 * On the server, after a player breaks a hemp block that sits on another hemp block, the lower
 * block is broken too. This does not happen when the main-hand item counts as shears: the vanilla
 * shears item or anything in the c:tools/shear tag.
 */
package ixveren.java;

import com.bwt.blocks.HempCropBlock;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

public final class HempShearHarvest {
    private HempShearHarvest() {}

    private static final class_6862<class_1792> SHEARS =
            class_6862.method_40092(class_7924.field_41197,
                    class_2960.method_60655("c", "tools/shear"));

    public static void register() {
        PlayerBlockBreakEvents.AFTER.register((level, player, pos, state, blockEntity) -> {
            // Runs only on the server side; client-side breaks return at once.
            if (level.method_8608()) return;
            if (!(state.method_26204() instanceof HempCropBlock)) return;

            class_2338 below = pos.method_10074();
            // A lone hemp block, or the bottom one, breaks alone.
            if (!(level.method_8320(below).method_26204() instanceof HempCropBlock)) return;

            // Breaking the top half without shears also breaks the stalk below.
            if (isShears(player.method_6047())) return;

            // The drop flag is !player.method_7337(), and the player is passed as the breaker of
            // the lower block.
            level.method_8651(below, !player.method_7337(), player);
        });
    }

    public static boolean isShears(class_1799 stack) {
        // An empty stack never counts as shears, even if a tag test would match.
        return !stack.method_7960()
                && (stack.method_31574(class_1802.field_8868) || stack.method_31573(SHEARS));
    }
}
