// Stand-in for Minecraft's client.color.world.BiomeColors.
package net.minecraft;

public class class_1163 {  // BiomeColors
    public static int method_4962(class_1920 arg0, class_2338 arg1) { return 0; }  // getGrassColor
}
