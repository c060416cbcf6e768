// Stand-in for Minecraft's block.AnvilBlock.
package net.minecraft;

public class class_2199 extends class_2346 {  // AnvilBlock
    public class_2199(class_4970.class_2251 settings) {
        super(settings);
    }

    protected com.mojang.serialization.MapCodec<? extends class_2199> method_53969() { return null; }

    public class_3908 method_17454(class_2680 arg0, class_1937 arg1, class_2338 arg2) { return null; }  // createScreenHandlerFactory
}
