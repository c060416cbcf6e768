// Stand-in for Minecraft's entity.passive.TameableEntity.
package net.minecraft;

public abstract class class_1321 extends class_1429 implements class_8046 {  // TameableEntity
    protected class_1321(class_1299<? extends class_1321> type, class_1937 world) { super(type, world); }
    public void method_6174(java.util.UUID arg0) { ownerUuid = arg0; }  // setOwnerUuid
    public void method_6173(boolean arg0, boolean arg1) { tamed = arg0; if (arg1) method_56996(); }  // setTamed
    public boolean method_24345() { return sitting; }  // isSitting
    public boolean method_6181() { return tamed; }  // isTamed
    public void method_56996() { }  // updateAttributesForTamed
    public boolean method_6172() { return inSittingPose; }  // isInSittingPose
    public void method_6179(boolean arg0) { inSittingPose = arg0; }  // setInSittingPose
    public void method_24346(boolean arg0) { sitting = arg0; }  // setSitting
    public java.util.UUID ownerUuid;
    public boolean tamed;
    public boolean sitting;
    public boolean inSittingPose;
    public class_1309 method_24921() {  // getOwner
        if (ownerUuid == null || world == null) return null;
        for (class_1657 p : world.method_18456()) if (ownerUuid.equals(p.method_5667())) return p;
        return null;
    }
}
