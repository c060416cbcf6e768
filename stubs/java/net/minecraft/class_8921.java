// Stand-in for Minecraft's world.tick.TickManager.
package net.minecraft;

public class class_8921 {  // TickManager
    public float tickRate = 20.0F;

    public void method_54671(float arg0) { tickRate = Math.max(arg0, 1.0F); }  // setTickRate
    public float method_54748() { return tickRate; }  // getTickRate
}
