// Stand-in for Minecraft's block.AttachedStemBlock.
package net.minecraft;

public class class_2195 extends class_2261 {  // AttachedStemBlock
    public class_2195(class_5321<class_2248> stem, class_5321<class_2248> gourd, class_5321<class_1792> pickBlockItem, class_4970.class_2251 settings) {
        super(settings);
    }
}
