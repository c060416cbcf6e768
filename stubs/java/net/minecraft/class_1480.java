// Stand-in for Minecraft's entity.mob.WaterCreatureEntity.
package net.minecraft;

public abstract class class_1480 extends class_1314 {  // WaterCreatureEntity
    protected class_1480(class_1299<? extends class_1480> type, class_1937 world) { super(type, world); }
}
