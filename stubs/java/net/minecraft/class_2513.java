// Stand-in for Minecraft's block.StemBlock.
package net.minecraft;

public class class_2513 extends class_2261 {  // StemBlock
    public class_2513(class_5321<class_2248> gourd, class_5321<class_2248> attachedStem, class_5321<class_1792> seed, class_4970.class_2251 settings) {
        super(settings);
    }
}
