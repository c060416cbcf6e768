// Stand-in for Minecraft's entity.passive.SnifferEntity.
package net.minecraft;

public class class_8153 extends class_1429 {  // SnifferEntity
    public class_8153(class_1299<? extends class_8153> type, class_1937 world) { super(type, world); }
    public class_2338 method_51508() { return digPos != null ? digPos : method_24515().method_10074(); }  // getDigPos
    public void method_49142() { }  // dropSeeds
    public class_2338 digPos;
    public boolean method_6481(class_1799 arg0) { return false; }  // isBreedingItem
}
