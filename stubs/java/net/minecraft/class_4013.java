// Stand-in for Minecraft's resource.SynchronousResourceReloader.
package net.minecraft;

public interface class_4013 {  // SynchronousResourceReloader
    void method_14491(class_3300 manager);  // reload
}
