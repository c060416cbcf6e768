// Stand-in for Minecraft's world.WorldProperties.
package net.minecraft;

public interface class_5217 {  // WorldProperties
    boolean method_152();  // isHardcore
}
