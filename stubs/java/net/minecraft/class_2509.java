// Stand-in for Minecraft's nbt.NbtOps.
package net.minecraft;

import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

public class class_2509 implements DynamicOps<class_2520> {  // NbtOps
    public static final class_2509 field_11560 = new class_2509();  // INSTANCE

    protected class_2509() { }
    public class_2520 empty() { return new class_2487(); }
    public class_2520 createNumeric(Number v) {
        if (v instanceof Integer i) return class_2497.of(i);
        if (v instanceof Long l) return class_2503.of(l);
        if (v instanceof Byte b) return class_2481.of(b);
        if (v instanceof Float f) return class_2494.of(f);
        return class_2489.of(v.doubleValue());
    }
    public class_2520 createString(String v) { return class_2519.method_23256(v); }
    public class_2520 createBoolean(boolean v) { return class_2481.of((byte) (v ? 1 : 0)); }
    public class_2520 createList(Stream<class_2520> values) { class_2499 l = new class_2499(); values.forEach(l::add); return l; }
    public class_2520 createMap(Map<String, class_2520> values) { class_2487 c = new class_2487(); values.forEach(c::method_10566); return c; }
    public DataResult<Number> getNumberValue(class_2520 in) { return in instanceof class_2514 n ? DataResult.success(n.method_10702()) : DataResult.error(() -> "Not a number: " + in); }
    public DataResult<String> getStringValue(class_2520 in) { return in instanceof class_2519 s ? DataResult.success(s.method_10714()) : DataResult.error(() -> "Not a string: " + in); }
    public DataResult<List<class_2520>> getList(class_2520 in) {
        if (in instanceof class_2499 l) return DataResult.success(new ArrayList<>(l));
        if (in instanceof class_2501 a) { List<class_2520> out = new ArrayList<>(); for (long v : a.method_10615()) out.add(class_2503.of(v)); return DataResult.success(out); }
        return DataResult.error(() -> "Not a list: " + in);
    }
    public DataResult<Map<String, class_2520>> getMap(class_2520 in) {
        if (!(in instanceof class_2487 c)) return DataResult.error(() -> "Not a map: " + in);
        Map<String, class_2520> out = new LinkedHashMap<>();
        for (String k : c.method_10541()) out.put(k, c.method_10580(k));
        return DataResult.success(out);
    }
}
