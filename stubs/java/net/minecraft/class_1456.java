// Stand-in for Minecraft's entity.passive.PolarBearEntity.
package net.minecraft;

public class class_1456 extends class_1429 implements class_5354 {  // PolarBearEntity
    public class_1456(class_1299<? extends class_1456> type, class_1937 world) { super(type, world); }
    public java.util.UUID angryAt;
    public int angerTime;
    public void method_29513(java.util.UUID arg0) { angryAt = arg0; }  // setAngryAt
    public void method_29509() { angerTime = 400 + random.method_43048(400); }  // chooseRandomAngerTime
    public boolean method_6481(class_1799 arg0) { return false; }  // isBreedingItem
}
