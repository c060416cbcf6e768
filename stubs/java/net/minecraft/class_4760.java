// Stand-in for Minecraft's entity.mob.HoglinEntity.
package net.minecraft;

public class class_4760 extends class_1429 implements class_1569 {  // HoglinEntity
    public class_4760(class_1299<? extends class_4760> type, class_1937 world) { super(type, world); }
    public boolean method_6481(class_1799 arg0) { return false; }  // isBreedingItem
}
