// Stand-in for Minecraft's world.chunk.ChunkManager.
package net.minecraft;

public abstract class class_2802 {  // ChunkManager
    public abstract class_1922 method_16399();  // getWorld

    public class_2818 method_21730(int arg0, int arg1) {  // getWorldChunk
        return method_16399() instanceof class_1937 w ? w.method_8497(arg0, arg1) : null;
    }
}
