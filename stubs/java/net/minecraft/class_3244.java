// Stand-in for Minecraft's server.network.ServerPlayNetworkHandler.
package net.minecraft;

public class class_3244 extends class_8609 implements class_5629 {  // ServerPlayNetworkHandler
    public class_3222 field_14140;  // player

    public class_3244(class_3222 player) { this.field_14140 = player; }
    public class_3222 method_32311() { return field_14140; }  // getPlayer

    // sendPacket: the packet reaches the client's handler in the same JVM when the client plays as this player.
    @SuppressWarnings("unchecked")
    public void method_14364(class_2596<?> arg0) {
        super.method_14364(arg0);
        class_310 client = class_310.method_1551();
        if (client != null && client.field_1724 != null && client.networkHandler != null && client.field_1724.method_5667().equals(field_14140.method_5667())) {
            ((class_2596<class_634>) arg0).apply(client.networkHandler);
        }
    }

    // requestTeleport: the player is moved, and the client's player with it.
    public void requestTeleport(double x, double y, double z, float yaw, float pitch) {
        field_14140.method_5808(x, y, z, yaw, pitch);
        method_14364(new class_2708(x, y, z, yaw, pitch));
    }

    // The client status packet asking to respawn: a dead player is replaced by the one the player manager respawns.
    public void performRespawn() {
        if (field_14140.method_29504()) field_14140 = field_14140.field_13995.method_3760().method_14556(field_14140, false, class_1297.class_5529.field_26998);
    }

    // onDisconnected: the connection closes: Fabric's DISCONNECT, then the player manager removes the player.
    public void onDisconnected() {
        net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(this, field_14140.field_13995);
        field_14140.field_13995.method_3760().remove(field_14140);
    }

    // The client command packet's PRESS_SHIFT_KEY and RELEASE_SHIFT_KEY: the player starts or stops sneaking.
    public void sneak(boolean pressed) {
        field_14140.updateLastActionTime();
        field_14140.sneaking = pressed;
    }

    // The client command packet's START_SPRINTING and STOP_SPRINTING.
    public void sprint(boolean start) {
        field_14140.updateLastActionTime();
        field_14140.method_5728(start);
    }

    // The client command packet's START_FALL_FLYING: the player starts gliding if it can, else stops.
    public void startFallFlying() {
        field_14140.updateLastActionTime();
        if (!field_14140.checkFallFlying()) field_14140.fallFlying = false;
    }

    // The player action packet's RELEASE_USE_ITEM: the item in use is let go.
    public void releaseUseItem() { field_14140.stopUsingItem(); }

    // The move packet: the player stands where its client moved it, its fall is handled, and the travel counts toward its exhaustion.
    public void onPlayerMove(double x, double y, double z, boolean onGround) {
        class_243 from = field_14140.method_19538();
        field_14140.method_5814(x, y, z);
        field_14140.method_24830(onGround);
        field_14140.handleFall(x - from.field_1352, y - from.field_1351, z - from.field_1350, onGround);
        field_14140.method_54720(x - from.field_1352, y - from.field_1351, z - from.field_1350);
    }

    // The interact-entity packet's right-click: Fabric's UseEntityCallback, then PlayerEntity#interact.
    public class_1269 interactEntity(class_1297 entity, class_1268 hand) {
        class_1269 result = net.fabricmc.fabric.api.event.player.UseEntityCallback.EVENT.invoker().interact(field_14140, field_14140.method_37908(), hand, entity, new class_3966(entity, entity.method_19538()));
        return result != class_1269.field_5811 ? result : field_14140.method_7287(entity, hand);
    }

    // The interact-entity packet's attack: Fabric's AttackEntityCallback, then PlayerEntity#attack.
    public void attackEntity(class_1297 entity) {
        if (net.fabricmc.fabric.api.event.player.AttackEntityCallback.EVENT.invoker().interact(field_14140, field_14140.method_37908(), class_1268.field_5808, entity, null) != class_1269.field_5811) return;
        if (entity != field_14140 && !(entity instanceof class_1542) && !(entity instanceof class_1303)) field_14140.method_7324(entity);
    }
}
