// Stand-in for Minecraft's server.ServerTickManager.
package net.minecraft;

public class class_8915 extends class_8921 {  // ServerTickManager
    // setTickRate: the new rate goes out to the players (UpdateTickRateS2CPacket); the client sets it on its world.
    public void method_54671(float arg0) {
        super.method_54671(arg0);
        class_310 client = class_310.method_1551();
        if (client != null && client.field_1687 != null) client.field_1687.method_54719().method_54671(method_54748());
    }
}
