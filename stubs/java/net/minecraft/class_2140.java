// Stand-in for Minecraft's advancement.criterion.VillagerTradeCriterion.
package net.minecraft;

public class class_2140 {  // VillagerTradeCriterion
    public final java.util.List<Object[]> triggers = new java.util.ArrayList<>();

    public void method_9146(class_3222 player, class_3988 merchant, class_1799 stack) { triggers.add(new Object[]{player, merchant, stack}); }  // trigger
}
