// Stand-in for Minecraft's network.codec.PacketDecoder.
package net.minecraft;

@FunctionalInterface
public interface class_9141<I, T> {  // PacketDecoder
    T decode(I buf);
}
