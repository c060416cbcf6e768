// Stand-in for Minecraft's village.VillagerDataContainer.
package net.minecraft;

public interface class_3851 {  // VillagerDataContainer
    void method_7195(class_3850 data);  // setVillagerData
    class_3850 method_7231();  // getVillagerData
}
