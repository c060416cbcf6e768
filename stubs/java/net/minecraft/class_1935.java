// Stand-in for Minecraft's item.ItemConvertible.
package net.minecraft;

public interface class_1935 {  // ItemConvertible
    class_1792 method_8389();  // asItem
}
