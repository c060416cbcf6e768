// Stand-in for Minecraft's network.packet.s2c.play.PlaySoundS2CPacket.
package net.minecraft;

public record class_2767(class_3414 sound, class_3419 category, double x, double y, double z, float volume, float pitch) implements class_2596<class_634> {  // PlaySoundS2CPacket
}
