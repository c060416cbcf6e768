// Stand-in for Minecraft's component.type.MapDecorationsComponent: a map item's decorations by id.
package net.minecraft;

public record class_9308(java.util.Map<String, class_9308.class_9309> decorations) {  // MapDecorationsComponent
    public static final class_9308 field_49438 = new class_9308(java.util.Map.of());  // DEFAULT

    public class_9308 method_57532(String arg0, class_9308.class_9309 arg1) {  // with
        java.util.Map<String, class_9308.class_9309> out = new java.util.LinkedHashMap<>(decorations);
        out.put(arg0, arg1);
        return new class_9308(out);
    }

    public record class_9309(class_6880<class_9428> type, double x, double z, float rotation) {  // MapDecorationsComponent$Decoration
    }
}
