// Stand-in for Minecraft's client.sound.AbstractSoundInstance.
package net.minecraft;

public abstract class class_1102 implements class_1113 {  // AbstractSoundInstance
    protected final class_2960 field_5448;  // id
    protected final class_3419 field_5447;  // category
    protected final class_5819 field_38800;  // random
    public float field_5442 = 1.0f;  // volume
    public float field_5441 = 1.0f;  // pitch
    public double field_5439;  // x
    public double field_5450;  // y
    public double field_5449;  // z
    public boolean field_5446;  // repeat
    public int field_5451;  // repeatDelay

    public class_2960 method_4775() { return field_5448; }  // getId
    protected class_1102(class_3414 sound, class_3419 category, class_5819 random) { this.field_5448 = sound.method_14833(); this.field_5447 = category; this.field_38800 = random; }
}
