// Stand-in for Minecraft's network.packet.s2c.play.BlockUpdateS2CPacket.
package net.minecraft;

public record class_2626(class_2338 pos, class_2680 state) implements class_2596<class_634> {  // BlockUpdateS2CPacket
    public void apply(class_634 listener) { listener.onBlockUpdate(this); }
}
