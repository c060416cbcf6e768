// Stand-in for Minecraft's entity.passive.FoxEntity.
package net.minecraft;

public class class_4019 extends class_1429 {  // FoxEntity
    public class_4019(class_1299<? extends class_4019> type, class_1937 world) { super(type, world); }
    public boolean method_6481(class_1799 arg0) { return false; }  // isBreedingItem
}
