// Stand-in for Minecraft's entity.passive.MuleEntity.
package net.minecraft;

public class class_1500 extends class_1492 {  // MuleEntity
    public class_1500(class_1299<? extends class_1500> type, class_1937 world) { super(type, world); }
}
