// Stand-in for Minecraft's entity.mob.EvokerEntity.
package net.minecraft;

public class class_1564 extends class_1543 {  // EvokerEntity
    public class_1564(class_1299<? extends class_1564> type, class_1937 world) { super(type, world); }
}
