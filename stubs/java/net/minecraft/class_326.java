// Stand-in for Minecraft's client.color.item.ItemColorProvider.
package net.minecraft;

@FunctionalInterface
public interface class_326 {  // ItemColorProvider
    int method_1704(class_1799 stack, int tintIndex);  // getColor
}
