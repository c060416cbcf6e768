// Stand-in for Minecraft's entity.ai.pathing.Path.
package net.minecraft;

public class class_11 {  // Path
    public final class_2338 target;
    public final boolean reachesTarget;

    public class_11(class_2338 target, boolean reachesTarget) { this.target = target; this.reachesTarget = reachesTarget; }
    public boolean method_21655() { return reachesTarget; }  // reachesTarget
}
