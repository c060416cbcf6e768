// Stand-in for Minecraft's util.math.Position.
package net.minecraft;

public interface class_2374 {  // Position
    double method_10216();  // getX
    double method_10214();  // getY
    double method_10215();  // getZ
}
