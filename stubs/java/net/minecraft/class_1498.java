// Stand-in for Minecraft's entity.passive.HorseEntity.
package net.minecraft;

public class class_1498 extends class_1496 {  // HorseEntity
    public class_1498(class_1299<? extends class_1498> type, class_1937 world) { super(type, world); }
    public class_5149 method_27077() { return variant; }  // getVariant
    public class_5149 variant = class_5149.field_23816;  // white until a coat is chosen
}
