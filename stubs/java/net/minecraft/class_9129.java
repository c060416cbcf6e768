// Stand-in for Minecraft's network.RegistryByteBuf.
package net.minecraft;

public class class_9129 extends class_2540 {  // RegistryByteBuf
    private final class_5455 registryManager;

    public class_9129(class_2540 buf, class_5455 registryManager) { super(buf); this.registryManager = registryManager; }
    public class_5455 method_56349() { return registryManager; }  // getRegistryManager
}
