// Stand-in for Minecraft's server.network.ServerPlayNetworkHandler.
package net.minecraft;

public class class_3244 extends class_8609 implements class_5629 {  // ServerPlayNetworkHandler
    public class_3222 field_14140;  // player

    public class_3244(class_3222 player) { this.field_14140 = player; }
    public class_3222 method_32311() { return field_14140; }  // getPlayer
}
