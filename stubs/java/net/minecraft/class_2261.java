// Stand-in for Minecraft's block.PlantBlock.
package net.minecraft;

public abstract class class_2261 extends class_2248 {  // PlantBlock
    public class_2261(class_4970.class_2251 settings) {
        super(settings);
    }
}
