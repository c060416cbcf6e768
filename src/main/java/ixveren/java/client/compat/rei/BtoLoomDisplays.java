/*
 * Scans the item registry class_7923.field_41178 and adds one Loom display for each item that
 * LoomMachine accepts, then returns how many displays were added.
 */
package ixveren.java.client.compat.rei;

import ixveren.java.loom.LoomMachine;

import java.util.List;

import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;
import me.shedaniel.rei.api.common.entry.EntryIngredient;
import me.shedaniel.rei.api.common.util.EntryStacks;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_7923;

/**
 * Loom displays: every registered item is checked against {@link LoomMachine}
 * for a batch size and result, so the outputs match what the machine produces.
 */
@Environment(EnvType.CLIENT)
final class BtoLoomDisplays {
    private BtoLoomDisplays() {}

    static int registerAll(DisplayRegistry displays) {
        int added = 0;
        for (class_1792 item : class_7923.field_41178) {
            // A one-item class_1799 is used only to ask for the batch size; zero or less means the
            // loom does not take this item.
            int batch = LoomMachine.batchSizeFor(new class_1799(item));
            if (batch <= 0) {
                continue;
            }
            // The result is asked for with the full batch count, so the display shows the amount
            // used per run. A result for which method_7960 is true skips the item.
            class_1799 input = new class_1799(item, batch);
            class_1799 result = LoomMachine.resultFor(input);
            if (result.method_7960()) {
                continue;
            }
            displays.add(new BtoRecipeDisplay(BtoCategories.LOOM,
                    List.of(EntryIngredient.of(EntryStacks.of(input))),
                    List.of(EntryIngredient.of(EntryStacks.of(result)))));
            added++;
        }
        return added;
    }
}
