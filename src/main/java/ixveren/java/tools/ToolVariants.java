/*
 * Tracks which small stone and binding made a stone tool, as a "stone|binding" string in the
 * registered MADE_OF data component. key builds that string for known ids, and variantOf reads it
 * back into a number from 1 to variantCount(), with 0 meaning unknown. variantFraction scales that
 * number into 0..1, and fileName builds names from the short STONE_KEYS and BINDING_KEYS. register
 * must run before variantOf can see any stored value.
 */
package ixveren.java.tools;

import ixveren.java.BetterThanWolvesTilling;

import com.mojang.serialization.Codec;

import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_9135;
import net.minecraft.class_9331;

public final class ToolVariants {
    private ToolVariants() {}

    /* Order matters: variantOf() numbers the variants by list index. */
    public static final List<String> STONES = List.of(
        "tough_environment:small_stone",
        "tough_environment:small_stone_1",
        "tough_environment:small_stone_2",
        "tough_environment:shard_granite",
        "tough_environment:shard_andesite",
        "tough_environment:shard_diorite",
        "better-than-ocelots:blackstone_small_stone",
        "better-than-ocelots:end_stone_small_stone",
        "better-than-ocelots:calcite_small_stone",
        "better-than-ocelots:basalt_small_stone"
    );

    /* Order matters: variantOf() numbers the variants by list index. */
    public static final List<String> BINDINGS = List.of(
        "btwknitting:sinew",
        "minecraft:string",
        "bwt:hemp_fiber"
    );

    /**
     * Index-aligned with STONES, so entry i is the short name for stone i; fileName depends on
     * both lists having the same order and length.
     */
    public static final List<String> STONE_KEYS =
        List.of("stone", "tuff", "deepslate", "granite", "andesite", "diorite", "blackstone", "end_stone", "calcite", "basalt");
    /**
     * Index-aligned with BINDINGS in the same way.
     */
    public static final List<String> BINDING_KEYS = List.of("sinew", "string", "hemp");

    public static final List<class_1792> TOOLS = List.of(
        class_1802.field_8387,
        class_1802.field_8062,
        class_1802.field_8776
    );

    /**
     * Null before register; variantOf then returns 0 for every stack.
     */
    public static class_9331<String> MADE_OF;

    public static void register() {
        // Registered with a string codec for saving and a string packet codec for syncing.
        MADE_OF = class_2378.method_10230(
            class_7923.field_49658,
            class_2960.method_60655("better-than-ocelots", "made_of"),
            class_9331.<String>method_57873()
                .method_57881(Codec.STRING)
                .method_57882(class_9135.field_48554)
                .method_57880());
        BetterThanWolvesTilling.LOGGER.info(
            "[{}] Stone tools will remember which of {} small stones and which of {} bindings made them ({} variants per tool).",
            "better-than-ocelots",
            STONES.size(),
            BINDINGS.size(),
            STONES.size() * BINDINGS.size());
    }

    /**
     * 10 stones times 3 bindings gives 30.
     */
    public static int variantCount() {
        return STONES.size() * BINDINGS.size();
    }

    /**
     * Returns null for an unknown or null id, so only the stored pairs variantOf can decode are
     * ever built.
     */
    public static String key(String stoneId, String bindingId) {
        if (stoneId == null || bindingId == null) return null;
        if (!STONES.contains(stoneId) || !BINDINGS.contains(bindingId)) return null;
        return stoneId + "|" + bindingId;
    }

    /* 0 = no known stone/binding pair; otherwise the pair's 1-based index. */
    public static int variantOf(class_1799 stack) {
        if (stack == null || MADE_OF == null) return 0;
        String made = stack.method_57824(MADE_OF);
        if (made == null) return 0;
        // The first '|' splits the value, so a string without one, or with an id missing from the
        // lists, decodes to 0.
        int bar = made.indexOf('|');
        if (bar < 0) return 0;
        int stone = STONES.indexOf(made.substring(0, bar));
        int binding = BINDINGS.indexOf(made.substring(bar + 1));
        // For "better-than-ocelots:calcite_small_stone|bwt:hemp_fiber", the stone is at index 8
        // and the binding at index 2, so the result is 1 + 8 * 3 + 2 = 27.
        return stone < 0 || binding < 0 ? 0 : 1 + stone * BINDINGS.size() + binding;
    }

    /* variantOf() as a fraction of variantCount(). */
    public static float variantFraction(class_1799 stack) {
        // 27 of 30 gives 0.9; an unknown stack gives 0.
        return variantOf(stack) / (float) variantCount();
    }

    public static String fileName(class_1792 tool, int stoneIndex, int bindingIndex) {
        String toolName = class_7923.field_41178.method_10221(tool).method_12832();
        // Indices outside the key lists make List.get throw; stone 0 with binding 1 appends
        // "_stone_string" to the tool's registry path.
        return toolName + "_" + STONE_KEYS.get(stoneIndex) + "_" + BINDING_KEYS.get(bindingIndex);
    }
}
