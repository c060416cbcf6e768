/*
 * A turntable display: the TURNTABLE category id, inputs, outputs and a total turn count, with
 * every other setting left at its default.
 */
package ixveren.java.client.compat.rei;

import java.util.List;

import me.shedaniel.rei.api.common.entry.EntryIngredient;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * One turntable display, which also carries the total number of turns.
 */
@Environment(EnvType.CLIENT)
final class BtoTurntableDisplay extends BtoRecipeDisplay {

    private final int totalTurns;

    BtoTurntableDisplay(List<EntryIngredient> inputs, List<EntryIngredient> outputs, int totalTurns) {
        // The three-argument constructor leaves grid width and cook ticks at 0, the station at
        // NONE and the fuel empty.
        super(BtoCategories.TURNTABLE, inputs, outputs);
        this.totalTurns = totalTurns;
    }

    int getTotalTurns() {
        return totalTurns;
    }
}
