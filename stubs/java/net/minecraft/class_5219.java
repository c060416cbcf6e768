// Stand-in for Minecraft's world.SaveProperties.
package net.minecraft;

public interface class_5219 {  // SaveProperties
    boolean method_152();  // isHardcore
}
