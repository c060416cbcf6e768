// Stand-in for Minecraft's advancement.Advancement.
package net.minecraft;

import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;

public record class_161(Map<String, JsonObject> criteria) {  // Advancement
    // The advancement as its data file gives it: each criterion by name, with its trigger and conditions.
    public static class_161 read(JsonObject json) {
        Map<String, JsonObject> criteria = new LinkedHashMap<>();
        json.getAsJsonObject("criteria").entrySet().forEach(e -> criteria.put(e.getKey(), e.getValue().getAsJsonObject()));
        return new class_161(criteria);
    }
}
