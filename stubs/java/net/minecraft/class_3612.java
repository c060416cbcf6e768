// Stand-in for Minecraft's fluid.Fluids.
package net.minecraft;

public class class_3612 {  // Fluids
    public static final class_3611 field_15906 = reg("empty", new class_3611() {  // EMPTY
        public boolean method_15794() { return true; }
    });
    public static final class_3609 field_15909 = reg("flowing_water", new FlowingWater());  // FLOWING_WATER
    public static final class_3609 field_15910 = reg("water", new Water());  // WATER
    public static final class_3609 field_15907 = reg("flowing_lava", new FlowingLava());  // FLOWING_LAVA
    public static final class_3609 field_15908 = reg("lava", new Lava());  // LAVA

    private static <T extends class_3611> T reg(String id, T fluid) { return class_2378.method_10230(class_7923.field_41173, class_2960.method_60656(id), fluid); }

    abstract static class Flowable extends class_3609 {
        public boolean method_15793(class_3610 s) { return true; }
        public int method_15779(class_3610 s) { return 8; }
        abstract class_2248 block();
        protected class_2680 method_15790(class_3610 s) {
            int level = method_15793(s) ? 0 : 8 - Math.min(s.method_11654(field_15900), 8) + (s.method_11654(field_15902) ? 8 : 0);
            return block().method_9564().method_11657(class_2404.field_11278, level);
        }
        public String toString() { return String.valueOf(class_7923.field_41173.method_10221(this)); }
    }

    static class Water extends Flowable {
        public class_3611 method_15750() { return field_15909; }
        public class_3611 method_15751() { return field_15910; }
        public class_1792 method_15774() { return class_1802.field_8705; }
        class_2248 block() { return class_2246.field_10382; }
    }

    static class FlowingWater extends Water {
        protected void method_15775(class_2689.class_2690<class_3611, class_3610> b) { super.method_15775(b); b.method_11667(field_15900); }
        public boolean method_15793(class_3610 s) { return false; }
        public int method_15779(class_3610 s) { return s.method_11654(field_15900); }
    }

    static class Lava extends Flowable {
        public class_3611 method_15750() { return field_15907; }
        public class_3611 method_15751() { return field_15908; }
        public class_1792 method_15774() { return class_1802.field_8187; }
        class_2248 block() { return class_2246.field_10164; }
    }

    static class FlowingLava extends Lava {
        protected void method_15775(class_2689.class_2690<class_3611, class_3610> b) { super.method_15775(b); b.method_11667(field_15900); }
        public boolean method_15793(class_3610 s) { return false; }
        public int method_15779(class_3610 s) { return s.method_11654(field_15900); }
    }
}
