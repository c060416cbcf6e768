// Stand-in for Minecraft's enchantment.Enchantment.
package net.minecraft;

public class class_1887 {  // Enchantment
    public final int maxLevel;
    // The definition's table part: the weight, the cost range of each level, and the items it is for (null: any damageable one).
    public int weight;
    public int minBase, minPerLevel, maxBase, maxPerLevel;
    public class_6862<class_1792> primaryItems;
    public class_1887(int arg0) { maxLevel = arg0; }
    public int method_8183() { return maxLevel; }  // getMaxLevel
    public int getMinPower(int level) { return minBase + minPerLevel * (level - 1); }
    public int getMaxPower(int level) { return maxBase + maxPerLevel * (level - 1); }
    public boolean isPrimaryItem(class_1799 stack) { return primaryItems != null ? stack.method_31573(primaryItems) : stack.method_7963(); }
}
