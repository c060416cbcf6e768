// Stand-in for Minecraft's advancement.criterion.FilledBucketCriterion.
package net.minecraft;

public class class_2054 {  // FilledBucketCriterion
    public final java.util.List<Object[]> triggers = new java.util.ArrayList<>();

    public void method_8932(class_3222 player, class_1799 stack) { triggers.add(new Object[]{player, stack}); }  // trigger
}
