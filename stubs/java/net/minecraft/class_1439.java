// Stand-in for Minecraft's entity.passive.IronGolemEntity.
package net.minecraft;

public class class_1439 extends class_1314 implements class_5354 {  // IronGolemEntity
    public class_1439(class_1299<? extends class_1439> type, class_1937 world) { super(type, world); }
    public void method_6499(boolean arg0) { playerCreated = arg0; }  // setPlayerCreated
    public java.util.UUID angryAt;
    public int angerTime;
    public void method_29513(java.util.UUID arg0) { angryAt = arg0; }  // setAngryAt
    public void method_29509() { angerTime = 400 + random.method_43048(400); }  // chooseRandomAngerTime
    public boolean playerCreated;
}
