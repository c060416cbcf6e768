// Stand-in for tough_environment's block.ModBlocks.
package org.btwr.tough_environment.block;

import net.minecraft.class_2248;

public class ModBlocks {
    public static class_2248 TUFF_LOOSE;
    public static class_2248 BLACKSTONE_LOOSE;
    public static class_2248 END_STONE_LOOSE;
    public static class_2248 CALCITE_LOOSE;
    public static class_2248 BASALT_LOOSE;
}
