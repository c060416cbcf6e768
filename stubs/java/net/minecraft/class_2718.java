// Stand-in for Minecraft's network.packet.s2c.play.RemoveEntityStatusEffectS2CPacket.
package net.minecraft;

public record class_2718(int entityId, class_6880<class_1291> effect) implements class_2596<class_634> {  // RemoveEntityStatusEffectS2CPacket
    public void apply(class_634 listener) { listener.onRemoveEntityStatusEffect(this); }
}
