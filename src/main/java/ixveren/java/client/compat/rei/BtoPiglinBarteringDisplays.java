/*
 * Reads the piglin bartering loot table from this mod's own resources and turns each entry of its
 * first pool into a trade-style display. Each display has one fixed input item, the entry's stack
 * as output and a text label with chance and count. Chance is the entry's weight over the sum of
 * all weights in that pool, so the first loop totals the weights before the second builds
 * displays.
 */
package ixveren.java.client.compat.rei;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Locale;

import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;
import me.shedaniel.rei.api.common.entry.EntryIngredient;
import me.shedaniel.rei.api.common.util.EntryStacks;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1844;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_9334;

/**
 * Piglin Bartering displays built from the bundled bartering loot table, each
 * labelled with the entry's chance and count range.
 */
@Environment(EnvType.CLIENT)
final class BtoPiglinBarteringDisplays {
    private static final String TABLE = "data/minecraft/loot_table/gameplay/piglin_bartering.json";

    private BtoPiglinBarteringDisplays() {}

    static void registerAll(DisplayRegistry registry) {
        // A missing mod container or resource path makes orElseThrow throw, and a read failure is
        // rethrown as UncheckedIOException, so registration stops with an exception.
        Path path = FabricLoader.getInstance().getModContainer("better-than-ocelots")
                .orElseThrow()
                .findPath(TABLE)
                .orElseThrow();
        JsonObject table;
        try (Reader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
            table = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }

        // Only the first pool is read, so entries in any later pool are neither counted nor
        // displayed.
        JsonArray entries = table.getAsJsonArray("pools").get(0).getAsJsonObject()
                .getAsJsonArray("entries");
        int totalWeight = 0;
        for (JsonElement element : entries) {
            totalWeight += weight(element.getAsJsonObject());
        }

        for (JsonElement element : entries) {
            JsonObject entry = element.getAsJsonObject();
            class_1792 item = class_7923.field_41178.method_10223(
                    class_2960.method_60654(entry.get("name").getAsString()));
            // An entry whose name resolves to class_1802.field_8162 gets no display.
            if (item == class_1802.field_8162) {
                continue;
            }
            class_1799 stack = new class_1799(item);
            int countMin = 1;
            int countMax = 1;
            // Only set_count and set_potion change the stack. set_count reads min and max as
            // floats and truncates them, so 2.0 and 4.0 give 2 and 4.
            if (entry.has("functions")) {
                for (JsonElement functionElement : entry.getAsJsonArray("functions")) {
                    JsonObject function = functionElement.getAsJsonObject();
                    String name = function.get("function").getAsString();
                    if (name.equals("minecraft:set_count")) {
                        JsonObject count = function.getAsJsonObject("count");
                        countMin = (int) count.get("min").getAsFloat();
                        countMax = (int) count.get("max").getAsFloat();
                    } else if (name.equals("minecraft:set_potion")) {
                        class_7923.field_41179.method_55841(
                                        class_2960.method_60654(function.get("id").getAsString()))
                                .ifPresent(potion -> stack.method_57379(
                                        class_9334.field_49651, new class_1844(potion)));
                    }
                }
            }
            // The stack shows the minimum count, and the full range goes into the label.
            stack.method_7939(countMin);

            // For example, weight 20 out of a total of 459 gives 100*20/459 = 4.357..., printed as
            // "4.4%". Locale.ROOT keeps the decimal point a dot.
            String chance = String.format(Locale.ROOT, "%.1f%%",
                    100.0 * weight(entry) / totalWeight);
            // A range shows as "2-4", and equal min and max show a single number.
            String amount = countMax > countMin ? countMin + "-" + countMax : String.valueOf(countMin);
            registry.add(new BtoVillagerTradeDisplay(
                    BtoCategories.PIGLIN_BARTERING,
                    List.of(EntryIngredient.of(EntryStacks.of(class_1802.field_8695))),
                    List.of(EntryIngredient.of(EntryStacks.of(stack))),
                    class_2561.method_43470(chance + " - " + amount)));
        }
    }

    private static int weight(JsonObject entry) {
        // An entry without a weight field counts as weight 1, both in the total and in its own
        // chance.
        return entry.has("weight") ? entry.get("weight").getAsInt() : 1;
    }
}
