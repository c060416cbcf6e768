// Stand-in for Minecraft's item.map.MapState.
package net.minecraft;

public class class_22 {  // MapState
    public final java.util.Map<String, class_20> decorations = new java.util.LinkedHashMap<>();
    public static void method_110(class_1799 arg0, class_2338 arg1, java.lang.String arg2, class_6880<class_9428> arg3) { }  // addDecorationsNbt
    public java.lang.Iterable<class_20> method_32373() { return decorations.values(); }  // getDecorations
}
