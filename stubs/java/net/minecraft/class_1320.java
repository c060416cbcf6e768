// Stand-in for Minecraft's entity.attribute.EntityAttribute.
package net.minecraft;

public class class_1320 {  // EntityAttribute
    public final String translationKey;
    public final double fallback;

    public class_1320(String translationKey, double fallback) { this.translationKey = translationKey; this.fallback = fallback; }
}
