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

    // respawnPlayer: the old player leaves its world; a new one for the same profile and connection takes its place at its
    // forced spawn point while that has room for it, else at the overworld's spawn; it copies from the old one, then
    // Fabric's AFTER_RESPAWN.
    public class_3222 method_14556(class_3222 arg0, boolean arg1, class_1297.class_5529 arg2) {
        players.remove(arg0);
        arg0.method_5650(arg2);
        class_3218 world = server.method_3847(arg0.method_26281());
        class_2338 spawn = arg0.method_26280();
        class_243 at = null;
        if (world != null && spawn != null && arg0.spawnForced && !world.method_8320(spawn).method_51366() && !world.method_8320(spawn.method_10084()).method_51366()) {
            at = new class_243(spawn.method_10263() + 0.5, spawn.method_10264() + 0.1, spawn.method_10260() + 0.5);
        }
        if (at == null) {
            world = server.method_30002();
            at = class_243.method_24955(world.method_43126());
        }
        class_3222 fresh = new class_3222(server, world, arg0.method_7334());
        fresh.field_13987 = arg0.field_13987;
        fresh.field_13987.field_14140 = fresh;
        fresh.copyFrom(arg0, arg1);
        fresh.method_5808(at.field_1352, at.field_1351, at.field_1350, arg0.spawnAngle, 0.0F);
        world.method_8649(fresh);
        players.add(fresh);
        net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(arg0, fresh, arg1);
        return fresh;
    }
    // The player data saved when a player leaves and read back when it joins again (here its health, so a player who
    // left dead comes back dead).
    public final java.util.Map<UUID, Float> savedHealth = new java.util.HashMap<>();
    public void loadPlayerData(class_3222 player) {
        if (savedHealth.containsKey(player.method_5667())) player.method_6033(savedHealth.get(player.method_5667()));
    }
    // remove: the player's data is saved, and it leaves its world and the player list.
    public void remove(class_3222 player) {
        savedHealth.put(player.method_5667(), player.method_6032());
        player.method_31472();
        players.remove(player);
    }
    public List<class_3222> method_14571() { return players; }  // getPlayerList
}
