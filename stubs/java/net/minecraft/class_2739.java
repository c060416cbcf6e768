// Stand-in for Minecraft's network.packet.s2c.play.EntityTrackerUpdateS2CPacket.
package net.minecraft;

// The tracked data the client draws that has no other packet: a villager's data (or null), and a living entity's flags (1: it
// is using an item, 2: in its off hand).
public record class_2739(int id, class_3850 villagerData, int livingFlags) implements class_2596<class_634> {  // EntityTrackerUpdateS2CPacket
    public void apply(class_634 listener) { listener.onEntityTrackerUpdate(this); }
}
