// Stand-in for REI's plugin host.
package me.shedaniel.rei.impl.client;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import me.shedaniel.rei.api.client.plugins.REIClientPlugin;
import me.shedaniel.rei.api.client.registry.category.CategoryRegistry;
import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;
import me.shedaniel.rei.api.client.registry.entry.EntryRegistry;
import me.shedaniel.rei.api.common.display.Display;
import me.shedaniel.rei.api.common.entry.EntryStack;
import me.shedaniel.rei.api.common.util.EntryStacks;
import me.shedaniel.rei.impl.client.registry.category.CategoryRegistryImpl;
import me.shedaniel.rei.plugin.client.categories.anvil.DefaultAnvilCategory;
import me.shedaniel.rei.plugin.client.categories.crafting.DefaultCraftingCategory;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1860;
import net.minecraft.class_310;
import net.minecraft.class_3956;
import net.minecraft.class_7923;
import net.minecraft.class_8786;
import org.slf4j.LoggerFactory;

public final class StandInPluginHost {
    private static CategoryRegistryImpl categories = new CategoryRegistryImpl();
    private static Displays displays = new Displays();
    private static Entries entries = new Entries();

    private StandInPluginHost() { }

    public static CategoryRegistryImpl categories() { return categories; }

    public static Displays displays() { return displays; }

    public static void loadPlugins(List<?> plugins) {
        categories = new CategoryRegistryImpl();
        displays = new Displays();
        entries = new Entries();
        List<REIClientPlugin> all = new ArrayList<>();
        all.add(new BuiltIn());
        for (Object plugin : plugins) if (plugin instanceof REIClientPlugin p) all.add(p);
        RuntimeException failed = null;
        for (String stage : new String[] {"registerEntries", "registerCategories", "registerDisplays"}) {
            for (REIClientPlugin p : all) {
                try {
                    switch (stage) {
                        case "registerEntries" -> p.registerEntries(entries);
                        case "registerCategories" -> p.registerCategories(categories);
                        default -> p.registerDisplays(displays);
                    }
                } catch (RuntimeException | LinkageError e) {
                    failed = fail(failed, p.getClass().getName() + "." + stage, e);
                }
            }
        }
        class_310 client = class_310.method_1551();
        if (client != null && client.field_1687 != null) {
            for (class_8786<?> recipe : client.field_1687.method_8433().method_8126()) {
                try {
                    displays.fill(recipe);
                } catch (RuntimeException | LinkageError e) {
                    failed = fail(failed, "display filler on recipe " + recipe.comp_1932(), e);
                }
            }
        }
        if (failed != null) throw failed;
    }

    private static RuntimeException fail(RuntimeException failed, String what, Throwable e) {
        LoggerFactory.getLogger("REI").error(what + " failed", e);
        if (failed == null) return new IllegalStateException(what + " failed", e);
        failed.addSuppressed(e);
        return failed;
    }

    private static final class BuiltIn implements REIClientPlugin {
        @Override
        public void registerEntries(EntryRegistry registry) {
            for (class_1792 item : class_7923.field_41178) if (item != class_1802.field_8162) registry.addEntry(EntryStacks.of(item));
        }

        @Override
        public void registerCategories(CategoryRegistry registry) {
            registry.add(new DefaultCraftingCategory());
            registry.get(DefaultCraftingCategory.ID).addWorkstations(EntryStacks.of(class_1802.field_8465));
            registry.add(new DefaultAnvilCategory());
            registry.get(DefaultAnvilCategory.ID).addWorkstations(EntryStacks.of(class_1802.field_8782));
        }
    }

    public record Filler<T extends class_1860<?>>(Class<T> type, class_3956<? super T> recipeType, Function<class_8786<T>, ? extends Display> filler) { }

    public static final class Displays implements DisplayRegistry {
        public final List<Display> displays = new ArrayList<>();
        public final List<Filler<?>> fillers = new ArrayList<>();

        @Override
        public void add(Display display) { displays.add(display); }

        @Override
        public <T extends class_1860<?>, D extends Display> void registerRecipeFiller(Class<T> typeClass, class_3956<? super T> recipeType, Function<class_8786<T>, D> filler) {
            fillers.add(new Filler<>(typeClass, recipeType, filler));
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        public void fill(class_8786<?> entry) {
            class_1860<?> recipe = entry.comp_1933();
            for (Filler<?> f : fillers) {
                if (!f.type().isInstance(recipe) || (Object) recipe.method_17716() != f.recipeType()) continue;
                Display display = (Display) ((Function) f.filler()).apply(entry);
                if (display != null) displays.add(display);
            }
        }
    }

    public static final class Entries implements EntryRegistry {
        public final List<EntryStack<?>> entries = new ArrayList<>();

        @Override
        public void addEntry(EntryStack<?> stack) { entries.add(stack); }

        @Override
        public void removeEntry(EntryStack<?> stack) { entries.removeIf(stack::equals); }
    }
}
