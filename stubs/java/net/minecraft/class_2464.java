// Stand-in for Minecraft's block.BlockRenderType.
package net.minecraft;

public enum class_2464 {  // BlockRenderType
    field_11455, field_11458;
}
