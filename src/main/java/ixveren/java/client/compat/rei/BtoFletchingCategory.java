package ixveren.java.client.compat.rei;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.math.Point;
import me.shedaniel.math.Rectangle;
import me.shedaniel.rei.api.client.gui.Renderer;
import me.shedaniel.rei.api.client.gui.widgets.Widget;
import me.shedaniel.rei.api.client.gui.widgets.Widgets;
import me.shedaniel.rei.api.client.registry.display.DisplayCategory;
import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.entry.EntryIngredient;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;

/**
 * The Fletching Table tab. BtoFletchingRecipes supplies the displays and this class only draws
 * them: the first three inputs in a row, an arrow, the fourth input above the result, and the
 * result at the right edge.
 */
@Environment(EnvType.CLIENT)
public class BtoFletchingCategory implements DisplayCategory<BtoRecipeDisplay> {
    /**
     * This is the horizontal spacing between adjacent input slots. With left at x+10, the three
     * inputs sit at x+10, x+28 and x+46.
     */
    private static final int STEP = 18;
    // How far the fourth input slot sits above the result slot.
    private static final int POTION_RISE = 30;

    private final CategoryIdentifier<BtoRecipeDisplay> id;
    private final class_2561 title;
    private final Renderer icon;

    public BtoFletchingCategory(CategoryIdentifier<BtoRecipeDisplay> id, class_2561 title, Renderer icon) {
        this.id = id;
        this.title = title;
        this.icon = icon;
    }

    @Override
    public CategoryIdentifier<? extends BtoRecipeDisplay> getCategoryIdentifier() {
        return id;
    }

    @Override
    public class_2561 getTitle() {
        return title;
    }

    @Override
    public Renderer getIcon() {
        return icon;
    }

    @Override
    public int getDisplayHeight() {
        // At height 66 the baseline is y+42, so the fourth input slot raised by POTION_RISE lands
        // at y+12 and still fits inside the display.
        return 66;
    }

    @Override
    public List<Widget> setupDisplay(BtoRecipeDisplay display, Rectangle bounds) {
        List<Widget> widgets = new ArrayList<>();
        widgets.add(Widgets.createRecipeBase(bounds));

        List<EntryIngredient> inputs = display.getInputEntries();
        List<EntryIngredient> outputs = display.getOutputEntries();
        int baseline = bounds.y + bounds.height - 24;
        int left = bounds.x + 10;
        // The result sits at the right edge of the display.
        int resultX = bounds.x + bounds.width - STEP - 10;

        for (int i = 0; i < 3; i++) {
            widgets.add(Widgets.createSlot(new Point(left + i * STEP, baseline))
                    .entries(ingredient(inputs, i)).markInput());
        }
        // The arrow starts 6 pixels past where a fourth row slot would begin: x+10+54+6 = x+70.
        widgets.add(Widgets.createArrow(new Point(left + 3 * STEP + 6, baseline - 1)).animationDurationTicks(100.0));
        // Index 3 is the potion input in the order BtoFletchingRecipes builds. Shapes without a
        // potion fill this slot with an empty ingredient.
        widgets.add(Widgets.createSlot(new Point(resultX, baseline - POTION_RISE))
                .entries(ingredient(inputs, 3)).markInput());
        widgets.add(Widgets.createSlot(new Point(resultX, baseline))
                .entries(outputs.isEmpty() ? EntryIngredient.empty() : outputs.get(0)).markOutput());
        return widgets;
    }

    private static EntryIngredient ingredient(List<EntryIngredient> list, int index) {
        // An index past the end gives an empty ingredient, so every slot is still drawn for
        // displays with fewer than four inputs.
        return index < list.size() ? list.get(index) : EntryIngredient.empty();
    }
}
