// Stand-in for Minecraft's nbt.NbtCompound.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2487 implements class_2520 {  // NbtCompound
    private final Map<java.lang.String, class_2520> entries = new LinkedHashMap<>();

    public class_2487() { }
    public byte method_10711() { return 10; }  // getType
    public class_2487 method_10553() { class_2487 c = new class_2487(); entries.forEach((k, v) -> c.entries.put(k, v.method_10707())); return c; }  // copy
    public class_2520 method_10707() { return method_10553(); }  // copy
    public java.lang.String method_10714() { return entries.toString(); }  // asString
    public class_2520 method_10566(java.lang.String key, class_2520 value) { return entries.put(key, value); }  // put
    public class_2520 method_10580(java.lang.String key) { return entries.get(key); }  // get
    public boolean method_10545(java.lang.String key) { return entries.containsKey(key); }  // contains
    public java.util.Set<java.lang.String> method_10541() { return entries.keySet(); }  // getKeys
    public void method_10569(java.lang.String key, int value) { entries.put(key, class_2497.of(value)); }  // putInt
    public void method_10544(java.lang.String key, long value) { entries.put(key, class_2503.of(value)); }  // putLong
    public void method_10582(java.lang.String key, java.lang.String value) { entries.put(key, class_2519.method_23256(value)); }  // putString
    public void method_10564(java.lang.String key, long[] value) { entries.put(key, new class_2501(value)); }  // putLongArray
    private java.lang.Number number(java.lang.String key) { return entries.get(key) instanceof class_2514 n ? n.method_10702() : 0; }
    public int method_10550(java.lang.String key) { return number(key).intValue(); }  // getInt
    public long method_10537(java.lang.String key) { return number(key).longValue(); }  // getLong
    public boolean method_10577(java.lang.String key) { return number(key).byteValue() != 0; }  // getBoolean
    public java.lang.String method_10558(java.lang.String key) { return entries.get(key) instanceof class_2519 s ? s.method_10714() : ""; }  // getString
    public long[] method_10565(java.lang.String key) { return entries.get(key) instanceof class_2501 a ? a.method_10615() : new long[0]; }  // getLongArray
    public class_2487 method_10562(java.lang.String key) { return entries.get(key) instanceof class_2487 c ? c : new class_2487(); }  // getCompound
    public class_2499 method_10554(java.lang.String key, int type) {  // getList
        if (entries.get(key) instanceof class_2499 l && (l.isEmpty() || l.get(0).method_10711() == type)) return l;
        return new class_2499();
    }
    @Override public boolean equals(Object o) { return o instanceof class_2487 c && c.entries.equals(entries); }
    @Override public int hashCode() { return entries.hashCode(); }
    @Override public String toString() { return method_10714(); }
}
