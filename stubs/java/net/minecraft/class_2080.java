// Stand-in for Minecraft's advancement.criterion.OnKilledCriterion.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class class_2080 {  // OnKilledCriterion
    private final String id;

    public class_2080(String id) { this.id = id; }

    // trigger: every criterion of this trigger whose entity predicate the killed entity meets is granted to the player.
    public void trigger(class_3222 player, class_1297 entity, class_1282 source) {
        for (class_8779 advancement : player.method_5682().method_3851().advancements.values()) {
            advancement.comp_1920().criteria().forEach((name, criterion) -> {
                if (criterion.get("trigger").getAsString().equals(id) && matches(criterion.getAsJsonObject("conditions"), entity)) {
                    player.method_14236().grantCriterion(advancement, name);
                }
            });
        }
    }

    // The entity predicate's type, the only part the data files use.
    private static boolean matches(JsonObject conditions, class_1297 entity) {
        JsonElement predicate = conditions == null ? null : conditions.get("entity");
        if (predicate == null) return true;
        JsonElement type = predicate.getAsJsonObject().get("type");
        return type == null || class_7923.field_41177.method_10221(entity.method_5864()).equals(class_2960.method_60654(type.getAsString()));
    }
}
