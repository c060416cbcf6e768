// Stand-in for Minecraft's client.render.RenderTickCounter.
package net.minecraft;

public interface class_9779 {  // RenderTickCounter
    float method_60637(boolean ignoreFreeze);  // getTickDelta
}
