// Stand-in for Minecraft's block.AbstractTorchBlock.
package net.minecraft;

public abstract class class_8810 extends class_2248 {  // AbstractTorchBlock
    public class_8810(class_4970.class_2251 settings) {
        super(settings);
    }

}
