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
            default -> throw new IllegalArgumentException("Unknown loot condition " + type);
        };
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
