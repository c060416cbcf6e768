// Stand-in for Minecraft's state.property.BooleanProperty.
package net.minecraft;

public class class_2746 extends class_2769<java.lang.Boolean> {  // BooleanProperty
    public static final java.util.List<java.lang.Boolean> VALUES = java.util.List.of(true, false);

    protected class_2746(java.lang.String name) {
        super(name, java.lang.Boolean.class);
    }

    public static class_2746 method_11825(java.lang.String arg0) { return new class_2746(arg0); }  // of
    public java.util.Collection<java.lang.Boolean> method_11898() { return VALUES; }
    public java.lang.String method_11901(java.lang.Boolean arg0) { return arg0.toString(); }
}
