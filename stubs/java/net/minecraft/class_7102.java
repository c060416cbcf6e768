// Stand-in for Minecraft's entity.passive.FrogEntity.
package net.minecraft;

public class class_7102 extends class_1429 {  // FrogEntity
    public class_7102(class_1299<? extends class_7102> type, class_1937 world) { super(type, world); }
    public boolean method_6481(class_1799 arg0) { return false; }  // isBreedingItem
    @SuppressWarnings("unchecked")
    public class_4095<class_7102> method_18868() { return (class_4095<class_7102>) brain; }  // getBrain
}
