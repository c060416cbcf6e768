// Stand-in for Minecraft's client.color.world.BiomeColors.
package net.minecraft;

public class class_1163 {  // BiomeColors
    public static int method_4962(class_1920 arg0, class_2338 arg1) { return ((class_1937) arg0).method_23753(arg1).comp_349().grassColor; }  // getGrassColor: the biome's at that place
}
