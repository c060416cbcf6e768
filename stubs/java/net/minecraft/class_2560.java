// Stand-in for Minecraft's block.CobwebBlock.
package net.minecraft;

public class class_2560 extends class_2248 {  // CobwebBlock
    public class_2560(class_4970.class_2251 settings) {
        super(settings);
    }

    protected com.mojang.serialization.MapCodec<? extends class_2560> method_53969() { return null; }
}
