// Stand-in for Minecraft's loot.entry.LootPoolEntry.
package net.minecraft;

import com.google.gson.JsonObject;

public abstract class class_79 {  // LootPoolEntry
    public java.util.List<class_5341> conditions = java.util.List.of();

    // expand: offers the entry's choices when its conditions hold.
    public abstract boolean method_417(class_47 arg0, java.util.function.Consumer<class_85> arg1);

    // The entry as its codec reads it, by its "type".
    public static class_79 read(JsonObject json) {
        String type = json.get("type").getAsString().replace("minecraft:", "");
        class_79 entry = switch (type) {
            case "item" -> new class_77(class_7923.field_41178.method_10223(class_2960.method_60654(json.get("name").getAsString())));
            case "loot_table" -> new class_83(class_5321.method_29179(class_7924.field_50079, class_2960.method_60654(json.get("value").getAsString())));
            default -> throw new IllegalArgumentException("Unknown loot entry type " + type);
        };
        entry.conditions = class_5341.readAll(json);
        if (entry instanceof class_85 leaf) {
            leaf.functions = class_117.readAll(json, "functions");
            if (json.has("weight")) leaf.weight = json.get("weight").getAsInt();
        }
        return entry;
    }

    public abstract static class class_80<T extends class_79.class_80<T>> {  // LootPoolEntry$Builder
        public abstract class_79 method_419();  // build
    }
}
