// Stand-in for Minecraft's fluid.Fluids.
package net.minecraft;

public class class_3612 {  // Fluids
    public static final class_3611 field_15906 = new class_3611() {  // EMPTY
        public boolean method_15794() { return true; }
        public java.lang.String toString() { return "minecraft:empty"; }
    };
    public static final class_3609 field_15909 = flowing("minecraft:flowing_water", () -> class_3612.field_15910);  // FLOWING_WATER
    public static final class_3609 field_15910 = still("minecraft:water", () -> class_3612.field_15909);  // WATER
    public static final class_3609 field_15907 = flowing("minecraft:flowing_lava", () -> class_3612.field_15908);  // FLOWING_LAVA
    public static final class_3609 field_15908 = still("minecraft:lava", () -> class_3612.field_15907);  // LAVA

    public static class_3609 still(java.lang.String id, java.util.function.Supplier<class_3609> flowing) {
        return new class_3609() {
            public class_3611 method_15750() { return flowing.get(); }
            public boolean method_15793(class_3610 s) { return true; }
            public int method_15779(class_3610 s) { return 8; }
            public java.lang.String toString() { return id; }
        };
    }

    public static class_3609 flowing(java.lang.String id, java.util.function.Supplier<class_3609> still) {
        return new class_3609() {
            protected void method_15775(class_2689.class_2690<class_3611, class_3610> b) { super.method_15775(b); b.method_11667(field_15900); }
            public class_3611 method_15751() { return still.get(); }
            public int method_15779(class_3610 s) { return s.method_11654(field_15900); }
            public java.lang.String toString() { return id; }
        };
    }
}
