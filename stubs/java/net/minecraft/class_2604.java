// Stand-in for Minecraft's network.packet.s2c.play.EntitySpawnS2CPacket.
package net.minecraft;

public record class_2604(int id, java.util.UUID uuid, class_1299<?> type, class_243 pos, float yaw, float pitch) implements class_2596<class_634> {  // EntitySpawnS2CPacket
    public void apply(class_634 listener) { listener.onEntitySpawn(this); }
}
