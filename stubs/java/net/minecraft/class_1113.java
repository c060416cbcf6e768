// Stand-in for Minecraft's client.sound.SoundInstance.
package net.minecraft;

public interface class_1113 {  // SoundInstance
    static class_5819 method_43221() { return class_5819.method_43047(); }  // createRandom
}
