// Stand-in for Minecraft's server.world.ServerWorld.
package net.minecraft;

public class class_3218 extends class_1937 implements class_5281 {  // ServerWorld
    public final net.minecraft.server.MinecraftServer server;
    public final class_3215 chunkManager = new class_3215(this);
    public final class_26 persistentStateManager;
    public final class_5138 structureAccessor = new class_5138(this);
    public long seed;

    public class_3218(net.minecraft.server.MinecraftServer server, class_5321<class_1937> registryKey) {
        super(registryKey, false);
        this.server = server;
        this.persistentStateManager = new class_26(server.worldSave.computeIfAbsent(registryKey, k -> new java.util.HashMap<>()));
    }

    public net.minecraft.server.MinecraftServer method_8503() { return server; }  // getServer
    public class_3218 method_8410() { return this; }  // toServerWorld
    public long method_8412() { return seed; }  // getSeed
    public class_3215 method_14178() { return chunkManager; }  // getChunkManager
    public class_26 method_17983() { return persistentStateManager; }  // getPersistentStateManager
    public class_5138 method_27056() { return structureAccessor; }  // getStructureAccessor
    public class_2338 method_8487(class_6862<class_3195> arg0, class_2338 arg1, int arg2, boolean arg3) {  // locateStructure: the structures of the tag, by the chunk generator
        java.util.Optional<class_6885.class_6888<class_3195>> structures = method_30349().method_30530(class_7924.field_41246).method_40266(arg0);
        if (structures.isEmpty()) return null;
        com.mojang.datafixers.util.Pair<class_2338, class_6880<class_3195>> found = chunkManager.method_12129().method_12103(this, structures.get(), arg1, arg2, arg3);
        return found == null ? null : found.getFirst();
    }
    public boolean method_37118(class_2338 arg0) { return chunkManager.method_21730(arg0.method_10263() >> 4, arg0.method_10260() >> 4) != null; }  // shouldTickEntity: its chunk is loaded

    public void method_18765(java.util.function.BooleanSupplier arg0) {  // tick
        net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents.START_WORLD_TICK.invoker().onStartTick(this);
        // Sleeping through the night: once every player in play sleeps and has slept long enough, morning comes and they wake.
        java.util.List<class_3222> awake = method_18456().stream().filter(p -> !p.method_7325()).toList();
        if (!awake.isEmpty() && awake.stream().allMatch(class_1657::method_7276)) {
            timeOfDay = (timeOfDay + 24000L) / 24000L * 24000L;
            for (class_3222 p : awake) p.method_7358(false, false);
        }
        calculateAmbientDarkness();
        time++;
        timeOfDay++;
        tickScheduledBlocks();
        chunkManager.method_12127(arg0, true);
        tickThunder();
        tickRandomBlocks();
        // processSyncedBlockEvents: each queued event reaches its block while the block is still there.
        for (int i = 0; i < syncedBlockEvents.size(); i++) {
            BlockEvent event = syncedBlockEvents.get(i);
            class_2680 state = method_8320(event.pos());
            if (state.method_27852(event.block())) state.method_26177(this, event.pos(), event.type(), event.data());
        }
        syncedBlockEvents.clear();
        for (class_1297 e : new java.util.ArrayList<>(entities)) {
            if (!e.method_31481()) e.method_5982();
            if (!e.method_31481()) e.method_5773();
        }
        entities.removeIf(class_1297::method_31481);
        chunkManager.tickEntityMovement();
        tickBlockEntities();
        net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(this);
    }

    // The block ticks due by now, in the order they were scheduled: a block still in place gets its scheduledTick.
    private void tickScheduledBlocks() {
        java.util.List<class_1937.ScheduledTick> due = new java.util.ArrayList<>();
        for (class_1937.ScheduledTick t : scheduledTicks) if (t.triggerTime() <= time) due.add(t);
        due.sort(java.util.Comparator.comparingLong(class_1937.ScheduledTick::triggerTime));
        scheduledTicks.removeAll(due);
        for (class_1937.ScheduledTick t : due) {
            class_2680 state = method_8320(t.pos());
            if (state.method_27852(t.block())) state.method_26201(this, t.pos(), field_9229);
        }
    }

