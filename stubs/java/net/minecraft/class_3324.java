// Stand-in for Minecraft's server.PlayerManager.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class class_3324 {  // PlayerManager
    private final net.minecraft.server.MinecraftServer server;
    private final List<class_3222> players = new ArrayList<>();
    private int simulationDistance = 10;

    public class_3324(net.minecraft.server.MinecraftServer server) { this.server = server; }
    public class_3222 method_14602(UUID id) {  // getPlayer
        for (class_3222 p : players) if (id.equals(p.method_5667())) return p;
        return null;
    }
    public int method_38651() { return simulationDistance; }  // getSimulationDistance
    public List<class_3222> method_14571() { return players; }  // getPlayerList
}
