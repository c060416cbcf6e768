// Stand-in for Minecraft's structure.pool.StructurePoolElement.
package net.minecraft;

public abstract class class_3784 {  // StructurePoolElement
}
