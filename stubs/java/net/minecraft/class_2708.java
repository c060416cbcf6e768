// Stand-in for Minecraft's network.packet.s2c.play.PlayerPositionLookS2CPacket.
package net.minecraft;

public record class_2708(double x, double y, double z, float yaw, float pitch) implements class_2596<class_634> {  // PlayerPositionLookS2CPacket
    public void apply(class_634 listener) { listener.onPlayerPositionLook(this); }
}
