// Stand-in for REI's CategoryRegistryImpl.
package me.shedaniel.rei.impl.client.registry.category;

import dev.architectury.event.EventResult;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import me.shedaniel.rei.api.client.registry.category.CategoryRegistry;
import me.shedaniel.rei.api.client.registry.display.DisplayCategory;
import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.display.Display;
import me.shedaniel.rei.api.common.entry.EntryIngredient;
import me.shedaniel.rei.api.common.entry.EntryStack;

public class CategoryRegistryImpl implements CategoryRegistry {
    public final Map<CategoryIdentifier<?>, Configuration<?>> categories = new LinkedHashMap<>();
    public final List<Function<DisplayCategory<?>, EventResult>> visibilityPredicates = new ArrayList<>();

    @Override
    public <T extends Display> void add(DisplayCategory<T> category) { categories.put(category.getCategoryIdentifier(), new Configuration<>(category)); }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Display> Configuration<T> get(CategoryIdentifier<T> category) { return (Configuration<T>) categories.get(category); }

    @Override
    public void registerVisibilityPredicate(Function<DisplayCategory<?>, EventResult> predicate) { visibilityPredicates.add(predicate); }

    public boolean isCategoryVisible(DisplayCategory<?> category) {
        for (Function<DisplayCategory<?>, EventResult> predicate : visibilityPredicates) {
            EventResult result = predicate.apply(category);
            if (result.interrupt) return !Boolean.FALSE.equals(result.value);
        }
        return true;
    }

    public static class Configuration<T extends Display> implements CategoryConfiguration<T> {
        public final DisplayCategory<T> category;
        public final List<EntryIngredient> workstations = new ArrayList<>();

        public Configuration(DisplayCategory<T> category) { this.category = category; }

        @Override
        public void addWorkstations(EntryStack<?>... stacks) { for (EntryStack<?> stack : stacks) workstations.add(EntryIngredient.of(stack)); }
    }
}
