// Stand-in for Minecraft's client.render.entity.model.EntityModelLayers.
package net.minecraft;

public class class_5602 {  // EntityModelLayers
    public static final class_5601 field_27595 = new class_5601(class_2960.method_60656("shield"), "main");  // SHIELD
}
