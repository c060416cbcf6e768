// Stand-in for Minecraft's nbt.NbtString.
package net.minecraft;

public class class_2519 implements class_2520 {  // NbtString
    private final java.lang.String value;

    private class_2519(java.lang.String value) { this.value = value; }
    public static class_2519 method_23256(java.lang.String value) { return new class_2519(value); }  // of
    public byte method_10711() { return 8; }  // getType
    public class_2520 method_10707() { return this; }  // copy
    public java.lang.String method_10714() { return value; }  // asString
    @Override public boolean equals(Object o) { return o instanceof class_2519 s && s.value.equals(value); }
    @Override public int hashCode() { return value.hashCode(); }
    @Override public String toString() { return '"' + value + '"'; }
}
