// Stand-in for Minecraft's sound.BlockSoundGroup.
package net.minecraft;

public class class_2498 {  // BlockSoundGroup
    public static final class_2498 field_44608 = of("intentionally_empty");  // INTENTIONALLY_EMPTY
    public static final class_2498 field_37640 = of("mud");  // MUD
    public static final class_2498 field_27204 = of("copper");  // COPPER
    public static final class_2498 field_11544 = of("stone");  // STONE
    public static final class_2498 field_11533 = of("metal");  // METAL
    public static final class_2498 field_11548 = of("snow");  // SNOW
    public static final class_2498 field_11545 = of("slime_block");  // SLIME
    public final float field_11540;  // volume
    public final float field_11539;  // pitch
    private final class_3414 breakSound, stepSound, placeSound, hitSound, fallSound;

    public class_2498(float volume, float pitch, class_3414 breakSound, class_3414 stepSound, class_3414 placeSound, class_3414 hitSound, class_3414 fallSound) {
        field_11540 = volume; field_11539 = pitch;
        this.breakSound = breakSound; this.stepSound = stepSound; this.placeSound = placeSound; this.hitSound = hitSound; this.fallSound = fallSound;
    }
    private static class_2498 of(String name) {
        java.util.function.Function<String, class_3414> s = k -> class_3414.method_47908(class_2960.method_60656("block." + name + "." + k));
        return new class_2498(1.0f, 1.0f, s.apply("break"), s.apply("step"), s.apply("place"), s.apply("hit"), s.apply("fall"));
    }
    public class_3414 method_10595() { return breakSound; }  // getBreakSound
}
