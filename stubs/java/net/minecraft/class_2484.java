// Stand-in for Minecraft's block.SkullBlock.
package net.minecraft;

public class class_2484 extends class_2248 {  // SkullBlock
    public final class_2484.class_2485 type;

    public class_2484(class_2484.class_2485 type, class_4970.class_2251 settings) {
        super(settings);
        this.type = type;
    }

    public interface class_2485 extends class_3542 {  // SkullBlock$SkullType
    }

    public enum class_2486 implements class_2484.class_2485 {  // SkullBlock$Type
        field_11512("skeleton"), WITHER_SKELETON("wither_skeleton"), ZOMBIE("zombie"), CREEPER("creeper");

        public final java.lang.String id;

        class_2486(java.lang.String id) {
            this.id = id;
        }

        public java.lang.String method_15434() { return id; }
    }
}
