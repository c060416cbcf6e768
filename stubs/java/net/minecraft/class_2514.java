// Stand-in for Minecraft's nbt.AbstractNbtNumber.
package net.minecraft;

public abstract class class_2514 implements class_2520 {  // AbstractNbtNumber
    public abstract java.lang.Number method_10702();  // numberValue
    public class_2520 method_10707() { return this; }  // copy
    public java.lang.String method_10714() { return method_10702().toString(); }  // asString
    @Override public boolean equals(Object o) { return o != null && o.getClass() == getClass() && ((class_2514) o).method_10702().equals(method_10702()); }
    @Override public int hashCode() { return method_10702().hashCode(); }
    @Override public String toString() { return method_10714(); }
}
