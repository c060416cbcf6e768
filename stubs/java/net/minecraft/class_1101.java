// Stand-in for Minecraft's client.sound.MovingSoundInstance.
package net.minecraft;

public abstract class class_1101 extends class_1102 implements class_1117 {  // MovingSoundInstance
    public boolean done;

    public class_1101(class_3414 sound, class_3419 category, class_5819 random) {
        super(sound, category, random);
    }

    public boolean method_4793() { return done; }  // isDone
    public void method_24876() { done = true; }  // setDone
}
