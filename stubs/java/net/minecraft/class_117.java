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
            default -> throw new IllegalArgumentException("Unknown loot function " + type);
        };
        function.conditions = class_5341.readAll(json);
        return function;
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
