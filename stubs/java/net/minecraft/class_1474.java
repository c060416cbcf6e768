// Stand-in for Minecraft's entity.passive.TropicalFishEntity.
package net.minecraft;

public class class_1474 extends class_1425 {  // TropicalFishEntity
    public class_1474(class_1299<? extends class_1474> type, class_1937 world) { super(type, world); }
    public class_1474.class_1475 method_47862() { return variant; }  // getVariant
    public class_1474.class_1475 variant = class_1475.KOB;

    public enum class_1475 {  // TropicalFishEntity$Variety
        KOB(class_7991.field_41574), FLOPPER(class_7991.LARGE);
        public final class_1474.class_7991 size;
        class_1475(class_1474.class_7991 size) { this.size = size; }
        public class_1474.class_7991 method_47867() { return size; }  // getSize
    }

    public enum class_7991 {  // TropicalFishEntity$Size
        field_41574, LARGE;  // SMALL, LARGE
    }
}
