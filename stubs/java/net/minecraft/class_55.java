// Stand-in for Minecraft's loot.LootPool.
package net.minecraft;

public class class_55 {  // LootPool
    public final java.util.List<class_79> entries;
    public final class_5658 rolls;
    public class_55(java.util.List<class_79> arg0, class_5658 arg1) { entries = arg0; rolls = arg1; }
    public static class_55.class_56 method_347() { return new class_55.class_56(); }  // builder

    public static class class_56 {  // LootPool$Builder
        public final java.util.List<class_79> entries = new java.util.ArrayList<>();
        public class_5658 rolls = class_44.method_32448(1.0F);
        public class_55.class_56 method_351(class_79.class_80<?> arg0) { entries.add(arg0.method_419()); return this; }  // with
        public class_55.class_56 method_352(class_5658 arg0) { rolls = arg0; return this; }  // rolls
        public class_55 build() { return new class_55(java.util.List.copyOf(entries), rolls); }
    }
}
