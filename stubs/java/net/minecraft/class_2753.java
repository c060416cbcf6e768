// Stand-in for Minecraft's state.property.DirectionProperty.
package net.minecraft;

public class class_2753 extends class_2754<class_2350> {  // DirectionProperty
    protected class_2753(java.lang.String name, java.util.Collection<class_2350> values) {
        super(name, class_2350.class, values);
    }

    public static class_2753 of(java.lang.String name, class_2350... values) { return new class_2753(name, java.util.Arrays.asList(values)); }
    public static class_2753 of(java.lang.String name, java.util.function.Predicate<class_2350> filter) {
        java.util.List<class_2350> l = new java.util.ArrayList<>();
        for (class_2350 d : class_2350.values()) if (filter.test(d)) l.add(d);
        return new class_2753(name, l);
    }
}
