package ixveren.java.client.compat.rei;

import ixveren.java.ArcaneScrolls;
import ixveren.java.lectern.EmptyScroll;
import ixveren.java.lectern.QuillAndInk;
import ixveren.java.villager.BtwVillagerLogic;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;
import me.shedaniel.rei.api.common.entry.EntryIngredient;
import me.shedaniel.rei.api.common.util.EntryStacks;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

/**
 * Scribing displays: one copy recipe per catalogued scroll - the scroll, an empty scroll, the quill
 * and ink and one binding item produce two of that scroll.
 */
@Environment(EnvType.CLIENT)
final class BtoScrollCopyDisplays {

    private BtoScrollCopyDisplays() {
    }

    /**
     * One display per catalogued scroll. Returns the recipes added (0 when the empty scroll or the
     * quill and ink is missing).
     */
    static int registerAll(DisplayRegistry displays) {
        // Both items are needed for every recipe. Without either, nothing is registered.
        if (EmptyScroll.EMPTY_SCROLL == null || QuillAndInk.QUILL_AND_INK == null) {
            return 0;
        }
        // One binding cell stands for either binding item.
        List<class_1799> bindings = new ArrayList<>();
        // This binding item is always present. Hemp fibre joins it only when bwt provides it, so
        // the cell holds one or two alternatives.
        bindings.add(new class_1799(class_1802.field_8276));
        class_1792 hemp = BtwVillagerLogic.modItem("bwt", "hemp_fiber");
        if (hemp != null) {
            bindings.add(new class_1799(hemp));
        }
        // One binding cell is shared by every scroll display.
        EntryIngredient binding = EntryIngredient.of(bindings.stream().map(EntryStacks::of).toList());
        int added = 0;
        // An empty scroll catalogue registers nothing and returns 0.
        for (class_1792 scroll : ArcaneScrolls.SCROLLS.values()) {
            // The order is scroll, empty scroll, quill and ink, binding. A grid width of 4 puts
            // all four in one row.
            List<EntryIngredient> inputs = List.of(
                    EntryIngredient.of(EntryStacks.of(new class_1799(scroll))),
                    EntryIngredient.of(EntryStacks.of(new class_1799(EmptyScroll.EMPTY_SCROLL))),
                    EntryIngredient.of(EntryStacks.of(new class_1799(QuillAndInk.QUILL_AND_INK))),
                    binding);
            // A count of 2 shows the original scroll returned along with its copy.
            List<EntryIngredient> outputs = List.of(
                    EntryIngredient.of(EntryStacks.of(new class_1799(scroll, 2))));
            displays.add(new BtoRecipeDisplay(BtoCategories.SCRIBING, inputs, outputs, 4));
            added++;
        }
        return added;
    }
}
