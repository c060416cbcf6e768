// Stand-in for Minecraft's structure.processor.StructureProcessorType.
package net.minecraft;

public interface class_3828<P extends class_3491> {  // StructureProcessorType
    com.mojang.serialization.MapCodec<P> codec();
}
