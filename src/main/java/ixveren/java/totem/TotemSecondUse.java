package ixveren.java.totem;

import ixveren.java.BetterThanWolvesTilling;

import com.mojang.serialization.Codec;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2378;
import net.minecraft.class_7923;
import net.minecraft.class_9135;
import net.minecraft.class_9331;

/**
 * <p>Lets a Totem of Undying save its owner a second time: a totem that has already
 * saved someone once is marked as spent with a data component registered under this
 * mod's namespace.</p>
 */
public final class TotemSecondUse {

    /** Present (and {@code true}) on a totem that has already saved its owner once. */
    public static class_9331<Boolean> TOTEM_USED;

    private TotemSecondUse() {}

    /** Register the spent-totem component. */
    public static void register() {
        // The codec saves the flag with the item stack, and the stream codec sends it to clients.
        TOTEM_USED = class_2378.method_10230(class_7923.field_49658,
                BetterThanWolvesTilling.id("totem_used"),
                class_9331.<Boolean>method_57873()
                        .method_57881(Codec.BOOL)
                        .method_57882(class_9135.field_48547)
                        .method_57880());
        BetterThanWolvesTilling.LOGGER.info(
                "[{}] Totems of Undying now save twice - the second time from a spent totem.",
                "better-than-ocelots");
    }

    /** {@code true} if this stack is a totem that has already spent its one save. */
    public static boolean isSpent(class_1799 stack) {
        // TOTEM_USED is null until register() runs, so before then no totem counts as spent. A
        // missing component and an explicit false both read as not spent.
        return TOTEM_USED != null && Boolean.TRUE.equals(stack.method_57824(TOTEM_USED));
    }

    /** A fresh totem already marked as spent. */
    public static class_1799 spentTotem() {
        class_1799 stack = new class_1799(class_1802.field_8288);
        // If register() has not run, this returns a plain, unmarked totem.
        if (TOTEM_USED != null) {
            stack.method_57379(TOTEM_USED, Boolean.TRUE);
        }
        return stack;
    }
}
