package ixveren.java.client.scute;

import ixveren.java.scute.ScuteContent;
import ixveren.java.soulcatcher.SoulCatcher;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_437;
import net.minecraft.class_5250;

/**
 * Client-only tooltip lines for the soul catcher and the {@link ScuteContent} turtle shield.
 * Without shift held only a grey hint is shown; with shift the full description lines.
 */
@Environment(EnvType.CLIENT)
public final class ScuteTooltips {

    /**
     * This is the translation key of the hint. Its rendered text is also what the duplicate check
     * compares.
     */
    private static final String SHIFT = "tooltip.better-than-ocelots.scute_shift";

    private ScuteTooltips() {
    }

    public static void register() {
        ItemTooltipCallback.EVENT.register((stack, context, type, lines) -> {
            // The array is empty for every other item, so their tooltips are left untouched.
            String[] keys = keysFor(stack);
            if (keys.length == 0) {
                return;
            }

            if (!class_437.method_25442()) {
                // Shift not held: only the grey shift hint.
                class_5250 hint = class_2561.method_43471(SHIFT);
                // Skip the hint if an identical line is already present.
                String text = hint.getString();
                // Lines are compared by rendered text, not by key, so any line with the same text
                // blocks the hint.
                if (lines.stream().noneMatch(line -> line.getString().equals(text))) {
                    lines.add(hint.method_27692(class_124.field_1080));
                }
                return;
            }

            // With shift held, every description line is added in keysFor order, and the hint is
            // left out.
            for (String key : keys) {
                lines.add(class_2561.method_43471(key).method_27692(class_124.field_1080));
            }
        });
    }

    /**
     * The order in each array is the order the lines appear. The turtle shield gets two lines.
     */
    private static String[] keysFor(class_1799 stack) {
        if (stack.method_31574(SoulCatcher.ITEM)) {
            return new String[]{ "tooltip.better-than-ocelots.soul_catcher" };
        }
        if (stack.method_31574(ScuteContent.TURTLE_SHIELD)) {
            return new String[]{
                "tooltip.better-than-ocelots.turtle_shield",
                "tooltip.better-than-ocelots.turtle_shield_attack"
            };
        }
        // A new empty array is made on each call. Callers only check its length.
        return new String[0];
    }
}
