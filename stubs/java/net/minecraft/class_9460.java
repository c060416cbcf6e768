// Stand-in for Minecraft's entity.EquipmentHolder.
package net.minecraft;

public interface class_9460 {  // EquipmentHolder
    class_1799 method_6118(class_1304 slot);  // getEquippedStack
    void method_5673(class_1304 slot, class_1799 stack);  // equipStack
}
