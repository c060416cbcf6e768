// Stand-in for Better With Time's blocks.BwtBlocks.
package com.bwt.blocks;

import net.minecraft.class_2248;

public class BwtBlocks {
    public static class_2248 lightBlockBlock;
    public static class_2248 urnBlock;
}
