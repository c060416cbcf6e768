// Stand-in for Minecraft's client.sound.TickableSoundInstance.
package net.minecraft;

public interface class_1117 extends class_1113 {  // TickableSoundInstance
    boolean method_4793();  // isDone
    void method_16896();  // tick
}
