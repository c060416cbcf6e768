// Stand-in for Minecraft's entity.passive.RabbitEntity.
package net.minecraft;

public class class_1463 extends class_1429 {  // RabbitEntity
    public class_1463(class_1299<? extends class_1463> type, class_1937 world) { super(type, world); }
    public void method_47853(class_1463.class_7990 arg0) { variant = arg0; }  // setVariant
    public class_1463.class_7990 method_47855() { return variant; }  // getVariant
    public class_1463.class_7990 variant;
    public boolean method_6481(class_1799 arg0) { return false; }  // isBreedingItem

    public enum class_7990 {  // RabbitEntity$RabbitType
        field_41567;
    }
}
