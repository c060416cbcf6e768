// Stand-in for Minecraft's loot.function.LootFunction.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.function.Consumer;

public interface class_117 extends java.util.function.BiFunction<class_1799, class_47, class_1799> {  // LootFunction
    // The function as its codec reads it, by its "function", with its "conditions".
    static class_117 read(JsonObject json) {
        String type = json.get("function").getAsString().replace("minecraft:", "");
        class_120 function = switch (type) {
            case "set_count" -> new class_141(class_5658.read(json.get("count")), json.has("add") && json.get("add").getAsBoolean());
            case "set_potion" -> {  // SetPotionLootFunction
                class_6880<class_1842> potion = class_7923.field_41179.method_55841(class_2960.method_60654(json.get("id").getAsString())).orElseThrow();
                yield new class_120() {
                    public class_1799 method_522(class_1799 stack, class_47 context) {
                        stack.method_57379(class_9334.field_49651, new class_1844(potion));
                        return stack;
                    }
                };
            }
            case "enchant_randomly" -> {  // EnchantRandomlyLootFunction: one of the options, at a level from 1 to its maximum
                JsonElement options = json.get("options");
                java.util.List<class_2960> ids = new java.util.ArrayList<>();
                if (options.isJsonArray()) for (JsonElement id : options.getAsJsonArray()) ids.add(class_2960.method_60654(id.getAsString()));
                else ids.add(class_2960.method_60654(options.getAsString()));
                yield new class_120() {
                    public class_1799 method_522(class_1799 stack, class_47 context) {
                        class_2378<class_1887> registry = context.method_299().method_30349().method_30530(class_7924.field_41265);
                        java.util.List<class_6880<class_1887>> pool = new java.util.ArrayList<>();
                        for (class_2960 id : ids) registry.method_55841(id).ifPresent(pool::add);
                        if (pool.isEmpty()) return stack;
                        class_6880<class_1887> enchantment = pool.get(context.method_294().method_43048(pool.size()));
                        int level = 1 + context.method_294().method_43048(enchantment.comp_349().method_8183());
                        class_1799 out = stack.method_31574(class_1802.field_8529) ? new class_1799(class_1802.field_8598) : stack;
                        class_9331<class_9304> type = out.method_31574(class_1802.field_8598) ? class_9334.field_49643 : class_9334.field_49633;
                        it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap<class_6880<class_1887>> levels = new it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap<>(
                                out.method_57825(type, class_9304.field_49385).enchantments);
                        levels.put(enchantment, level);
                        out.method_57379(type, new class_9304(levels));
                        return out;
                    }
                };
            }
            case "enchanted_count_increase" -> new class_125(enchantment(json), class_5658.read(json.get("count")), json.has("limit") ? json.get("limit").getAsInt() : 0);
            case "apply_bonus" -> {  // ApplyBonusLootFunction, the ore_drops formula: the count times 1 to level + 1
                class_6880<class_1887> enchantment = enchantment(json);
                yield new class_120() {
                    public class_1799 method_522(class_1799 stack, class_47 context) {
                        class_1799 tool = context.method_296(class_181.field_1229);
                        int level = tool == null ? 0 : class_1890.method_8225(enchantment, tool);
                        if (level > 0) stack.method_7939(stack.method_7947() * (Math.max(0, context.method_294().method_43048(level + 2) - 1) + 1));
                        return stack;
                    }
                };
            }
            default -> throw new IllegalArgumentException("Unknown loot function " + type);
        };
        function.conditions = class_5341.readAll(json);
        return function;
    }

    // The enchantment the function names, as the registries hold it.
    private static class_6880<class_1887> enchantment(JsonObject json) {
        class_2960 id = class_2960.method_60654(json.get("enchantment").getAsString());
        return net.fabricmc.loader.impl.launch.GameHost.server.method_30611().<class_1887>method_30530(class_7924.field_41265).method_55841(id).orElseThrow();
    }

    static java.util.List<class_117> readAll(JsonObject json, String key) {
        java.util.List<class_117> out = new java.util.ArrayList<>();
        if (json.has(key)) for (JsonElement f : json.getAsJsonArray(key)) out.add(read(f.getAsJsonObject()));
        return out;
    }

    // apply: the consumer that takes each stack through the functions first.
    static Consumer<class_1799> method_513(java.util.List<class_117> functions, Consumer<class_1799> consumer, class_47 context) {
        if (functions.isEmpty()) return consumer;
        return stack -> {
            for (class_117 f : functions) stack = f.apply(stack, context);
            consumer.accept(stack);
        };
    }
}
