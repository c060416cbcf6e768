// Stand-in for Minecraft's loot.LootTable.
package net.minecraft;

public class class_52 {  // LootTable
    public final class_176 type;
    public final java.util.List<class_55> pools;
    public class_52(class_176 arg0, java.util.List<class_55> arg1) { type = arg0; pools = arg1; }
    public static class_52.class_53 method_324() { return new class_52.class_53(); }  // builder

    public static class class_53 {  // LootTable$Builder
        public final java.util.List<class_55> pools = new java.util.ArrayList<>();
        public class_176 type;
        public class_52.class_53 method_336(class_55.class_56 arg0) { pools.add(arg0.build()); return this; }  // pool
        public class_52.class_53 method_334(class_176 arg0) { type = arg0; return this; }  // type
        public class_52 method_338() { return new class_52(type, java.util.List.copyOf(pools)); }  // build
    }
}
