package ixveren.java.client.compat.rei;

import ixveren.java.fletching.FletchingRecipes;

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
import net.minecraft.class_1842;
import net.minecraft.class_1844;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

/**
 * Registers every shape the table assembles as a display in the Fletching category. Shapes that
 * need a potion get one display per registered potion.
 */
@Environment(EnvType.CLIENT)
final class BtoFletchingRecipes {
    private BtoFletchingRecipes() {}

    /** Adds every fletching display. @return the number added. */
    static int registerAll(DisplayRegistry displays) {
        int added = 0;
        for (FletchingRecipes.Shape shape : FletchingRecipes.ALL) {
            if (FletchingRecipes.resultOf(shape) == null) {
                // Shapes without a result item are skipped.
                continue;
            }
            if (shape.needsPotion()) {
                // There is one display per registered potion. A potion whose assembled result is
                // empty is skipped, so only potions the shape accepts appear.
                for (class_6880<class_1842> potion : class_7923.field_41179.method_40270().toList()) {
                    // Only this one potion item form is passed to assemble. The other two forms
                    // are shown in the slot but never tried.
                    class_1799 example = class_1844.method_57400(class_1802.field_8574, potion);
                    class_1799 result = FletchingRecipes.assemble(shape, example);
                    if (result.method_7960()) {
                        continue;
                    }
                    add(displays, shape, potionIngredient(potion), result);
                    added++;
                }
            } else {
                // Shapes that need no potion are assembled with an empty stack and get an empty
                // fourth input.
                class_1799 result = FletchingRecipes.assemble(shape, class_1799.field_8037);
                if (result.method_7960()) {
                    continue;
                }
                add(displays, shape, EntryIngredient.empty(), result);
                added++;
            }
        }
        return added;
    }

    private static void add(
            DisplayRegistry displays,
            FletchingRecipes.Shape shape,
            EntryIngredient potion,
            class_1799 result
    ) {
        // The order matters to BtoFletchingCategory: indices 0 to 2 fill the row, with the tip
        // third, and index 3 (the potion) sits above the result.
        List<EntryIngredient> inputs = List.of(
                EntryIngredient.of(EntryStacks.of(class_1802.field_8153)),
                EntryIngredient.of(EntryStacks.of(class_1802.field_8600)),
                tipIngredient(shape.tip()),
                potion
        );
        List<EntryIngredient> outputs = List.of(EntryIngredient.of(EntryStacks.of(result)));
        displays.add(new BtoRecipeDisplay(BtoCategories.FLETCHING, inputs, outputs, 4));
    }

    /**
     * The three potion item forms carrying the given potion, shown as alternatives in one slot.
     */
    private static EntryIngredient potionIngredient(class_6880<class_1842> potion) {
        return EntryIngredients.ofItemStacks(List.of(
                class_1844.method_57400(class_1802.field_8574, potion),
                class_1844.method_57400(class_1802.field_8436, potion),
                class_1844.method_57400(class_1802.field_8150, potion)
        ));
    }

    /**
     * The tip input: flint for flint tips, otherwise the broadhead item, or nothing when that item
     * is not available.
     */
    private static EntryIngredient tipIngredient(FletchingRecipes.Tip tip) {
        if (tip == FletchingRecipes.Tip.FLINT) {
            return EntryIngredient.of(EntryStacks.of(class_1802.field_8145));
        }
        // When broadhead() returns null, the tip slot is empty but the display is still added.
        class_1792 broadhead = FletchingRecipes.broadhead();
        return broadhead == null ? EntryIngredient.empty() : EntryIngredient.of(EntryStacks.of(broadhead));
    }
}
