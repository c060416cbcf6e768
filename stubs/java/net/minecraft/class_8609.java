// Stand-in for Minecraft's server.network.ServerCommonNetworkHandler.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_8609 {  // ServerCommonNetworkHandler
    public final List<class_2596<?>> sentPackets = new ArrayList<>();

    public void method_14364(class_2596<?> arg0) { sentPackets.add(arg0); }  // sendPacket
}
