// Stand-in for Minecraft's entity.ai.goal.Goal.
package net.minecraft;

import java.util.EnumSet;

public abstract class class_1352 {  // Goal
    public final EnumSet<class_1352.class_4134> controls = EnumSet.noneOf(class_1352.class_4134.class);

    public boolean method_38846() { return false; }  // shouldRunEveryTick
    public void method_6268() { }  // tick
    public void method_6265(EnumSet<class_1352.class_4134> arg0) { controls.clear(); controls.addAll(arg0); }  // setControls
    public abstract boolean method_6264();  // canStart
    public boolean method_6266() { return method_6264(); }  // shouldContinue
    public void method_6269() { }  // start
    public void method_6270() { }  // stop

    public enum class_4134 {  // Goal$Control
        field_18405, field_18406, field_18407, field_18408;
    }
}
