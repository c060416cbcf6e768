// Stand-in for Minecraft's entity.attribute.EntityAttributeModifier.
package net.minecraft;

public record class_1322(class_2960 comp_2447, double comp_2449, class_1322.class_1323 comp_2450) {  // EntityAttributeModifier

    public enum class_1323 {  // EntityAttributeModifier$Operation
        field_6328, field_6330, field_6331;
    }
}
