// Stand-in for Minecraft's loot.LootTable.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class class_52 {  // LootTable
    public static final class_52 field_948 = new class_52(null, List.of());  // EMPTY
    public final class_176 type;
    public final java.util.List<class_55> pools;
    public java.util.List<class_117> functions = List.of();
    public class_52(class_176 arg0, java.util.List<class_55> arg1) { type = arg0; pools = arg1; }
    public static class_52.class_53 method_324() { return new class_52.class_53(); }  // builder

    // The table as its codec reads it from data/<ns>/loot_table/<path>.json.
    public static class_52 read(JsonObject json) {
        List<class_55> pools = new ArrayList<>();
        if (json.has("pools")) for (JsonElement pool : json.getAsJsonArray("pools")) pools.add(class_55.read(pool.getAsJsonObject()));
        class_52 table = new class_52(null, pools);
        table.functions = class_117.readAll(json, "functions");
        return table;
    }

    // generateLoot: the stacks the pools give, split to their max stack size.
    public it.unimi.dsi.fastutil.objects.ObjectArrayList<class_1799> method_51878(class_8567 arg0) {
        it.unimi.dsi.fastutil.objects.ObjectArrayList<class_1799> out = new it.unimi.dsi.fastutil.objects.ObjectArrayList<>();
        method_320(new class_47(arg0.world, arg0.parameters), stack -> {
            int max = stack.method_7914();
            while (stack.method_7947() > max) out.add(stack.method_7971(max));
            if (!stack.method_7960()) out.add(stack);
        });
        return out;
    }

    public void method_320(class_47 arg0, Consumer<class_1799> arg1) {  // generateUnprocessedLoot
        Consumer<class_1799> out = class_117.method_513(functions, arg1, arg0);
        for (class_55 pool : pools) pool.method_341(out, arg0);
    }

    public static class class_53 {  // LootTable$Builder
        public final java.util.List<class_55> pools = new java.util.ArrayList<>();
        public class_176 type;
        public class_52.class_53 method_336(class_55.class_56 arg0) { pools.add(arg0.build()); return this; }  // pool
        public class_52.class_53 method_334(class_176 arg0) { type = arg0; return this; }  // type
        public class_52 method_338() { return new class_52(type, java.util.List.copyOf(pools)); }  // build
    }
}
