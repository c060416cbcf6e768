// Stand-in for Minecraft's entity.projectile.PersistentProjectileEntity.
package net.minecraft;

public abstract class class_1665 extends class_1676 {  // PersistentProjectileEntity
    protected class_1665(class_1299<? extends class_1665> type, class_1937 world) { super(type, world); }
    public class_1665.class_1666 field_7572 = class_1665.class_1666.field_7592;  // pickupType
    public void method_7438(double arg0) { damage = arg0; }  // setDamage
    public double method_7448() { return damage; }  // getDamage
    public double damage = 2.0;
    public boolean inGround;

    public abstract class_1799 asItemStack();

    // tick: out of the ground it falls, moving straight by its velocity, until it comes to rest in a block.
    public void method_5773() {
        super.method_5773();
        if (inGround) return;
        velocity = velocity.method_1031(0.0, -0.05, 0.0);
        method_5784(class_1313.field_6308, velocity);
        if (onGround) {
            inGround = true;
            velocity = class_243.field_1353;
        }
    }

    // onPlayerCollision: one that is in the ground goes into the player's inventory when its pickup is allowed.
    public void method_5694(class_1657 arg0) {
        if (world.method_8608() || !inGround || field_7572 != class_1665.class_1666.field_7593) return;
        if (arg0.method_31548().method_7394(asItemStack())) method_31472();
    }

    public enum class_1666 {  // PersistentProjectileEntity$PickupPermission
        field_7592, field_7593, field_7594;
    }
}
