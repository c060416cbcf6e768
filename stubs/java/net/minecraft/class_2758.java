// Stand-in for Minecraft's state.property.IntProperty.
package net.minecraft;

public class class_2758 extends class_2769<java.lang.Integer> {  // IntProperty
    public final java.util.List<java.lang.Integer> values;

    protected class_2758(java.lang.String name, int min, int max) {
        super(name, java.lang.Integer.class);
        if (min < 0 || max <= min) throw new java.lang.IllegalArgumentException("Bad range for " + name + ": " + min + ".." + max);
        java.util.List<java.lang.Integer> l = new java.util.ArrayList<>();
        for (int i = min; i <= max; i++) l.add(i);
        this.values = java.util.Collections.unmodifiableList(l);
    }

    public static class_2758 method_11867(java.lang.String arg0, int arg1, int arg2) { return new class_2758(arg0, arg1, arg2); }  // of
    public java.util.Collection<java.lang.Integer> method_11898() { return values; }
    public java.lang.String method_11901(java.lang.Integer arg0) { return arg0.toString(); }
}
