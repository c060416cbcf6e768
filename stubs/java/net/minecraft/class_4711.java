// Stand-in for Minecraft's advancement.criterion.ItemCriterion.
package net.minecraft;

public class class_4711 {  // ItemCriterion
    public final java.util.List<Object[]> triggers = new java.util.ArrayList<>();

    public void method_23889(class_3222 player, class_2338 pos, class_1799 stack) { triggers.add(new Object[]{player, pos, stack}); }  // trigger
}
