// Stand-in for Minecraft's world.gen.chunk.ChunkGenerator.
package net.minecraft;

public abstract class class_2794 {  // ChunkGenerator
    public com.mojang.datafixers.util.Pair<class_2338, class_6880<class_3195>> method_12103(class_3218 arg0, class_6885<class_3195> arg1, class_2338 arg2, int arg3, boolean arg4) { return null; }  // locateStructure
}
