// Stand-in for Minecraft's entity.passive.WanderingTraderEntity.
package net.minecraft;

public class class_3989 extends class_3988 {  // WanderingTraderEntity
    public class_3989(class_1299<? extends class_3989> type, class_1937 world) { super(type, world); }
    public void method_7237() { }  // fillRecipes

    public static class class_3994 {  // WanderingTraderEntity$WanderToTargetGoal
    }
}
