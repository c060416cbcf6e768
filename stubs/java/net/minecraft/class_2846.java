// Stand-in for Minecraft's network.packet.c2s.play.PlayerActionC2SPacket.
package net.minecraft;

public class class_2846 {  // PlayerActionC2SPacket
    public enum class_2847 {  // PlayerActionC2SPacket$Action
        field_12968, field_12971;  // START_DESTROY_BLOCK, ABORT_DESTROY_BLOCK
    }
}
