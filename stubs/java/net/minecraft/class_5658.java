// Stand-in for Minecraft's loot.provider.number.LootNumberProvider.
package net.minecraft;

public interface class_5658 {  // LootNumberProvider
    float method_32454(class_47 arg0);  // nextFloat
}
