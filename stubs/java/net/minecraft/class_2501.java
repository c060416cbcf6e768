// Stand-in for Minecraft's nbt.NbtLongArray.
package net.minecraft;

public class class_2501 implements class_2520 {  // NbtLongArray
    private final long[] value;

    public class_2501(long[] value) { this.value = value; }
    public long[] method_10615() { return value; }  // getLongArray
    public byte method_10711() { return 12; }  // getType
    public class_2520 method_10707() { return new class_2501(value.clone()); }  // copy
    public java.lang.String method_10714() { return java.util.Arrays.toString(value); }  // asString
    @Override public boolean equals(Object o) { return o instanceof class_2501 a && java.util.Arrays.equals(a.value, value); }
    @Override public int hashCode() { return java.util.Arrays.hashCode(value); }
}
