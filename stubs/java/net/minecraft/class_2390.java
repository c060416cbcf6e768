// Stand-in for Minecraft's particle.DustParticleEffect.
package net.minecraft;

import org.joml.Vector3f;

public class class_2390 implements class_2394 {  // DustParticleEffect
    public static final class_2390 field_11188 = new class_2390(new Vector3f(1.0f, 0.0f, 0.0f), 1.0f);  // DEFAULT

    public class_2390(Vector3f color, float scale) { }
}
