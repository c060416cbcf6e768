/*
 * Holds one recipe's input and output ingredient lists, which go to BasicDisplay, with the id of
 * the category that draws it and extra layout and oven data. The constructors chain from fewest to
 * most arguments, each filling a default: grid width 0, cook ticks 0, station NONE and empty fuel.
 * BtoRecipeCategory reads the grid width to place the inputs and the fuel to decide whether to
 * draw a fuel slot.
 */
package ixveren.java.client.compat.rei;

import ixveren.java.fuel.CookTimes;

import java.util.List;

import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.display.basic.BasicDisplay;
import me.shedaniel.rei.api.common.entry.EntryIngredient;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Generic recipe display: input {@link EntryIngredient}s, output {@link EntryIngredient}s and the
 * {@link CategoryIdentifier} of the category that draws it, plus optional grid width, cook time,
 * station and fuel.
 */
@Environment(EnvType.CLIENT)
public class BtoRecipeDisplay extends BasicDisplay {

    /**
     * Returned by getCategoryIdentifier, which pairs this display with the category of the same
     * id.
     */
    private final CategoryIdentifier<BtoRecipeDisplay> categoryId;
    // Slots per row of the input grid; 0 = default
    private final int inputGridWidth;
    /**
     * Cook time in ticks; 0 when the caller gives none.
     */
    private final int cookTicks;
    // Which oven-class station times this recipe; NONE for everything else.
    private final CookTimes.FasterStation fasterStation;
    // The fuel that powers the oven; EntryIngredient.empty() for recipes that don't take one.
    private final EntryIngredient fuel;

    public BtoRecipeDisplay(CategoryIdentifier<BtoRecipeDisplay> categoryId,
                            List<EntryIngredient> inputs, List<EntryIngredient> outputs) {
        this(categoryId, inputs, outputs, 0);
    }

    public BtoRecipeDisplay(CategoryIdentifier<BtoRecipeDisplay> categoryId,
                            List<EntryIngredient> inputs, List<EntryIngredient> outputs, int inputGridWidth) {
        this(categoryId, inputs, outputs, inputGridWidth, 0);
    }

    public BtoRecipeDisplay(CategoryIdentifier<BtoRecipeDisplay> categoryId,
                            List<EntryIngredient> inputs, List<EntryIngredient> outputs, int inputGridWidth,
                            int cookTicks) {
        this(categoryId, inputs, outputs, inputGridWidth, cookTicks, CookTimes.FasterStation.NONE);
    }

    public BtoRecipeDisplay(CategoryIdentifier<BtoRecipeDisplay> categoryId,
                            List<EntryIngredient> inputs, List<EntryIngredient> outputs, int inputGridWidth,
                            int cookTicks, CookTimes.FasterStation fasterStation) {
        this(categoryId, inputs, outputs, inputGridWidth, cookTicks, fasterStation, EntryIngredient.empty());
    }

    public BtoRecipeDisplay(CategoryIdentifier<BtoRecipeDisplay> categoryId,
                            List<EntryIngredient> inputs, List<EntryIngredient> outputs, int inputGridWidth,
                            int cookTicks, CookTimes.FasterStation fasterStation, EntryIngredient fuel) {
        // BasicDisplay keeps the lists that getInputEntries and getOutputEntries return to the
        // category's layout.
        super(inputs, outputs);
        this.categoryId = categoryId;
        this.inputGridWidth = inputGridWidth;
        this.cookTicks = cookTicks;
        // A null station is stored as NONE, so getFasterStation never returns null.
        this.fasterStation = fasterStation == null ? CookTimes.FasterStation.NONE : fasterStation;
        // A null fuel is stored as empty, so getFuel never returns null; the category calls
        // isEmpty on it without a null check.
        this.fuel = fuel == null ? EntryIngredient.empty() : fuel;
    }

    /**
     * A value above 0 sets the columns per input row, e.g. 4 puts four inputs in one row; 0 or
     * less makes the category use its own maxColumns.
     */
    public int getInputGridWidth() {
        return inputGridWidth;
    }

    public int getCookTicks() {
        return cookTicks;
    }

    public EntryIngredient getFuel() {
        return fuel;
    }

    public CookTimes.FasterStation getFasterStation() {
        return fasterStation;
    }

    @Override
    public CategoryIdentifier<BtoRecipeDisplay> getCategoryIdentifier() {
        return categoryId;
    }
}
