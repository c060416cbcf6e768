// Stand-in for Minecraft's particle.ParticleType.
package net.minecraft;

public abstract class class_2396<T extends class_2394> {  // ParticleType
    protected class_2396(boolean alwaysShow) { }
}
