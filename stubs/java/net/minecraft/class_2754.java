// Stand-in for Minecraft's state.property.EnumProperty.
package net.minecraft;

public class class_2754<T extends java.lang.Enum<T> & class_3542> extends class_2769<T> {  // EnumProperty
    public final java.util.List<T> values;

    protected class_2754(java.lang.String name, java.lang.Class<T> type, java.util.Collection<T> values) {
        super(name, type);
        this.values = java.util.List.copyOf(values);
    }

    public static <T extends java.lang.Enum<T> & class_3542> class_2754<T> method_11850(java.lang.String arg0, java.lang.Class<T> arg1) {  // of
        return new class_2754<>(arg0, arg1, java.util.Arrays.asList(arg1.getEnumConstants()));
    }

    public static <T extends java.lang.Enum<T> & class_3542> class_2754<T> of(java.lang.String name, java.lang.Class<T> type, java.util.function.Predicate<T> filter) {
        java.util.List<T> l = new java.util.ArrayList<>();
        for (T v : type.getEnumConstants()) if (filter.test(v)) l.add(v);
        return new class_2754<>(name, type, l);
    }

    public java.util.Collection<T> method_11898() { return values; }
    public java.lang.String method_11901(T arg0) { return arg0.method_15434() != null ? arg0.method_15434() : arg0.name().toLowerCase(java.util.Locale.ROOT); }
}
