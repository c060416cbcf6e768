// Stand-in for Minecraft's client.render.model.json.ModelTransformationMode.
package net.minecraft;

public enum class_811 {  // ModelTransformationMode
    field_4317,  // GUI
    field_4319  // FIXED
}
