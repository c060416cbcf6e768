// Stand-in for Minecraft's world.chunk.ChunkStatus.
package net.minecraft;

public class class_2806 {  // ChunkStatus
    public static final class_2806 field_12798 = new class_2806("empty");  // EMPTY
    public static final class_2806 field_12803 = new class_2806("full");  // FULL

    public final java.lang.String id;

    public class_2806(java.lang.String id) {
        this.id = id;
    }

    public java.lang.String toString() { return id; }
}