    // tickChunk's thunder: while it thunders each loaded chunk is struck one tick in 100000, at the top of a random column
    // where it rains.
    private void tickThunder() {
        if (!method_8546()) return;
        for (class_2818 chunk : new java.util.ArrayList<>(chunks.values())) {
            if (!chunk.loaded || field_9229.method_43048(100000) != 0) continue;
            class_1923 c = chunk.method_12004();
            class_2338 pos = lightningPos(new class_2338(c.method_8326() + field_9229.method_43048(16), 0, c.method_8328() + field_9229.method_43048(16)));
            if (!method_8520(pos)) continue;
            class_1538 bolt = class_1299.field_6112.method_5883(this);
            bolt.method_5814(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
            method_8649(bolt);
        }
    }

    // getLightningPos: the top of the column, or above the nearest lightning rod within 128 blocks that tops its own column.
    private class_2338 lightningPos(class_2338 column) {
        class_2338 top = method_8598(class_2902.class_2903.field_13197, column);
        class_2248 lightningRod = class_7923.field_41175.method_10223(class_2960.method_60656("lightning_rod"));
        class_2338 rod = null;
        for (java.util.Map.Entry<java.lang.Long, class_2680> e : blockStates.entrySet()) {
            class_2338 at = class_2338.method_10092(e.getKey());
            if (!e.getValue().method_27852(lightningRod) || at.method_10264() != method_8624(class_2902.class_2903.field_13197, at.method_10263(), at.method_10260()) - 1) continue;
            if (at.method_10262(top) <= 128 * 128 && (rod == null || at.method_10262(top) < rod.method_10262(top))) rod = at;
        }
        return rod != null ? rod.method_10084() : top;
    }

    // Random ticks: in each chunk section within 10 chunks of a player that holds a block with random ticks,
    // randomTickSpeed random positions; a state there with random ticks gets its randomTick.
    private void tickRandomBlocks() {
        int speed = gameRules.method_8356(class_1928.field_19399);
        java.util.Set<class_2338> sections = new java.util.LinkedHashSet<>();
        for (java.util.Map.Entry<java.lang.Long, class_2680> e : blockStates.entrySet()) {
            class_2338 pos = class_2338.method_10092(e.getKey());
            if (!e.getValue().method_26229()) continue;
            for (class_3222 player : method_18456()) {
                class_2338 at = player.method_24515();
                if (Math.abs((at.method_10263() >> 4) - (pos.method_10263() >> 4)) <= 10 && Math.abs((at.method_10260() >> 4) - (pos.method_10260() >> 4)) <= 10) {
                    sections.add(new class_2338(pos.method_10263() >> 4 << 4, pos.method_10264() >> 4 << 4, pos.method_10260() >> 4 << 4));
                    break;
                }
            }
        }
        for (class_2338 section : sections) {
            for (int i = 0; i < speed; i++) {
                class_2338 pos = section.method_10069(field_9229.method_43048(16), field_9229.method_43048(16), field_9229.method_43048(16));
                class_2680 state = method_8320(pos);
                if (state.method_26229()) state.method_26199(this, pos, field_9229);
            }
        }
    }

    // Block-entity tickers: each block entity whose block gives a ticker for it.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void tickBlockEntities() {
        for (class_2586 be : new java.util.ArrayList<>(blockEntities.values())) {
            class_2680 state = method_8320(be.method_11016());
            if (be.method_11015() || !(state.method_26204() instanceof class_2343 provider)) continue;
            class_5558 ticker = provider.method_31645(this, state, be.method_11017());
            if (ticker != null) ticker.tick(this, be.method_11016(), state, be);
        }
    }

    public final java.util.List<BlockEvent> syncedBlockEvents = new java.util.ArrayList<>();

    public record BlockEvent(class_2338 pos, class_2248 block, int type, int data) {
    }

    public void method_8427(class_2338 arg0, class_2248 arg1, int arg2, int arg3) { syncedBlockEvents.add(new BlockEvent(arg0.method_10062(), arg1, arg2, arg3)); }  // addSyncedBlockEvent

    // emitGameEvent (the dispatch): each block entity's listener that the event's place is within range of listens.
    public void emitGameEvent(class_6880<class_5712> event, class_243 pos, class_5712.class_7397 emitter) {
        for (class_2586 be : new java.util.ArrayList<>(blockEntities.values())) {
            if (be.method_11015() || !(be instanceof class_5714.class_8513<?> holder)) continue;
            class_5714 listener = holder.method_51358();
            java.util.Optional<class_243> at = listener.method_32946().method_32956(this);
            if (at.isPresent() && at.get().method_1025(pos) <= listener.method_32948() * listener.method_32948()) listener.method_32947(this, event, emitter, pos);
        }
    }

    // updateListeners: the players in the world are sent the block's new state.
    public void method_8413(class_2338 arg0, class_2680 arg1, class_2680 arg2, int arg3) {
        for (class_3222 player : method_18456()) player.field_13987.method_14364(new class_2626(arg0.method_10062(), method_8320(arg0)));
    }

    public boolean method_8649(class_1297 arg0) {  // spawnEntity
        if (!super.method_8649(arg0)) return false;
        net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(arg0, this);
        return true;
    }

    public java.util.List<class_3222> method_18456() {  // getPlayers
        java.util.List<class_3222> out = new java.util.ArrayList<>();
        for (class_1297 e : entities) if (e instanceof class_3222 p && !e.method_31481()) out.add(p);
        return out;
    }

    @SuppressWarnings("unchecked")
    public <T extends class_1297> java.util.List<? extends T> method_18198(class_5575 arg0, java.util.function.Predicate<? super T> arg1) {  // getEntitiesByType
        java.util.List<T> out = new java.util.ArrayList<>();
        for (class_1297 e : entities) {
            T t = (T) arg0.method_31796(e);
            if (t != null && !e.method_31481() && arg1.test(t)) out.add(t);
        }
        return out;
    }

    // spawnParticles: each player within 32 blocks is sent the particles.
    public <T extends class_2394> int method_14199(T arg0, double arg1, double arg2, double arg3, int arg4, double arg5, double arg6, double arg7, double arg8) {  // spawnParticles
        int sent = 0;
        for (class_3222 player : method_18456()) {
            if (player.method_5649(arg1, arg2, arg3) >= 32.0 * 32.0) continue;
            player.field_13987.method_14364(new class_2675(arg0, arg1, arg2, arg3, (float) arg5, (float) arg6, (float) arg7, (float) arg8, arg4));
            sent++;
        }
        return sent;
    }
    // playSound: each player in hearing range (16 blocks, more when louder) but the one who made it is sent the sound.
    public void method_43128(class_1657 arg0, double arg1, double arg2, double arg3, class_3414 arg4, class_3419 arg5, float arg6, float arg7) {  // playSound
        double range = arg6 > 1.0F ? 16.0 * arg6 : 16.0;
        for (class_3222 player : method_18456()) {
            if (player != arg0 && player.method_5649(arg1, arg2, arg3) < range * range) player.field_13987.method_14364(new class_2767(arg4, arg5, arg1, arg2, arg3, arg6, arg7));
        }
    }

    public static final class class_5526 {  // ServerWorld$ServerEntityHandler
    }
}
