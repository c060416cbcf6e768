// Stand-in for Minecraft's state.property.Property.
package net.minecraft;

public abstract class class_2769<T extends java.lang.Comparable<T>> {  // Property
    public final java.lang.String name;
    public final java.lang.Class<T> type;

    protected class_2769(java.lang.String name, java.lang.Class<T> type) {
        this.name = name;
        this.type = type;
    }

    public abstract java.util.Collection<T> method_11898();  // getValues
    public abstract java.lang.String method_11901(T arg0);  // name
    public java.lang.String method_11899() { return name; }  // getName
    public java.lang.Class<T> method_11902() { return type; }  // getType

    public java.lang.String toString() { return name; }

    public static record class_4933<T extends java.lang.Comparable<T>>(class_2769<T> property, T value) {  // Property$Value
    }
}
