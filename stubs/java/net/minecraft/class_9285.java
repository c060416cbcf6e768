// Stand-in for Minecraft's component.type.AttributeModifiersComponent.
package net.minecraft;

public record class_9285(java.util.List<class_9285.class_9287> comp_2393, boolean showInTooltip) {  // AttributeModifiersComponent
    public static final class_9285 field_49326 = new class_9285(java.util.List.of(), true);  // DEFAULT
    public static class_9285.class_9286 method_57480() { return new class_9285.class_9286(); }  // builder

    public static class class_9286 {  // AttributeModifiersComponent$Builder
        public final java.util.List<class_9285.class_9287> entries = new java.util.ArrayList<>();
        public class_9285 method_57486() { return new class_9285(java.util.List.copyOf(entries), true); }  // build
        public class_9285.class_9286 method_57487(class_6880<class_1320> arg0, class_1322 arg1, class_9274 arg2) { entries.add(new class_9285.class_9287(arg0, arg1, arg2)); return this; }  // add
    }

    public record class_9287(class_6880<class_1320> comp_2395, class_1322 comp_2396, class_9274 comp_2397) {  // AttributeModifiersComponent$Entry
    }
}
