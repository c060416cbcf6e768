// Stand-in for Minecraft's structure.pool.StructurePoolElement.
package net.minecraft;

public abstract class class_3784 {  // StructurePoolElement
    public abstract boolean method_16626(class_3485 arg0, class_5281 arg1, class_5138 arg2, class_2794 arg3, class_2338 arg4, class_2338 arg5, class_2470 arg6, class_3341 arg7, class_5819 arg8, boolean arg9);  // generate
}
