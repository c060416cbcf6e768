// Stand-in for Minecraft's resource.LifecycledResourceManager.
package net.minecraft;

public interface class_6860 extends class_3300, java.lang.AutoCloseable {  // LifecycledResourceManager
}
