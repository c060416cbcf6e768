// Stand-in for Minecraft's particle.ParticleEffect.
package net.minecraft;

public interface class_2394 {  // ParticleEffect
}
