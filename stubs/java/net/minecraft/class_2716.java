// Stand-in for Minecraft's network.packet.s2c.play.EntitiesDestroyS2CPacket.
package net.minecraft;

public record class_2716(int id) implements class_2596<class_634> {  // EntitiesDestroyS2CPacket
    public void apply(class_634 listener) { listener.onEntitiesDestroy(this); }
}
