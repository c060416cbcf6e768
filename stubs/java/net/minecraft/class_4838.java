// Stand-in for Minecraft's entity.mob.PiglinBrain.
package net.minecraft;

public class class_4838 {  // PiglinBrain
    public static boolean method_24719(class_1309 arg0) { return false; }  // wearsGoldArmor
}
