// Stand-in for Minecraft's server.world.ServerChunkManager.
package net.minecraft;

public class class_3215 extends class_2802 {  // ServerChunkManager
    public final class_3218 world;
    public class_2794 chunkGenerator;

    public class_3215(class_3218 world) {
        this.world = world;
    }

    public class_1922 method_16399() { return world; }
    public class_2794 method_12129() { return chunkGenerator; }  // getChunkGenerator
}
