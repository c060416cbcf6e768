/*
 * On client start, attaches an item model predicate to each tool in ToolVariants.TOOLS that
 * returns ToolVariants.variantFraction for the stack, then logs how many tools and variants were
 * covered.
 */
package ixveren.java.client.tools;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.tools.ToolVariants;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_5272;

/**
 * Registers the {@code better-than-ocelots:tool_variant} item predicate on every stone tool,
 * so the item models can switch by the stack's stone/binding variant.
 */
@Environment(EnvType.CLIENT)
public final class ToolVariantModels {

    private ToolVariantModels() {
    }

    public static final class_2960 TOOL_VARIANT =
        class_2960.method_60655("better-than-ocelots", "tool_variant");

    public static void register() {
        // The tool list is read inside this callback, so it is read when the client starts, not
        // when register() is called.
        ClientLifecycleEvents.CLIENT_STARTED.register(client -> {
            for (class_1792 tool : ToolVariants.TOOLS) {
                // The value depends only on the stack; level, entity and seed are ignored.
                class_5272.method_27879(tool, TOOL_VARIANT,
                    (stack, level, entity, seed) -> ToolVariants.variantFraction(stack));
            }

            // The variant count is stones times bindings, so three stones and two bindings would
            // log 6.
            BetterThanWolvesTilling.LOGGER.info(
                "[{}] Stone tool model variants active: {} tools x {} variants.",
                "better-than-ocelots", ToolVariants.TOOLS.size(),
                ToolVariants.STONES.size() * ToolVariants.BINDINGS.size());
        });
    }
}
