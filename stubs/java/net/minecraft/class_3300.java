// Stand-in for Minecraft's resource.ResourceManager.
package net.minecraft;

public interface class_3300 extends class_5912 {  // ResourceManager
}
