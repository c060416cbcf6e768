// Stand-in for self_sustainable's block.ModBlocks.
package org.btwr.self_sustainable.block;

import net.minecraft.class_2248;

public class ModBlocks {
    public static class_2248 SMOKER_BRICK;
    public static class_2248 SMOKER_BRICK_MORTARED;
}
