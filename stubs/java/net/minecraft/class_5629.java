// Stand-in for Minecraft's server.network.PlayerAssociatedNetworkHandler.
package net.minecraft;

public interface class_5629 {  // PlayerAssociatedNetworkHandler
    void method_14364(class_2596<?> arg0);  // sendPacket
    class_3222 method_32311();  // getPlayer
}
