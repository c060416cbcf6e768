// Stand-in for Minecraft's entity.passive.StriderEntity.
package net.minecraft;

public class class_4985 extends class_1429 {  // StriderEntity
    public class_4985(class_1299<? extends class_4985> type, class_1937 world) { super(type, world); }
    public boolean method_6481(class_1799 arg0) { return false; }  // isBreedingItem
}
