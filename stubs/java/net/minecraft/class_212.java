// Stand-in for Minecraft's loot.condition.BlockStatePropertyLootCondition.
package net.minecraft;

import com.google.gson.JsonObject;

public record class_212(class_2248 block, java.util.Map<String, String> properties) implements class_5341 {  // BlockStatePropertyLootCondition
    static class_212 read(JsonObject json) {
        java.util.Map<String, String> properties = new java.util.HashMap<>();
        if (json.has("properties")) json.getAsJsonObject("properties").entrySet().forEach(e -> properties.put(e.getKey(), e.getValue().getAsString()));
        return new class_212(class_7923.field_41175.method_10223(class_2960.method_60654(json.get("block").getAsString())), properties);
    }

    public boolean test(class_47 context) {
        class_2680 state = context.method_296(class_181.field_1224);
        if (state == null || !state.method_27852(block)) return false;
        for (java.util.Map.Entry<String, String> e : properties.entrySet()) {
            class_2769<?> property = block.method_9595().method_11663(e.getKey());
            if (property == null || !e.getValue().equals(name(state, property))) return false;
        }
        return true;
    }

    private static <T extends Comparable<T>> String name(class_2680 state, class_2769<T> property) {
        return property.method_11901(state.method_11654(property));
    }
}
