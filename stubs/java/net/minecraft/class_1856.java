// Stand-in for Minecraft's recipe.Ingredient.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import java.util.List;
import java.util.Map;

public final class class_1856 implements java.util.function.Predicate<class_1799>, net.fabricmc.fabric.api.recipe.v1.ingredient.FabricIngredient {  // Ingredient
    // An entry is {"item": id} or {"tag": id}; an ingredient is one entry or a list of them.
    private static final Codec<class_1856.class_1859> ENTRY_CODEC = Codec.simple(new Codec.Encoder<>() {
        public <T> DataResult<T> encode(class_1856.class_1859 entry, DynamicOps<T> ops) {
            return DataResult.success(ops.createMap(entry instanceof class_1858 tag ? Map.of("tag", ops.createString(tag.tag().comp_327().toString()))
                    : Map.of("item", ops.createString(class_7923.field_41178.method_10221(((class_1857) entry).stack().method_7909()).toString()))));
        }
    }, new Codec.Decoder<>() {
        public <T> DataResult<class_1856.class_1859> decode(DynamicOps<T> ops, T input) {
            return ops.getMap(input).flatMap(map -> map.containsKey("item")
                    ? class_7923.field_41178.method_39673().parse(ops, map.get("item")).map(item -> new class_1857(new class_1799(item)))
                    : map.containsKey("tag") ? class_2960.field_25139.parse(ops, map.get("tag")).map(tag -> new class_1858(class_6862.method_40092(class_7924.field_41197, tag)))
                    : DataResult.error(() -> "An ingredient entry needs either a tag or an item"));
        }
    });
    public static final Codec<class_1856> field_46095 = Codec.simple(new Codec.Encoder<>() {  // ALLOW_EMPTY_CODEC
        public <T> DataResult<T> encode(class_1856 ingredient, DynamicOps<T> ops) { return ENTRY_CODEC.listOf().encodeStart(ops, List.of(ingredient.entries)); }
    }, new Codec.Decoder<>() {
        public <T> DataResult<class_1856> decode(DynamicOps<T> ops, T input) {
            return (ops.getList(input).isSuccess() ? ENTRY_CODEC.listOf().parse(ops, input) : ENTRY_CODEC.parse(ops, input).map(List::of))
                    .map(entries -> new class_1856(entries.toArray(class_1856.class_1859[]::new)));
        }
    });
    public static final Codec<class_1856> field_46096 = field_46095.validate(ingredient -> ingredient.method_8103()  // DISALLOW_EMPTY_CODEC
            ? DataResult.error(() -> "Item array cannot be empty, at least one item must be defined") : DataResult.success(ingredient));
    public final class_1856.class_1859[] entries;
    public class_1799[] field_9018;  // matchingStacks
    public it.unimi.dsi.fastutil.ints.IntList field_9016;  // ids

    public class_1856(class_1856.class_1859[] arg0) { entries = arg0; }

    public class_1799[] method_8105() {  // getMatchingStacks
        if (field_9018 == null) field_9018 = java.util.Arrays.stream(entries).flatMap(e -> e.method_8108().stream()).distinct().toArray(class_1799[]::new);
        return field_9018;
    }
    public boolean method_8093(class_1799 arg0) {  // ?
        if (arg0 == null) return false;
        if (method_8103()) return arg0.method_7960();
        for (class_1799 s : method_8105()) if (s.method_31574(arg0.method_7909())) return true;
        return false;
    }
    public boolean test(class_1799 arg0) { return method_8093(arg0); }
    public static class_1856 method_8091(class_1935... arg0) {  // ofItems
        return new class_1856(java.util.Arrays.stream(arg0).map(i -> new class_1856.class_1857(new class_1799(i))).toArray(class_1856.class_1859[]::new));
    }
    public boolean method_8103() { return entries.length == 0; }  // isEmpty

    public record class_1857(class_1799 stack) implements class_1856.class_1859 {  // Ingredient$StackEntry
        public java.util.Collection<class_1799> method_8108() { return java.util.List.of(stack); }  // getStacks
    }

    public record class_1858(class_6862<class_1792> tag) implements class_1856.class_1859 {  // Ingredient$TagEntry
        public java.util.Collection<class_1799> method_8108() {  // getStacks
            java.util.List<class_1799> stacks = new java.util.ArrayList<>();
            for (class_6880<class_1792> entry : class_7923.field_41178.method_40286(tag)) stacks.add(new class_1799(entry.comp_349()));
            return stacks;
        }
    }

    public interface class_1859 {  // Ingredient$Entry
        java.util.Collection<class_1799> method_8108();  // getStacks
    }
}
