// Stand-in for Minecraft's world.gen.GenerationStep.
package net.minecraft;

public class class_2893 {  // GenerationStep
    public enum class_2894 {  // GenerationStep$Carver
        AIR, LIQUID
    }

    public enum class_2895 {  // GenerationStep$Feature
        field_13176;
    }
}
