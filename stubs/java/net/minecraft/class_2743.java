// Stand-in for Minecraft's network.packet.s2c.play.EntityVelocityUpdateS2CPacket.
package net.minecraft;

public record class_2743(int id, class_243 velocity) implements class_2596<class_634> {  // EntityVelocityUpdateS2CPacket
    public void apply(class_634 listener) { listener.onEntityVelocityUpdate(this); }
}
