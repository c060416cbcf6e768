// Stand-in for Minecraft's particle.DustParticleEffect.
package net.minecraft;

import org.joml.Vector3f;

public class class_2390 implements class_2394 {  // DustParticleEffect
    private static final class_2396<class_2390> TYPE = new class_2396<>(false) { };
    public static final class_2390 field_11188 = new class_2390(new Vector3f(1.0f, 0.0f, 0.0f), 1.0f);  // DEFAULT
    private final Vector3f color;
    private final float scale;

    public class_2390(Vector3f color, float scale) { this.color = color; this.scale = scale; }
    public Vector3f method_33283() { return color; }  // getColor
    public float method_33284() { return scale; }  // getScale
    public class_2396<class_2390> method_10295() { return TYPE; }  // getType
}
