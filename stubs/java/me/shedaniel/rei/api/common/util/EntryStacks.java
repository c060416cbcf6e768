// Stand-in for REI's EntryStacks.
package me.shedaniel.rei.api.common.util;

import me.shedaniel.math.Rectangle;
import me.shedaniel.rei.api.common.entry.EntryStack;
import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_332;

public final class EntryStacks {
    private EntryStacks() { }

    public static EntryStack<class_1799> of(class_1935 item) { return of(new class_1799(item)); }

    public static EntryStack<class_1799> of(class_1799 stack) { return new ItemEntry(stack); }

    private record ItemEntry(class_1799 value) implements EntryStack<class_1799> {
        @Override
        public class_1799 getValue() { return value; }

        @Override
        public void render(class_332 graphics, Rectangle bounds, int mouseX, int mouseY, float delta) {
            graphics.method_51427(value, bounds.x + bounds.width / 2 - 8, bounds.y + bounds.height / 2 - 8);
        }

        @Override
        public boolean equals(Object o) { return o instanceof ItemEntry e && class_1799.method_31577(value, e.value); }

        @Override
        public int hashCode() { return value.method_7909() == null ? 0 : value.method_7909().hashCode(); }
    }
}
