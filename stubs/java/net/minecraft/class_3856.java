// Stand-in for Minecraft's entity.FlyingItemEntity.
package net.minecraft;

public interface class_3856 {  // FlyingItemEntity
    class_1799 method_7495();  // getStack
}
