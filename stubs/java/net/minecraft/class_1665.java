// Stand-in for Minecraft's entity.projectile.PersistentProjectileEntity.
package net.minecraft;

public abstract class class_1665 extends class_1676 {  // PersistentProjectileEntity
    protected class_1665(class_1299<? extends class_1665> type, class_1937 world) { super(type, world); }
    public class_1665.class_1666 field_7572 = class_1665.class_1666.field_7592;  // pickupType
    public void method_7438(double arg0) { damage = arg0; }  // setDamage
    public double method_7448() { return damage; }  // getDamage
    public double damage = 2.0;

    public enum class_1666 {  // PersistentProjectileEntity$PickupPermission
        field_7592, field_7593, field_7594;
    }
}
