// Stand-in for Minecraft's client.network.ClientPlayNetworkHandler.
package net.minecraft;

public class class_634 {  // ClientPlayNetworkHandler
    // onStatistics: the client player's stat handler takes each value the server sent.
    public void onStatistics(class_2617 packet) {
        class_746 player = class_310.method_1551().field_1724;
        packet.stats.forEach((stat, value) -> player.method_3143().method_15023(player, stat, value));
    }

    // onGameJoin: a new world of the player's dimension, and a new player in it with the id the server gave.
    public void onGameJoin(class_2678 packet) {
        class_310 client = class_310.method_1551();
        class_638 old = client.field_1687;
        class_638 world = new class_638(packet.dimension(), old.properties);
        world.registryManager = old.registryManager;
        world.recipeManager = old.recipeManager;
        world.damageSources = old.damageSources;
        world.biome = old.biome;
        world.timeOfDay = old.timeOfDay;
        class_746 player = new class_746(world, client.field_1724.gameProfile);
        player.id = packet.playerEntityId();
        world.method_8649(player);
        client.field_1687 = world;
        client.field_1724 = player;
    }

    // onDeathMessage: the client's own player died, so the death screen opens.
    public void onDeathMessage(class_5892 packet) {
        class_310 client = class_310.method_1551();
        if (packet.playerId() == client.field_1724.method_5628()) client.setScreen(new class_418(packet.message(), world().method_28104().method_152()));
    }

    public void onBlockUpdate(class_2626 packet) {
        world().method_8652(packet.pos(), packet.state(), 19);
    }

    // onEntitySpawn: the entity made from its type, with the server's id, at its place.
    public void onEntitySpawn(class_2604 packet) {
        class_1297 entity = packet.type() == null ? null : packet.type().method_5883(world());
        if (entity == null) return;
        entity.id = packet.id();
        entity.uuid = packet.uuid();
        entity.method_5808(packet.pos().field_1352, packet.pos().field_1351, packet.pos().field_1350, packet.yaw(), packet.pitch());
        world().method_8649(entity);
        // playSpawnSound: a bee's flying sound follows it.
        if (entity instanceof class_4466 bee) class_310.method_1551().method_1483().method_4873(new class_4510(bee, class_7923.field_41172.method_10223(class_2960.method_60656("entity.bee.loop")), class_3419.field_15254) { });
    }

    public void onEntityVelocityUpdate(class_2743 packet) {
        class_1297 entity = world().method_8469(packet.id());
        if (entity != null) entity.method_18799(packet.velocity());
    }

    public void onEntityTrackerUpdate(class_2739 packet) {
        class_1297 entity = world().method_8469(packet.id());
        if (entity instanceof class_3851 villager && packet.villagerData() != null) villager.method_7195(packet.villagerData());
        if (entity instanceof class_1309 living) living.onLivingFlagsSet(packet.livingFlags());
    }

    public void onEntityPosition(class_2777 packet) {
        class_1297 entity = world().method_8469(packet.id());
        if (entity == null) return;
        entity.method_5814(packet.pos().field_1352, packet.pos().field_1351, packet.pos().field_1350);
        entity.yaw = packet.yaw();
        entity.pitch = packet.pitch();
    }

    public void onEntitiesDestroy(class_2716 packet) {
        class_1297 entity = world().method_8469(packet.id());
        if (entity != null) entity.method_5650(class_1297.class_5529.field_26999);
        world().entities.removeIf(class_1297::method_31481);
    }

    public void onEntityStatusEffect(class_2783 packet) {
        if (world().method_8469(packet.entityId()) instanceof class_1309 living) living.activeStatusEffects.put(packet.effect().method_5579(), packet.effect());
    }

    public void onRemoveEntityStatusEffect(class_2718 packet) {
        if (world().method_8469(packet.entityId()) instanceof class_1309 living) living.activeStatusEffects.remove(packet.effect());
    }

    public void onPlayerPositionLook(class_2708 packet) {
        class_310.method_1551().field_1724.method_5808(packet.x(), packet.y(), packet.z(), packet.yaw(), packet.pitch());
    }

    private static class_638 world() {
        return class_310.method_1551().field_1687;
    }
}
