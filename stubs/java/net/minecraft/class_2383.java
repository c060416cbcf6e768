// Stand-in for Minecraft's block.HorizontalFacingBlock.
package net.minecraft;

public abstract class class_2383 extends class_2248 {  // HorizontalFacingBlock
    public class_2383(class_4970.class_2251 settings) {
        super(settings);
    }

    public static final class_2753 field_11177 = class_2753.of("facing", class_2350.class_2353.field_11062);  // FACING
}
