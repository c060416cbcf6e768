// Stand-in for Minecraft's item.map.MapDecoration.
package net.minecraft;

public record class_20(class_6880<class_9428> comp_1842, byte x, byte z, byte rotation, java.util.Optional<class_2561> name) {  // MapDecoration
}
