// Stand-in for Minecraft's entity.projectile.thrown.ThrownItemEntity.
package net.minecraft;

public abstract class class_3857 extends class_1676 implements class_3856 {  // ThrownItemEntity
    protected class_3857(class_1299<? extends class_3857> type, class_1937 world) { super(type, world); }
    public class_3857(class_1299<? extends class_3857> type, double x, double y, double z, class_1937 world) { this(type, world); method_5814(x, y, z); }
    public class_3857(class_1299<? extends class_3857> type, class_1309 owner, class_1937 world) { this(type, owner.method_23317(), owner.method_23320() - 0.1, owner.method_23321(), world); this.owner = owner; }
    public class_1799 item = class_1799.field_8037;
    public class_1799 method_7495() { return item; }  // getStack
}
