// Stand-in for Minecraft's world.event.PositionSource.
package net.minecraft;

public interface class_5716 {  // PositionSource
    java.util.Optional<class_243> method_32956(class_1937 arg0);  // getPos
}
