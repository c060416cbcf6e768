// Stand-in for Minecraft's util.math.ChunkSectionPos.
package net.minecraft;

public class class_4076 {  // ChunkSectionPos
    public static int method_18675(int coord) { return coord >> 4; }  // getSectionCoord
    public static int method_18688(int sectionCoord) { return sectionCoord << 4; }  // getBlockCoord
}
