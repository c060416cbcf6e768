// Stand-in for REI's DefaultAnvilCategory.
package me.shedaniel.rei.plugin.client.categories.anvil;

import me.shedaniel.rei.api.client.gui.Renderer;
import me.shedaniel.rei.api.client.registry.display.DisplayCategory;
import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.display.Display;
import me.shedaniel.rei.api.common.util.EntryStacks;
import net.minecraft.class_1802;
import net.minecraft.class_2561;

public class DefaultAnvilCategory implements DisplayCategory<Display> {
    public static final CategoryIdentifier<Display> ID = CategoryIdentifier.of("minecraft", "plugins/anvil");

    @Override
    public CategoryIdentifier<? extends Display> getCategoryIdentifier() { return ID; }

    @Override
    public class_2561 getTitle() { return class_2561.method_43471("category.rei.anvil"); }

    @Override
    public Renderer getIcon() { return EntryStacks.of(class_1802.field_8782); }
}
