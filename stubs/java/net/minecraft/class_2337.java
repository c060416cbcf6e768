// Stand-in for Minecraft's block.RodBlock.
package net.minecraft;

public abstract class class_2337 extends class_2318 {  // RodBlock
    public class_2337(class_4970.class_2251 settings) {
        super(settings);
    }
}
