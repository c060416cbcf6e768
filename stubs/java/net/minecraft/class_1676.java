// Stand-in for Minecraft's entity.projectile.ProjectileEntity.
package net.minecraft;

public abstract class class_1676 extends class_1297 implements class_8046 {  // ProjectileEntity
    protected class_1676(class_1299<? extends class_1676> type, class_1937 world) { super(type, world); }
    public void method_7454(class_3966 arg0) { }  // onEntityHit
    public void method_7488(class_239 arg0) { if (arg0 instanceof class_3966 e) method_7454(e); }  // onCollision
    public class_1297 owner;
    public class_1297 method_24921() { return owner; }  // getOwner
}
