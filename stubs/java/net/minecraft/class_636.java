// Stand-in for Minecraft's client.network.ClientPlayerInteractionManager.
package net.minecraft;

public class class_636 {  // ClientPlayerInteractionManager
    // clickButton: the packet reaches the server, where the player's open handler of that sync id takes the click.
    public void method_2900(int syncId, int buttonId) {
        class_3222 player = serverPlayer();
        if (player == null || player.currentScreenHandler == null || player.currentScreenHandler.field_7763 != syncId) return;
        player.currentScreenHandler.method_7604(player, buttonId);
        player.currentScreenHandler.method_7623();
    }

    // clickSlot: likewise for a click on a slot of the open handler.
    public void method_2906(int syncId, int slotId, int button, class_1713 actionType, class_1657 player) {
        class_3222 server = serverPlayer();
        if (server == null || server.currentScreenHandler == null || server.currentScreenHandler.field_7763 != syncId) return;
        server.currentScreenHandler.method_7593(slotId, button, actionType, server);
        server.currentScreenHandler.method_7623();
    }

    private static class_3222 serverPlayer() {
        class_310 client = class_310.method_1551();
        return client.field_1724 == null || client.method_1576() == null ? null : client.method_1576().method_3760().method_14602(client.field_1724.method_5667());
    }

    // attackEntity: the attack packet reaches the player's handler on the server in the same JVM, and the client's player attacks too.
    public void method_2918(class_1657 arg0, class_1297 arg1) {
        class_3222 player = class_310.method_1551().method_1576().method_3760().method_14602(arg0.method_5667());
        class_1297 target = player == null ? null : player.method_37908().method_8469(arg1.method_5628());
        if (target != null) player.field_13987.attackEntity(target);
        arg0.method_7324(arg1);
    }
}
