// Stand-in for REI's BasicDisplay.
package me.shedaniel.rei.api.common.display.basic;

import java.util.List;
import me.shedaniel.rei.api.common.display.Display;
import me.shedaniel.rei.api.common.entry.EntryIngredient;
import net.minecraft.class_310;
import net.minecraft.class_7225;

public abstract class BasicDisplay implements Display {
    protected List<EntryIngredient> inputs;
    protected List<EntryIngredient> outputs;

    public BasicDisplay(List<EntryIngredient> inputs, List<EntryIngredient> outputs) { this.inputs = inputs; this.outputs = outputs; }

    public static class_7225.class_7874 registryAccess() {
        class_310 client = class_310.method_1551();
        return client == null || client.field_1687 == null ? null : client.field_1687.method_30349();
    }

    @Override
    public List<EntryIngredient> getInputEntries() { return inputs; }

    @Override
    public List<EntryIngredient> getOutputEntries() { return outputs; }
}
