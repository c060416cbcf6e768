// Stand-in for Minecraft's entity.mob.EndermanEntity.
package net.minecraft;

public class class_1560 extends class_1588 implements class_5354 {  // EndermanEntity
    public class_1560(class_1299<? extends class_1560> type, class_1937 world) { super(type, world); }
    public java.util.UUID angryAt;
    public int angerTime;
    public void method_29513(java.util.UUID arg0) { angryAt = arg0; }  // setAngryAt
    public void method_29509() { angerTime = 400 + random.method_43048(400); }  // chooseRandomAngerTime
}
