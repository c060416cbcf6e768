// Stand-in for Minecraft's entity.effect.StatusEffectCategory.
package net.minecraft;

public enum class_4081 {  // StatusEffectCategory
    field_18271, field_18272;
}
