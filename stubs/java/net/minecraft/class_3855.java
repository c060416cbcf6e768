// Stand-in for Minecraft's entity.projectile.AbstractFireballEntity.
package net.minecraft;

public abstract class class_3855 extends class_1676 implements class_3856 {  // AbstractFireballEntity
    protected class_3855(class_1299<? extends class_3855> type, class_1937 world) { super(type, world); }
    public class_1799 item = class_1799.field_8037;
    public class_1799 method_7495() { return item; }  // getStack
}
