// Stand-in for Minecraft's entity.projectile.ArrowEntity.
package net.minecraft;

public class class_1667 extends class_1665 {  // ArrowEntity
    public class_1667(class_1299<? extends class_1667> type, class_1937 world) { super(type, world); }
    public class_1799 asItemStack() { return new class_1799(class_1802.field_8107); }
}
