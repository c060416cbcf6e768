/*
 * Listens for finished player block breaks on the server. When a non-creative player breaks mud, a
 * Loose Mud slab or a block in either loosen tag, and their main-hand item is not in the shovel
 * tag, vanilla mud directly above is swapped for Loose Mud. The tag constants and the two
 * predicates all feed that one listener. It reads MudContent.MUD_LOOSE only when an event fires,
 * so MudContent.register must have assigned it before any block is broken.
 */
package ixveren.java.mud;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

/**
 * When a survival player breaks mud or a tagged soil block without a shovel
 * that harvests full blocks, mud directly above the broken block turns into
 * Loose Mud. Breaking Loose Mud itself does not trigger this.
 */
public final class MudCollapse {

    private MudCollapse() {
    }

    /**
     * Item tag in the shared c namespace; a main-hand item in it counts as the right tool and
     * prevents the collapse.
     */
    private static final class_6862<class_1792> SHOVELS_HARVEST_FULL_BLOCK = class_6862.method_40092(
            class_7924.field_41197,
            class_2960.method_60655("c", "shovels_harvest_full_block"));
    /**
     * Block tags that widen the soil check beyond mud and the Loose Mud slab; the full-block and
     * slab tags are tested alike.
     */
    private static final class_6862<class_2248> LOOSEN_ON_IMPROPER_BREAK = class_6862.method_40092(
            class_7924.field_41254,
            class_2960.method_60655("c", "loosen_on_improper_break"));
    private static final class_6862<class_2248> LOOSEN_ON_IMPROPER_BREAK_SLABS = class_6862.method_40092(
            class_7924.field_41254,
            class_2960.method_60655("c", "loosen_on_improper_break_slabs"));

    public static void register() {
        PlayerBlockBreakEvents.AFTER.register((level, player, pos, state, blockEntity) -> {
            // Only the server changes the world here, and a broken full Loose Mud block is skipped
            // even if a tag lists it.
            if (level.method_8608() || !isSoil(state) || state.method_27852(MudContent.MUD_LOOSE)) {
                return;
            }

            // Creative players never cause a collapse, whatever they hold.
            if (!player.method_7337() && !isProperShovel(player.method_6047())) {
                collapseAbove(level, pos);
            }
        });
    }

    private static void collapseAbove(class_1937 level, class_2338 pos) {
        class_2338 above = pos.method_10084();

        // Only vanilla mud exactly one block up is converted; mud further up stays as it is.
        if (level.method_8320(above).method_27852(class_2246.field_37576)) {
            level.method_8501(above, MudContent.MUD_LOOSE.method_9564());
        }
    }

    private static boolean isSoil(class_2680 state) {
        return state.method_27852(class_2246.field_37576)
                || state.method_27852(MudContent.SLAB_MUD_LOOSE)
                || state.method_26164(LOOSEN_ON_IMPROPER_BREAK)
                || state.method_26164(LOOSEN_ON_IMPROPER_BREAK_SLABS);
    }

    private static boolean isProperShovel(class_1799 tool) {
        // An empty hand fails before the tag is even tested.
        return !tool.method_7960() && tool.method_31573(SHOVELS_HARVEST_FULL_BLOCK);
    }
}
