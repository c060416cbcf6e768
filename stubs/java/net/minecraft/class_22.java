// Stand-in for Minecraft's item.map.MapState.
package net.minecraft;

public class class_22 {  // MapState
    public final java.util.Map<String, class_20> decorations = new java.util.LinkedHashMap<>();
    // addDecorationsNbt: the map item keeps the decoration (its type, where it points) among its decorations.
    public static void method_110(class_1799 arg0, class_2338 arg1, java.lang.String arg2, class_6880<class_9428> arg3) {
        class_9308 decorations = arg0.method_57824(class_9334.field_49647);
        arg0.method_57379(class_9334.field_49647, (decorations == null ? class_9308.field_49438 : decorations).method_57532(arg2, new class_9308.class_9309(arg3, arg1.method_10263(), arg1.method_10260(), 180.0F)));
    }
    public java.lang.Iterable<class_20> method_32373() { return decorations.values(); }  // getDecorations
}
