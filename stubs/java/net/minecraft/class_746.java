// Stand-in for Minecraft's client.network.ClientPlayerEntity.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_746 extends class_742 {  // ClientPlayerEntity
    public class_744 field_3913 = new class_744();  // input
    public final class_3469 statHandler = new class_3469();
    public float underwaterVisibility;

    public class_746(class_638 world, GameProfile profile) {
        super(world, profile);
    }

    // requestRespawn: the client status packet's PERFORM_RESPAWN reaches this player's handler on the server in the same JVM.
    public void method_7331() {
        class_3222 player = class_310.method_1551().method_1576().method_3760().method_14602(method_5667());
        if (player != null) player.field_13987.performRespawn();
    }
    public float method_3140() { return underwaterVisibility; }  // getUnderwaterVisibility
    // closeHandledScreen: the close packet reaches the server player; the screen closes.
    public void method_7346() {
        class_310 client = class_310.method_1551();
        class_3222 server = client.method_1576() == null ? null : client.method_1576().method_3760().method_14602(method_5667());
        if (server != null) server.method_14247();
        currentScreenHandler = null;
        client.setScreen(null);
    }
    public class_3469 method_3143() { return statHandler; }  // getStatHandler
    public void method_6007() {  // tickMovement
        if (method_6115()) {
            field_3913.field_3907 *= 0.2F;
            field_3913.field_3905 *= 0.2F;
        }
        super.method_6007();
    }
}
