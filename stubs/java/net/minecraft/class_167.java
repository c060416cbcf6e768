// Stand-in for Minecraft's advancement.AdvancementProgress.
package net.minecraft;

public class class_167 {  // AdvancementProgress
    private boolean done;

    public void setDone(boolean done) { this.done = done; }
    public boolean method_740() { return done; }  // isDone
}
