// Stand-in for Minecraft's enchantment.Enchantment.
package net.minecraft;

public class class_1887 {  // Enchantment
    public final int maxLevel;
    public class_1887(int arg0) { maxLevel = arg0; }
    public int method_8183() { return maxLevel; }  // getMaxLevel
}
