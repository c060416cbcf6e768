package ixveren.java.mushroom;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.ModAttachments;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

/**
 * Eating too many raw brown mushrooms in a day makes you sick.
 *
 * Tracking: each player has an attached list of the world times (game ticks) at which they ate a raw
 * brown mushroom. Every eat records the current time and prunes anything older than
 * 24000 ticks (one in-game day); once the live list size exceeds the allowance, the player gets Hunger
 * III for {@value #HUNGER_DURATION_TICKS} ticks (1 minute).
 *
 * Only raw brown mushrooms count; every other food is ignored.
 */
public final class RawMushroomSickness {

    /** One in-game day. */
    public static final long WINDOW_TICKS = 24000L;
    /** More than this many raw brown mushrooms inside {@link #WINDOW_TICKS} -> Hunger III. */
    public static final int ALLOWANCE = 16;
    private static final int HUNGER_DURATION_TICKS = 1200; // 1 minute
    private static final int HUNGER_AMPLIFIER = 2; // Hunger III

    private RawMushroomSickness() {}

    /** Called when a player has eaten a food item. */
    public static void onFoodEaten(class_1657 player, class_1799 stack) {
        if (!stack.method_31574(class_1802.field_17516)) return;

        // Game ticks of the world the player is in at this moment.
        long now = player.method_37908().method_8510();
        long cutoff = now - WINDOW_TICKS;

        // The stored list is immutable (written with List.copyOf, or List.of() if absent), so edit
        // a copy.
        List<Long> eaten = new ArrayList<>(player.getAttachedOrElse(ModAttachments.RAW_MUSHROOMS_EATEN, List.of()));
        // An entry exactly 24000 ticks old is dropped: at now 30000 the cutoff is 6000, so 6000
        // goes and 6001 stays.
        eaten.removeIf(time -> time <= cutoff);
        eaten.add(now);
        // Saved before the threshold check, so every eat is counted even when no effect follows.
        player.setAttached(ModAttachments.RAW_MUSHROOMS_EATEN, List.copyOf(eaten));

        // The 17th eat in the window is the first to trigger, and each later one applies the
        // effect again.
        if (eaten.size() <= ALLOWANCE) return;

        player.method_6092(new class_1293(class_1294.field_5903, HUNGER_DURATION_TICKS, HUNGER_AMPLIFIER));
        BetterThanWolvesTilling.LOGGER.debug("[{}] {} has eaten {} raw brown mushrooms within {} ticks - Hunger III applied.",
            "better-than-ocelots", player.method_5477().getString(), eaten.size(), WINDOW_TICKS);
    }
}
