// Stand-in for Minecraft's block.BlockState.
package net.minecraft;

public class class_2680 extends class_4970.class_4971 {  // BlockState
    public class_2680(class_2248 block, java.util.Map<class_2769<?>, java.lang.Comparable<?>> entries) {
        super(block, entries);
    }

    protected class_2680 asBlockState() { return this; }
}
