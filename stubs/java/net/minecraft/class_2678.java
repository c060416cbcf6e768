// Stand-in for Minecraft's network.packet.s2c.play.GameJoinS2CPacket.
package net.minecraft;

public record class_2678(int playerEntityId, class_5321<class_1937> dimension) implements class_2596<class_634> {  // GameJoinS2CPacket
    public void apply(class_634 listener) { listener.onGameJoin(this); }
}
