// Stand-in for Minecraft's network.packet.s2c.play.EntityPositionS2CPacket.
package net.minecraft;

public record class_2777(int id, class_243 pos, float yaw, float pitch) implements class_2596<class_634> {  // EntityPositionS2CPacket
    public void apply(class_634 listener) { listener.onEntityPosition(this); }
}
