// Stand-in for REI's CategoryRegistry.
package me.shedaniel.rei.api.client.registry.category;

import dev.architectury.event.EventResult;
import java.util.function.Function;
import me.shedaniel.rei.api.client.registry.display.DisplayCategory;
import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.display.Display;
import me.shedaniel.rei.api.common.entry.EntryStack;
import me.shedaniel.rei.impl.client.StandInPluginHost;

public interface CategoryRegistry {
    static CategoryRegistry getInstance() { return StandInPluginHost.categories(); }

    <T extends Display> void add(DisplayCategory<T> category);

    <T extends Display> CategoryConfiguration<T> get(CategoryIdentifier<T> category);

    void registerVisibilityPredicate(Function<DisplayCategory<?>, EventResult> predicate);

    interface CategoryConfiguration<T extends Display> {
        void addWorkstations(EntryStack<?>... stacks);
    }
}
