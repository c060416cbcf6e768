// Stand-in for REI's EntryIngredient.
package me.shedaniel.rei.api.common.entry;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public interface EntryIngredient extends List<EntryStack<?>> {
    static EntryIngredient empty() { return Of.EMPTY; }

    static EntryIngredient of(EntryStack<?> stack) { return new Of(List.of(stack)); }

    static EntryIngredient of(Iterable<? extends EntryStack<?>> stacks) {
        List<EntryStack<?>> list = new ArrayList<>();
        stacks.forEach(list::add);
        return new Of(List.copyOf(list));
    }

    final class Of extends AbstractList<EntryStack<?>> implements EntryIngredient {
        static final Of EMPTY = new Of(List.of());
        private final List<EntryStack<?>> stacks;

        Of(List<EntryStack<?>> stacks) { this.stacks = stacks; }

        @Override
        public EntryStack<?> get(int index) { return stacks.get(index); }

        @Override
        public int size() { return stacks.size(); }
    }
}
