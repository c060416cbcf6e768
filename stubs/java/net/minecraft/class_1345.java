// Stand-in for Minecraft's entity.ai.goal.EatGrassGoal.
package net.minecraft;

public class class_1345 extends class_1352 {  // EatGrassGoal
    public final class_1308 mob;

    public class_1345(class_1308 mob) { this.mob = mob; }
    public boolean method_6264() { return false; }  // canStart
}
