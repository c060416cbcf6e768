// Stand-in for Minecraft's loot.LootPool.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class class_55 {  // LootPool
    public final java.util.List<class_79> entries;
    public final class_5658 rolls;
    public List<class_5341> conditions = List.of();
    public List<class_117> functions = List.of();
    public class_55(java.util.List<class_79> arg0, class_5658 arg1) { entries = arg0; rolls = arg1; }
    public static class_55.class_56 method_347() { return new class_55.class_56(); }  // builder

    public static class_55 read(JsonObject json) {
        List<class_79> entries = new ArrayList<>();
        for (JsonElement entry : json.getAsJsonArray("entries")) entries.add(class_79.read(entry.getAsJsonObject()));
        class_55 pool = new class_55(entries, class_5658.read(json.get("rolls")));
        pool.conditions = class_5341.readAll(json);
        pool.functions = class_117.readAll(json, "functions");
        return pool;
    }

    // addGeneratedLoot: when the conditions hold, each roll picks one entry by weight among those whose conditions hold.
    public void method_341(Consumer<class_1799> arg0, class_47 arg1) {
        if (!class_5341.all(conditions, arg1)) return;
        Consumer<class_1799> out = class_117.method_513(functions, arg0, arg1);
        for (int roll = rolls.method_366(arg1); roll > 0; roll--) {
            List<class_85> choices = new ArrayList<>();
            for (class_79 entry : entries) entry.method_417(arg1, choices::add);
            int total = 0;
            for (class_85 choice : choices) total += choice.weight;
            if (total <= 0) continue;
            int pick = choices.size() == 1 ? 0 : arg1.method_294().method_43048(total);
            for (class_85 choice : choices) {
                pick -= choice.weight;
                if (pick < 0) { choice.method_426(out, arg1); break; }
            }
        }
    }

    public static class class_56 {  // LootPool$Builder
        public final java.util.List<class_79> entries = new java.util.ArrayList<>();
        public class_5658 rolls = class_44.method_32448(1.0F);
        public class_55.class_56 method_351(class_79.class_80<?> arg0) { entries.add(arg0.method_419()); return this; }  // with
        public class_55.class_56 method_352(class_5658 arg0) { rolls = arg0; return this; }  // rolls
        public class_55 build() { return new class_55(java.util.List.copyOf(entries), rolls); }
    }
}
