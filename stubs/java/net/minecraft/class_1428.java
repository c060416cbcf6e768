// Stand-in for Minecraft's entity.passive.ChickenEntity.
package net.minecraft;

public class class_1428 extends class_1429 {  // ChickenEntity
    public class_1428(class_1299<? extends class_1428> type, class_1937 world) { super(type, world); }
    public boolean method_6481(class_1799 arg0) { return arg0.method_31574(class_1802.field_8317) || arg0.method_31574(class_1802.field_8309); }  // isBreedingItem: seeds

    // tick: animageddon's mixin keeps the chicken's egg data from its first tick and ticks it.
    public void method_5773() {
        getAttachedOrCreate(org.btwr.animageddon.data.ModDataAttachments.CHICKEN_EGG_DATA).tick();
        super.method_5773();
    }
}
