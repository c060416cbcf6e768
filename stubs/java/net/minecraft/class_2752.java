// Stand-in for Minecraft's network.packet.s2c.play.EntityPassengersSetS2CPacket.
package net.minecraft;

public class class_2752 implements class_2596<Object> {  // EntityPassengersSetS2CPacket
    public final class_1297 entity;

    public class_2752(class_1297 entity) { this.entity = entity; }
}
