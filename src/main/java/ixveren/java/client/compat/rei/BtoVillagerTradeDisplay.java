package ixveren.java.client.compat.rei;

import java.util.List;

import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.entry.EntryIngredient;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;

/**
 * A REI display for one villager trade: its cost(s) as inputs, its result as output, and a note text naming the
 * profession, level and any rolled ranges.
 */
@Environment(EnvType.CLIENT)
public class BtoVillagerTradeDisplay extends BtoRecipeDisplay {

    /**
     * Text shown with the trade. The registering code builds it from the profession and level
     * label plus any rolled ranges.
     */
    private final class_2561 note;

    public BtoVillagerTradeDisplay(CategoryIdentifier<BtoRecipeDisplay> categoryId,
            List<EntryIngredient> inputs, List<EntryIngredient> outputs, class_2561 note) {
        super(categoryId, inputs, outputs);
        this.note = note;
    }

    public class_2561 getNote() {
        return note;
    }
}
