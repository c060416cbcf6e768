// Stand-in for Minecraft's network.packet.s2c.play.EntityStatusEffectS2CPacket.
package net.minecraft;

public record class_2783(int entityId, class_1293 effect) implements class_2596<class_634> {  // EntityStatusEffectS2CPacket
    public void apply(class_634 listener) { listener.onEntityStatusEffect(this); }
}
