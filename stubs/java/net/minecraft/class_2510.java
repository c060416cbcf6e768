// Stand-in for Minecraft's block.StairsBlock.
package net.minecraft;

public class class_2510 extends class_2248 {  // StairsBlock
    public final class_2248 baseBlock;
    public final class_2680 baseBlockState;

    public class_2510(class_2680 baseBlockState, class_4970.class_2251 settings) {
        super(settings);
        this.baseBlockState = baseBlockState;
        this.baseBlock = baseBlockState.method_26204();
    }
}
