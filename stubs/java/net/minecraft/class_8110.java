// Stand-in for Minecraft's entity.damage.DamageType.
package net.minecraft;

public class class_8110 {  // DamageType
    public final String msgId;  // null: the type's id path

    public class_8110() { this(null); }
    public class_8110(String msgId) { this.msgId = msgId; }
}
