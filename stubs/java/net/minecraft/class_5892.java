// Stand-in for Minecraft's network.packet.s2c.play.DeathMessageS2CPacket.
package net.minecraft;

public record class_5892(int playerId, class_2561 message) implements class_2596<class_634> {  // DeathMessageS2CPacket
    public void apply(class_634 listener) { listener.onDeathMessage(this); }
}
