// Stand-in for Minecraft's server.world.ServerChunkManager.
package net.minecraft;

public class class_3215 extends class_2802 {  // ServerChunkManager
    public final class_3218 world;
    public class_2794 chunkGenerator = new class_2794() { };
    public int viewDistance = 10;

    public class_3215(class_3218 world) {
        this.world = world;
    }

    public class_1922 method_16399() { return world; }
    public class_2794 method_12129() { return chunkGenerator; }  // getChunkGenerator

    // getWorldChunk: a loaded chunk, or null.
    public class_2818 method_21730(int arg0, int arg1) {
        class_2818 chunk = world.chunks.get(class_1923.method_8331(arg0, arg1));
        return chunk != null && chunk.loaded ? chunk : null;
    }

    // The entity trackers: each player is sent the entities that come within its view distance (with their synced
    // attachments), their moves, velocities and tracked data each tick, and their removal.
    public final java.util.Map<class_3222, java.util.Set<class_1297>> tracked = new java.util.HashMap<>();

    public void tickEntityMovement() {
        tracked.keySet().removeIf(p -> p.method_31481() || p.world != world);
        for (class_3222 player : world.method_18456()) {
            java.util.Set<class_1297> seen = tracked.computeIfAbsent(player, p -> new java.util.LinkedHashSet<>());
            class_1923 at = player.method_31476();
            player.field_13987.method_14364(new class_2739(player.method_5628(), null, player.livingFlags()));  // its own flags too
            for (class_1297 e : new java.util.ArrayList<>(seen)) {
                class_1923 c = e.method_31476();
                if (!e.method_31481() && e.world == world && Math.max(Math.abs(c.field_9181 - at.field_9181), Math.abs(c.field_9180 - at.field_9180)) <= viewDistance) continue;
                seen.remove(e);
                player.field_13987.method_14364(new class_2716(e.method_5628()));
            }
            for (class_1297 e : world.entities) {
                class_1923 c = e.method_31476();
                if (e == player || Math.max(Math.abs(c.field_9181 - at.field_9181), Math.abs(c.field_9180 - at.field_9180)) > viewDistance) continue;
                if (seen.add(e)) {
                    player.field_13987.method_14364(new class_2604(e.method_5628(), e.method_5667(), e.method_5864(), e.method_19538(), e.method_36454(), e.method_36455()));
                    net.fabricmc.fabric.impl.attachment.AttachmentStore.syncAll(e, player);
                } else {
                    player.field_13987.method_14364(new class_2777(e.method_5628(), e.method_19538(), e.method_36454(), e.method_36455()));
                }
                player.field_13987.method_14364(new class_2743(e.method_5628(), e.method_18798()));
                if (e instanceof class_1309 living) player.field_13987.method_14364(new class_2739(e.method_5628(), e instanceof class_3851 villager ? villager.method_7231() : null, living.livingFlags()));
            }
        }
    }

    // The chunks each player watches. A chunk it starts watching is sent to it: its block entities (the client sets their
    // blocks, so holds block entities of its own there) with their synced attachments.
    public final java.util.Map<class_3222, java.util.Set<java.lang.Long>> watched = new java.util.HashMap<>();

    // tick: the chunks within view distance of a player load; one not generated yet is generated first (structure references, features).
    // Then the loaded chunks no player keeps in view unload.
    public void method_12127(java.util.function.BooleanSupplier arg0, boolean arg1) {
        watched.keySet().retainAll(world.method_18456());
        for (class_3222 player : world.method_18456()) {
            class_1923 centre = player.method_31476();
            java.util.Set<java.lang.Long> was = watched.getOrDefault(player, java.util.Set.of()), now = new java.util.HashSet<>();
            watched.put(player, now);
            for (int dx = -viewDistance; dx <= viewDistance; dx++) {
                for (int dz = -viewDistance; dz <= viewDistance; dz++) {
                    class_2818 chunk = world.method_8497(centre.field_9181 + dx, centre.field_9180 + dz);
                    now.add(chunk.method_12004().method_8324());
                    if (chunk.loaded) continue;
                    if (chunk.method_12009() != class_2806.field_12803) {
                        chunkGenerator.method_16129(world, world.structureAccessor, chunk);
                        chunkGenerator.method_12102(world, chunk, world.structureAccessor);
                        chunk.status = class_2806.field_12803;
                    }
                    chunk.loaded = true;
                    net.fabricmc.fabric.api.event.lifecycle.v1.ServerChunkEvents.CHUNK_LOAD.invoker().onChunkLoad(world, chunk);
                }
            }
            for (class_2586 be : new java.util.ArrayList<>(world.blockEntities.values())) {
                long chunk = new class_1923(be.method_11016()).method_8324();
                if (be.method_11015() || was.contains(chunk) || !now.contains(chunk)) continue;
                player.field_13987.method_14364(new class_2626(be.method_11016(), world.method_8320(be.method_11016())));
                net.fabricmc.fabric.impl.attachment.AttachmentStore.syncAll(be, player);
            }
        }
        for (class_2818 chunk : new java.util.ArrayList<>(world.chunks.values())) {
            long c = chunk.method_12004().method_8324();
            if (!chunk.loaded || watched.values().stream().anyMatch(w -> w.contains(c))) continue;
            chunk.loaded = false;
            net.fabricmc.fabric.api.event.lifecycle.v1.ServerChunkEvents.CHUNK_UNLOAD.invoker().onChunkUnload(world, chunk);
        }
    }
}
