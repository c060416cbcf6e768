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

    // tick: the chunks within view distance of a player load; one not generated yet is generated first (structure references, features).
    public void method_12127(java.util.function.BooleanSupplier arg0, boolean arg1) {
        for (class_3222 player : world.method_18456()) {
            class_1923 centre = player.method_31476();
            for (int dx = -viewDistance; dx <= viewDistance; dx++) {
                for (int dz = -viewDistance; dz <= viewDistance; dz++) {
                    class_2818 chunk = world.method_8497(centre.field_9181 + dx, centre.field_9180 + dz);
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
        }
    }
}
