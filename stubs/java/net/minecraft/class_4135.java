// Stand-in for Minecraft's entity.ai.goal.PrioritizedGoal.
package net.minecraft;

public class class_4135 extends class_1352 {  // PrioritizedGoal
    public final int priority;
    public final class_1352 goal;
    public boolean running;

    public class_4135(int priority, class_1352 goal) { this.priority = priority; this.goal = goal; }
    public class_1352 method_19058() { return goal; }  // getGoal
    public boolean canBeReplacedBy(class_4135 other) { return other.priority < priority; }
    public boolean method_6264() { return goal.method_6264(); }  // canStart
    public boolean method_6266() { return goal.method_6266(); }  // shouldContinue
    public boolean method_38846() { return goal.method_38846(); }  // shouldRunEveryTick
    public void method_6269() { if (!running) { running = true; goal.method_6269(); } }  // start
    public void method_6270() { if (running) { running = false; goal.method_6270(); } }  // stop
    public void method_6268() { goal.method_6268(); }  // tick
}
