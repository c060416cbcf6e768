package ixveren.java.client.fuel;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.blastfurnace.BlastFurnaceFuel;
import ixveren.java.fuel.FuelValues;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2609;
import net.minecraft.class_437;

/**
 * Appends burn-time tooltip lines to fuel items. One line per unit that
 * accepts fuel (campfire, oven, blast furnace), each only when the item
 * has a non-zero burn time there. Without shift held, a single hint line
 * is shown instead.
 */
@Environment(EnvType.CLIENT)
public final class FuelTooltip {
    private FuelTooltip() {
    }

    public static void register() {
        // The vanilla times are recorded before rebuild runs, once, when the client has started.
        ClientLifecycleEvents.CLIENT_STARTED.register(client -> {
            // Snapshot the vanilla burn times, then build this mod's tables.
            FuelValues.rememberOriginal(class_2609.method_11196());
            FuelValues.rebuild();
        });

        ItemTooltipCallback.EVENT.register((stack, context, type, lines) -> {
            int campfire = FuelValues.campfireTicks(stack);
            int oven = FuelValues.ovenTicks(stack);
            int blastFurnace = BlastFurnaceFuel.burnTicks(stack);
            // An item with no positive time anywhere gets no lines, not even the shift hint.
            if (campfire <= 0 && oven <= 0 && blastFurnace <= 0) {
                return;
            }

            // Without shift the hint replaces all burn-time lines.
            if (!class_437.method_25442()) {
                lines.add(class_2561.method_43471("tooltip.better-than-ocelots.fuel_shift")
                        .method_27692(class_124.field_1080));
                return;
            }

            if (campfire > 0) {
                lines.add(class_2561.method_43469("tooltip.better-than-ocelots.fuel_campfire", format(campfire))
                        .method_27692(class_124.field_1065));
            }
            if (oven > 0) {
                lines.add(class_2561.method_43469("tooltip.better-than-ocelots.fuel_oven", format(oven))
                        .method_27692(class_124.field_1065));
            }
            if (blastFurnace > 0) {
                lines.add(class_2561.method_43469("tooltip.better-than-ocelots.fuel_blast_furnace", format(blastFurnace))
                        .method_27692(class_124.field_1065));
            }
        });

        BetterThanWolvesTilling.LOGGER.info("[{}] Fuel burn-time tooltips registered (hold shift).",
                "better-than-ocelots");
    }

    /**
     * Formats a tick count as {@code m:ss}, rounded to the nearest second.
     */
    private static String format(int ticks) {
        // 1610 ticks is 80.5 s, which rounds to 81 and shows "1:21". Under 10 ticks shows "0:00",
        // and minutes are not capped: 72000 ticks shows "60:00".
        int totalSeconds = Math.round(ticks / 20.0F);
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;
        return String.format("%d:%02d", minutes, seconds);
    }
}
