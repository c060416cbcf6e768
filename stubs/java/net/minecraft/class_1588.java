// Stand-in for Minecraft's entity.mob.HostileEntity.
package net.minecraft;

public abstract class class_1588 extends class_1314 implements class_1569 {  // HostileEntity
    protected class_1588(class_1299<? extends class_1588> type, class_1937 world) { super(type, world); }
}
