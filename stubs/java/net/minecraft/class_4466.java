// Stand-in for Minecraft's entity.passive.BeeEntity.
package net.minecraft;

public class class_4466 extends class_1429 implements class_5354 {  // BeeEntity
    public class_4466(class_1299<? extends class_4466> type, class_1937 world) { super(type, world); }
    public class_2338 method_23884() { return hivePos; }  // getHivePos
    public void method_21805(boolean arg0) { hasNectar = arg0; }  // setHasNectar
    public java.util.UUID angryAt;
    public int angerTime;
    public void method_29513(java.util.UUID arg0) { angryAt = arg0; }  // setAngryAt
    public void method_29509() { angerTime = 400 + random.method_43048(400); }  // chooseRandomAngerTime
    public class_2338 hivePos;
    public boolean hasNectar;
    public boolean method_6481(class_1799 arg0) { return false; }  // isBreedingItem
}
