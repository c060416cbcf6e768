// Stand-in for Minecraft's entity.mob.IllagerEntity.
package net.minecraft;

public abstract class class_1543 extends class_3763 {  // IllagerEntity
    protected class_1543(class_1299<? extends class_1543> type, class_1937 world) { super(type, world); }
}
