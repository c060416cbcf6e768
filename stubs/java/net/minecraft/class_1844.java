// Stand-in for Minecraft's component.type.PotionContentsComponent.
package net.minecraft;

public record class_1844(java.util.Optional<class_6880<class_1842>> potion, java.util.Optional<Integer> customColor, java.util.List<class_1293> customEffects) {  // PotionContentsComponent
    public class_1844(class_6880<class_1842> arg0) { this(java.util.Optional.of(arg0), java.util.Optional.empty(), java.util.List.of()); }
    public static class_1799 method_57400(class_1792 arg0, class_6880<class_1842> arg1) { class_1799 s = new class_1799(arg0); s.method_57379(class_9334.field_49651, new class_1844(arg1)); return s; }  // createStack
}
