// Stand-in for Minecraft's entity.passive.SchoolingFishEntity.
package net.minecraft;

public abstract class class_1425 extends class_1422 {  // SchoolingFishEntity
    protected class_1425(class_1299<? extends class_1425> type, class_1937 world) { super(type, world); }
}
