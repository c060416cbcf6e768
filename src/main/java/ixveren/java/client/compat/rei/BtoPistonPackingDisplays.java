/*
 * Turns a fixed list of Rule entries into Piston Packing displays, each showing a stack of count
 * input items beside one output block. registerAll builds a display for each rule through
 * buildDisplay, which resolves both ids against the item and block registries and returns null
 * when either is missing. It then logs how many rules produced a display. Displays are added in
 * list order.
 */
package ixveren.java.client.compat.rei;

import ixveren.java.BetterThanWolvesTilling;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;
import me.shedaniel.rei.api.common.entry.EntryIngredient;
import me.shedaniel.rei.api.common.util.EntryIngredients;
import me.shedaniel.rei.api.common.util.EntryStacks;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Piston Packing displays from a fixed rule table.
 *
 * Inputs and outputs resolve at call time, and rules with an unresolvable
 * input item or output block are skipped, so rules for mods that are not
 * installed drop out.
 */
@Environment(EnvType.CLIENT)
final class BtoPistonPackingDisplays {
    private BtoPistonPackingDisplays() {}

    @Environment(EnvType.CLIENT)
    private record Rule(String inputId, int count, String outputBlockId) {}

    /**
     * These two rules are named constants and are also placed in RULES at their listed positions.
     */
    private static final Rule PACKED_DIRT_RULE = new Rule("tough_environment:dirt_loose", 2, "tough_environment:dirt_packed");
    private static final Rule CONDENSED_BONE_RULE = new Rule("minecraft:bone", 9, "btwither:condensed_bone");

    /**
     * Rules that resolve are shown in this order. Several rules may share an output block, such as
     * minecraft:clay from pile_clay (18) and from clay_ball (9), and each gives a separate
     * display.
     */
    private static final List<Rule> RULES = List.of(
        CONDENSED_BONE_RULE,
        new Rule("btwr:creeper_oysters", 16, "btwr:creeper_oyster_block"),
        new Rule("bwt:dung", 9, "bwt:dung_block"),
        new Rule("bwt:soap", 9, "bwt:soap_block"),
        new Rule("tough_environment:pile_dirt", 8, "minecraft:dirt"),
        new Rule("tough_environment:pile_gravel", 8, "minecraft:gravel"),
        new Rule("minecraft:brick", 8, "tough_environment:bricks_loose"),
        new Rule("minecraft:nether_brick", 8, "tough_environment:nether_bricks_loose"),
        PACKED_DIRT_RULE,
        new Rule("tough_environment:pile_sand", 8, "minecraft:sand"),
        new Rule("tough_environment:stone_brick", 4, "tough_environment:stone_bricks_loose"),
        new Rule("minecraft:sand", 2, "minecraft:sandstone"),
        new Rule("minecraft:raw_iron", 9, "minecraft:raw_iron_block"),
        new Rule("minecraft:raw_gold", 9, "minecraft:raw_gold_block"),
        new Rule("minecraft:raw_copper", 9, "minecraft:raw_copper_block"),
        new Rule("minecraft:flint", 9, "btwr:flint_block"),
        new Rule("tough_environment:small_stone", 8, "tough_environment:cobblestone_loose"),
        new Rule("tough_environment:small_stone_1", 8, "tough_environment:tuff_loose"),
        new Rule("tough_environment:small_stone_2", 8, "tough_environment:cobbled_deepslate_loose"),
        new Rule("tough_environment:pile_clay", 18, "minecraft:clay"),
        new Rule("minecraft:clay_ball", 9, "minecraft:clay"),
        new Rule("minecraft:spider_eye", 16, "btwr:spider_eye_block"),
        new Rule("minecraft:rotten_flesh", 9, "better-than-ocelots:block_of_flesh"),
        new Rule("minecraft:ender_pearl", 9, "better-than-ocelots:ender_block")
    );

    static void registerAll(DisplayRegistry displays) {
        int registered = 0;
        for (Rule rule : RULES) {
            BtoRecipeDisplay display = buildDisplay(rule);
            if (display == null) {
                continue;
            }
            displays.add(display);
            registered++;
        }
        // The log reports registered displays against all rules, for example "20/24" when four
        // rules had a missing item or block.
        BetterThanWolvesTilling.LOGGER.info(
            "[better-than-ocelots] Piston Packing REI displays registered: {}/{}",
            registered, RULES.size());
    }

    private static BtoRecipeDisplay buildDisplay(Rule rule) {
        class_1792 inputItem = resolveItem(rule.inputId());
        class_2248 outputBlock = resolveBlock(rule.outputBlockId());
        if (inputItem == null || outputBlock == null) {
            return null;
        }

        List<EntryIngredient> inputs = new ArrayList<>();
        // The input stack carries the rule's count, such as 9 for minecraft:bone, so the whole
        // batch is shown. The output stack is built without a count.
        class_1799 inputStack = new class_1799(inputItem, rule.count());
        inputs.add(EntryIngredients.of(inputStack));

        List<EntryIngredient> outputs = new ArrayList<>();
        outputs.add(EntryIngredient.of(EntryStacks.of(new class_1799(outputBlock))));

        return new BtoRecipeDisplay(BtoCategories.PISTON_PACKING, inputs, outputs);
    }

    private static class_1792 resolveItem(String namespacedId) {
        class_2960 rl = toResourceLocation(namespacedId);
        if (rl == null) return null;
        class_1792 item = class_7923.field_41178.method_10223(rl);
        // A lookup that returns class_1802.field_8162 is treated as unresolved and becomes null,
        // which makes buildDisplay skip the rule. resolveBlock does the same with
        // class_2246.field_10124.
        return item == class_1802.field_8162 ? null : item;
    }

    private static class_2248 resolveBlock(String namespacedId) {
        class_2960 rl = toResourceLocation(namespacedId);
        if (rl == null) return null;
        class_2248 block = class_7923.field_41175.method_10223(rl);
        return block == class_2246.field_10124 ? null : block;
    }

    private static class_2960 toResourceLocation(String namespacedId) {
        // Splits at the first colon, so "bwt:dung" gives namespace "bwt" and path "dung". An id
        // with no colon yields null, and the rule is skipped.
        int colon = namespacedId.indexOf(':');
        if (colon < 0) return null;
        return class_2960.method_60655(
            namespacedId.substring(0, colon),
            namespacedId.substring(colon + 1));
    }
}
