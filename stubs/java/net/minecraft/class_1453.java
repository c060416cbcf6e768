// Stand-in for Minecraft's entity.passive.ParrotEntity.
package net.minecraft;

public class class_1453 extends class_1321 {  // ParrotEntity
    public class_1453(class_1299<? extends class_1453> type, class_1937 world) { super(type, world); }
    public boolean method_6481(class_1799 arg0) { return false; }  // isBreedingItem
    public class_3414 method_5994() { return null; }  // getAmbientSound
    public void method_6006(class_2338 arg0, boolean arg1) { super.method_6006(arg0, arg1); }  // setNearbySongPlaying
}
