/*
 * Builds two fixed REI displays, one for Sinew Extraction and one for the Knitting Project, and
 * registerAll adds both to the given DisplayRegistry. Optional outputs come from
 * BtwVillagerLogic.modItem lookups. Any lookup that returns null is left out, so each display
 * holds only the items that resolved.
 */
package ixveren.java.client.compat.rei;

import ixveren.java.villager.BtwVillagerLogic;

import com.example.btwknitting.item.ModItems;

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

/**
 * Sinew Extraction (Sinew, plus the stone chisel when that item exists) and
 * Knitting Project (every dyed wool knit variant that exists, or the plain
 * Wool Knit as a fallback, plus the Knitting Needles).
 */
@Environment(EnvType.CLIENT)
final class BtoKnittingDisplays {
    private BtoKnittingDisplays() {}

    /**
     * The order here is the order of the knit variants in the cycling output slot. Each name
     * becomes the path "<color>_wool_knit" under the self_sustainable namespace.
     */
    private static final String[] DYE_COLOR_NAMES = {
            "white", "orange", "magenta", "light_blue", "yellow", "lime", "pink", "gray",
            "light_gray", "cyan", "purple", "blue", "brown", "green", "red", "black"
    };

    static void registerAll(DisplayRegistry displays) {
        displays.add(sinewExtractionDisplay());
        displays.add(knittingProjectDisplay());
    }

    private static BtoRecipeDisplay sinewExtractionDisplay() {
        List<EntryIngredient> inputs = List.of(EntryIngredient.of(
                EntryStacks.of(new class_1799(ModItems.SINEW_EXTRACTION))));
        List<EntryIngredient> outputs = new ArrayList<>();
        outputs.add(EntryIngredient.of(EntryStacks.of(new class_1799(ModItems.SINEW))));
        // A null from modItem leaves Sinew as the only output, and the display is still
        // registered.
        class_1792 chisel = BtwVillagerLogic.modItem("tough_environment", "chisel_stone");
        if (chisel != null) {
            outputs.add(EntryIngredient.of(EntryStacks.of(new class_1799(chisel))));
        }
        return new BtoRecipeDisplay(BtoCategories.SINEW_EXTRACTION, inputs, outputs);
    }

    private static BtoRecipeDisplay knittingProjectDisplay() {
        List<EntryIngredient> inputs = List.of(EntryIngredient.of(
                EntryStacks.of(new class_1799(ModItems.KNITTING_PROJECT))));

        // All found variants go into one ingredient, so REI cycles through them in a single slot
        // instead of giving each color its own slot.
        List<class_1799> woolVariants = new ArrayList<>();
        for (String color : DYE_COLOR_NAMES) {
            class_1792 item = BtwVillagerLogic.modItem("self_sustainable", color + "_wool_knit");
            if (item != null) {
                woolVariants.add(new class_1799(item));
            }
        }
        // When none of the sixteen lookups succeed, the mod's own WOOL_KNIT fills the slot so it
        // is never empty.
        if (woolVariants.isEmpty()) {
            woolVariants.add(new class_1799(ModItems.WOOL_KNIT));
        }

        List<EntryIngredient> outputs = new ArrayList<>();
        outputs.add(EntryIngredients.ofItemStacks(woolVariants));
        outputs.add(EntryIngredient.of(EntryStacks.of(new class_1799(ModItems.KNITTING_NEEDLES))));
        return new BtoRecipeDisplay(BtoCategories.KNITTING_PROJECT, inputs, outputs);
    }
}
