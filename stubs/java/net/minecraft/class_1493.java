// Stand-in for Minecraft's entity.passive.WolfEntity.
package net.minecraft;

public class class_1493 extends class_1321 implements class_5354 {  // WolfEntity, with the fed flag bwt's mixin adds (set by reflection)
    public boolean bwtFed;
    public boolean bwt$isFed() { return bwtFed; }
    public void bwt$setIsFed(boolean fed) { bwtFed = fed; }
    public int bwtDigestion;
    public void method_5958() {  // mobTick, with bwt's digestion: a fed wolf drops its dung a minute later and is hungry again
        super.method_5958();
        if (bwtFed && ++bwtDigestion >= 1200) {
            bwtFed = false;
            bwtDigestion = 0;
            method_5775(new class_1799(class_7923.field_41178.method_10223(class_2960.method_60655("bwt", "dung"))));
        }
    }
    public class_1493(class_1299<? extends class_1493> type, class_1937 world) { super(type, world); }
    public class_1493 method_6717(class_3218 arg0, class_1296 arg1) {  // createChild: a tamed parent's puppy is tamed to its owner
        class_1493 puppy = class_1299.field_6055.method_5883(arg0);
        if (puppy != null && method_6181()) {
            puppy.method_6174(ownerUuid);
            puppy.method_6173(true, true);
        }
        return puppy;
    }
    public void method_5959() {  // initGoals
        field_6201.method_6277(5, new class_1366(this, 1.0, true));
        field_6201.method_6277(6, new class_1341(this, 1.0));
    }
    public java.util.UUID angryAt;
    public int angerTime;
    public void method_29513(java.util.UUID arg0) { angryAt = arg0; }  // setAngryAt
    public void method_29509() { angerTime = 400 + random.method_43048(400); }  // chooseRandomAngerTime
    public boolean method_6481(class_1799 arg0) {  // isBreedingItem: meat
        for (class_1792 meat : new class_1792[] {class_1802.field_8046, class_1802.field_8176, class_1802.field_8389, class_1802.field_8261, class_1802.field_8726, class_1802.field_8544,
                class_1802.field_8748, class_1802.field_8347, class_1802.field_8504, class_1802.field_8752, class_1802.field_8511}) if (arg0.method_31574(meat)) return true;
        return false;
    }
    public void method_56996() { }  // updateAttributesForTamed
    public class_3414 method_5994() { return null; }  // getAmbientSound
    public class_3414 method_6002() { return null; }  // getDeathSound
    public class_3414 method_6011(class_1282 arg0) { return null; }  // getHurtSound
    public boolean method_6474(class_1429 arg0) {  // canBreedWith: two tamed wolves in love, neither sitting
        return arg0 != this && method_6181() && arg0 instanceof class_1493 other && other.method_6181() && !other.method_6172() && method_6479() && other.method_6479();
    }
    public class_1296 createChild(class_3218 world, class_1296 other) { return method_6717(world, other); }
}
