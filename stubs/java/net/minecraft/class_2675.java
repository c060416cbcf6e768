// Stand-in for Minecraft's network.packet.s2c.play.ParticleS2CPacket.
package net.minecraft;

public record class_2675(class_2394 parameters, double x, double y, double z, float offsetX, float offsetY, float offsetZ, float speed, int count) implements class_2596<class_634> {  // ParticleS2CPacket
}
