// Stand-in for Minecraft's entity.passive.WolfEntity.
package net.minecraft;

public class class_1493 extends class_1321 implements class_5354 {  // WolfEntity
    public class_1493(class_1299<? extends class_1493> type, class_1937 world) { super(type, world); }
    public class_1493 method_6717(class_3218 arg0, class_1296 arg1) { class_1297 c = type == null ? null : type.method_5883(arg0); return c instanceof class_1493 w ? w : null; }  // createChild
    public java.util.UUID angryAt;
    public int angerTime;
    public void method_29513(java.util.UUID arg0) { angryAt = arg0; }  // setAngryAt
    public void method_29509() { angerTime = 400 + random.method_43048(400); }  // chooseRandomAngerTime
    public boolean method_6481(class_1799 arg0) { return false; }  // isBreedingItem
    public void method_56996() { }  // updateAttributesForTamed
    public class_3414 method_5994() { return null; }  // getAmbientSound
    public class_3414 method_6002() { return null; }  // getDeathSound
    public class_3414 method_6011(class_1282 arg0) { return null; }  // getHurtSound
    public boolean method_6474(class_1429 arg0) { return super.method_6474(arg0); }  // canBreedWith
    public class_1296 createChild(class_3218 world, class_1296 other) { return method_6717(world, other); }

    public static class class_1494 {  // WolfEntity$AvoidLlamaGoal
    }

    public static class class_9345 {  // WolfEntity$WolfData
    }
}
