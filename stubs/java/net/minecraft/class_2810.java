// Stand-in for Minecraft's world.StructureHolder.
package net.minecraft;

public interface class_2810 {  // StructureHolder
    class_3449 method_12181(class_3195 arg0);  // getStructureStart
    it.unimi.dsi.fastutil.longs.LongSet method_12180(class_3195 arg0);  // getStructureReferences
}
