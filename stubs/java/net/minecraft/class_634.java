// Stand-in for Minecraft's client.network.ClientPlayNetworkHandler.
package net.minecraft;

public class class_634 {  // ClientPlayNetworkHandler
    // onStatistics: the client player's stat handler takes each value the server sent.
    public void onStatistics(class_2617 packet) {
        class_746 player = class_310.method_1551().field_1724;
        packet.stats.forEach((stat, value) -> player.method_3143().method_15023(player, stat, value));
    }
}
