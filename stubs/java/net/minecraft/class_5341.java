// Stand-in for Minecraft's loot.condition.LootCondition.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public interface class_5341 extends java.util.function.Predicate<class_47> {  // LootCondition
    // The condition as its codec reads it, by its "condition".
    static class_5341 read(JsonObject json) {
        String type = json.get("condition").getAsString().replace("minecraft:", "");
        return switch (type) {
            case "block_state_property" -> class_212.read(json);
            case "inverted" -> context -> !read(json.getAsJsonObject("term")).test(context);  // InvertedLootCondition
            case "match_tool" -> context -> matchesTool(json.getAsJsonObject("predicate"), context.method_296(class_181.field_1229));  // MatchToolLootCondition
            default -> throw new IllegalArgumentException("Unknown loot condition " + type);
        };
    }

    // The item predicate of a match_tool condition: its items (ids or a #tag) and the enchantments it needs.
    private static boolean matchesTool(JsonObject predicate, class_1799 tool) {
        if (tool == null) return false;
        if (predicate.has("items")) {
            JsonElement items = predicate.get("items");
            boolean any = false;
            for (JsonElement item : items.isJsonArray() ? items.getAsJsonArray() : com.google.gson.JsonParser.parseString("[\"" + items.getAsString() + "\"]").getAsJsonArray()) {
                String id = item.getAsString();
                any |= id.startsWith("#") ? tool.method_31573(class_6862.method_40092(class_7924.field_41197, class_2960.method_60654(id.substring(1))))
                        : tool.method_31574(class_7923.field_41178.method_10223(class_2960.method_60654(id)));
            }
            if (!any) return false;
        }
        if (predicate.has("predicates") && predicate.getAsJsonObject("predicates").has("minecraft:enchantments")) {
            for (JsonElement needed : predicate.getAsJsonObject("predicates").getAsJsonArray("minecraft:enchantments")) {
                String id = needed.getAsJsonObject().get("enchantments").getAsString();
                int min = needed.getAsJsonObject().getAsJsonObject("levels").get("min").getAsInt();
                if (tool.method_57825(class_9334.field_49633, class_9304.field_49385).enchantments.object2IntEntrySet().stream()
                        .noneMatch(e -> e.getKey().method_55840().equals(id) && e.getIntValue() >= min)) return false;
            }
        }
        return true;
    }

    static java.util.List<class_5341> readAll(JsonObject json) {
        java.util.List<class_5341> out = new java.util.ArrayList<>();
        if (json.has("conditions")) for (JsonElement c : json.getAsJsonArray("conditions")) out.add(read(c.getAsJsonObject()));
        return out;
    }

    static boolean all(java.util.List<class_5341> conditions, class_47 context) {
        for (class_5341 c : conditions) if (!c.test(context)) return false;
        return true;
    }
}
