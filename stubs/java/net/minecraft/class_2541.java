// Stand-in for Minecraft's block.VineBlock.
package net.minecraft;

public class class_2541 extends class_2248 {  // VineBlock
    public class_2541(class_4970.class_2251 settings) {
        super(settings);
    }

    protected com.mojang.serialization.MapCodec<? extends class_2541> method_53969() { return null; }

    public static boolean method_10821(class_1922 arg0, class_2338 arg1, class_2350 arg2) { return arg0.method_8320(arg1).method_26206(arg0, arg1, arg2); }  // shouldConnectTo
}
