// Stand-in for Minecraft's entity.mob.BlazeEntity.
package net.minecraft;

public class class_1545 extends class_1588 {  // BlazeEntity
    public class_1545(class_1299<? extends class_1545> type, class_1937 world) { super(type, world); }
}
