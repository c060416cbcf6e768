// Stand-in for Minecraft's entity.passive.AxolotlEntity.
package net.minecraft;

public class class_5762 extends class_1429 {  // AxolotlEntity
    public class_5762(class_1299<? extends class_5762> type, class_1937 world) { super(type, world); }
    public boolean method_6481(class_1799 arg0) { return false; }  // isBreedingItem
    public class_1269 method_5992(class_1657 arg0, class_1268 arg1) { return super.method_5992(arg0, arg1); }  // interactMob
}
