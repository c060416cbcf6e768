// Stand-in for Minecraft's entity.passive.CowEntity.
package net.minecraft;

public class class_1430 extends class_1429 {  // CowEntity
    public class_1430(class_1299<? extends class_1430> type, class_1937 world) {
        super(type, world);
    }

    public boolean method_6481(class_1799 arg0) { return arg0.method_31574(class_1802.field_8861); }  // isBreedingItem: wheat

    // tick: animageddon's mixin keeps the cow's milk data from its first tick and ticks it.
    public void method_5773() {
        getAttachedOrCreate(org.btwr.animageddon.data.ModDataAttachments.MILK_DATA).tick();
        super.method_5773();
    }
}
