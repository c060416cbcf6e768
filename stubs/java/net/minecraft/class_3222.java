// Stand-in for Minecraft's server.network.ServerPlayerEntity.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.OptionalInt;

public class class_3222 extends class_1657 {  // ServerPlayerEntity
    public class_3244 field_13987;  // networkHandler
    public final net.minecraft.server.MinecraftServer field_13995;  // server
    public final class_3225 interactionManager;
    public final class_3442 statHandler = new class_3442();
    public final class_2985 advancementTracker = new class_2985();
    public long lastActionTime;
    public class_2338 spawnPointPosition;
    public class_5321<class_1937> spawnPointDimension = class_1937.field_25179;
    public float spawnAngle;
    public boolean spawnForced;

    public class_3222(net.minecraft.server.MinecraftServer server, class_3218 world, GameProfile profile) {
        super(world, world == null ? class_2338.field_10980 : world.method_43126(), 0.0F, profile);
        this.field_13995 = server;
        this.interactionManager = new class_3225(this);
        this.field_13987 = new class_3244(this);
    }

    public class_3218 method_51469() { return (class_3218) world; }  // getServerWorld
    public class_3442 method_14248() { return statHandler; }  // getStatHandler
    public long method_14219() { return lastActionTime; }  // getLastActionTime
    public class_2985 method_14236() { return advancementTracker; }  // getAdvancementTracker
    public class_2338 method_26280() { return spawnPointPosition; }  // getSpawnPointPosition
    public class_5321<class_1937> method_26281() { return spawnPointDimension; }  // getSpawnPointDimension
    public void method_26284(class_5321<class_1937> arg0, class_2338 arg1, float arg2, boolean arg3, boolean arg4) {  // setSpawnPoint
        spawnPointDimension = arg1 == null ? class_1937.field_25179 : arg0;
        spawnPointPosition = arg1;
        spawnAngle = arg2;
        spawnForced = arg3;
    }
    // copyFrom: the new player keeps the old one's spawn point; Fabric copies the attachments (on death, those copied on death).
    public void copyFrom(class_3222 old, boolean alive) {
        method_26284(old.spawnPointDimension, old.spawnPointPosition, old.spawnAngle, old.spawnForced, false);
        net.fabricmc.fabric.impl.attachment.AttachmentStore.transfer(old, this, !alive);
    }
    public void method_14251(class_3218 arg0, double arg1, double arg2, double arg3, float arg4, float arg5) {  // teleport
        if (arg0 != world) {
            if (world != null) world.entities.remove(this);
            world = arg0;
            if (arg0 != null) arg0.method_8649(this);
        }
        method_5808(arg1, arg2, arg3, arg4, arg5);
    }
    // increaseTravelMotionStats: swimming or wading costs 0.01 exhaustion a metre, sprinting on the ground 0.1.
    public void method_54720(double arg0, double arg1, double arg2) {
        if (method_5765()) return;
        double horizontal = Math.sqrt(arg0 * arg0 + arg2 * arg2), all = Math.sqrt(arg0 * arg0 + arg1 * arg1 + arg2 * arg2);
        if (swimming || method_5777(class_3486.field_15517)) method_7322(0.01F * Math.round(all * 100.0) * 0.01F);
        else if (touchingWater) method_7322(0.01F * Math.round(horizontal * 100.0) * 0.01F);
        else if (onGround && sprinting) method_7322(0.1F * Math.round(horizontal * 100.0) * 0.01F);
    }
    // handleFall: the fall the move packet tells of, onto the block under the player's feet.
    public void handleFall(double dx, double dy, double dz, boolean onGround) {
        class_2338 landing = class_2338.method_49637(method_23317(), method_23318() - 0.2, method_23321());
        fall(dy, onGround, world.method_8320(landing), landing);
    }
    public void updateLastActionTime() { lastActionTime = System.nanoTime() / 1000000L; }
    public void onStatusEffectApplied(class_1293 effect) { field_13987.method_14364(new class_2783(method_5628(), effect)); }
    public void onStatusEffectRemoved(class_1293 effect) { field_13987.method_14364(new class_2718(method_5628(), effect.method_5579())); }

    public net.minecraft.server.MinecraftServer method_5682() { return field_13995; }  // getServer
    public boolean method_7337() { return interactionManager.method_14257() == class_1934.field_9220; }  // isCreative
    public boolean method_56992() { return method_7337(); }  // isInCreativeMode
    public boolean method_7325() { return interactionManager.method_14257() == class_1934.field_9219; }  // isSpectator
    public OptionalInt method_17355(class_3908 arg0) {  // openHandledScreen
        if (arg0 == null) return OptionalInt.empty();
        syncId = syncId % 100 + 1;
        class_1703 handler = arg0.createMenu(syncId, inventory, this);
        if (handler == null) return OptionalInt.empty();
        currentScreenHandler = handler;
        class_310 client = class_310.method_1551();  // the open-screen packet reaches the client in the same JVM
        if (client != null && client.field_1724 != null) class_3929.method_17541(handler.type, client, syncId, arg0.method_5476());
        handler.method_7623();
        return OptionalInt.of(syncId);
    }
    public void method_6078(class_1282 arg0) {  // onDeath: the client is told, then the living entity dies
        field_13987.method_14364(new class_5892(method_5628(), class_2561.method_43469("death.attack." + arg0.method_5525(), method_5476())));
        super.method_6078(arg0);
    }
    // trySleep: only at night.
    public void trySleep(class_2338 pos) {
        if (world.method_8530()) method_7353(class_2561.method_43471("block.minecraft.bed.no_sleep"), true);
        else super.trySleep(pos);
    }
    public void updateKilledAdvancementCriterion(class_1297 killed, int score, class_1282 source) { class_174.PLAYER_KILLED_ENTITY.trigger(this, killed, source); }
    public void method_7259(class_3445<?> arg0) { statHandler.method_15022(this, arg0, 1); }  // incrementStat
    public void method_7358(boolean arg0, boolean arg1) { super.method_7358(arg0, arg1); }  // wakeUp
    public void method_5773() {  // tick: tough_environment's and in_the_gloom's mixins update the break-speed modifier and the gloom
        interactionManager.method_14264();
        super.method_5773();
        if (currentScreenHandler != null) currentScreenHandler.method_7623();
        org.btwr.tough_environment.util.PlayerEffectsManager.INSTANCE.updateAttributes(this);
        org.btwr.in_the_gloom.util.GloomUtil.updateGloom(this);
        sendEquipment();
    }
    // The player's own inventory handler's sendContentUpdates: a held or worn stack that changed since it was last sent
    // goes to the client player.
    private final java.util.Map<class_1304, class_1799> sentEquipment = new java.util.HashMap<>();
    private void sendEquipment() {
        for (class_1304 slot : class_1304.values()) {
            class_1799 stack = method_6118(slot).method_7972();
            if (class_1799.method_7973(stack, sentEquipment.getOrDefault(slot, class_1799.field_8037))) continue;
            sentEquipment.put(slot, stack);
            field_13987.method_14364(new class_2596<class_634>() {
                public void apply(class_634 listener) { class_310.method_1551().field_1724.method_5673(slot, stack.method_7972()); }
            });
        }
    }
    public void method_14247() { if (currentScreenHandler != null) currentScreenHandler.method_7595(this); currentScreenHandler = null; }  // onHandledScreenClosed

    public static class class_9773 {  // ServerPlayerEntity$RespawnPos
    }
}
