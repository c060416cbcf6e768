// Stand-in for Minecraft's block.SweetBerryBushBlock.
package net.minecraft;

public class class_3830 extends class_2261 {  // SweetBerryBushBlock
    public class_3830(class_4970.class_2251 settings) {
        super(settings);
    }

    protected com.mojang.serialization.MapCodec<? extends class_3830> method_53969() { return null; }
}
