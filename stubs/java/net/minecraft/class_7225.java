// Stand-in for Minecraft's registry.RegistryWrapper.
package net.minecraft;

public interface class_7225<T> {  // RegistryWrapper

    interface class_7874 {  // RegistryWrapper$WrapperLookup
    }
}
