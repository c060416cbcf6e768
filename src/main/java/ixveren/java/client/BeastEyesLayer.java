/*
 * Draws the beast's eye texture as an extra layer over a wolf-based model. A single render type is
 * built once from the beast_eyes texture, and the parent class draws with whatever method_23193
 * returns. The method_4199 override only passes the call on to the parent when TheBeast.isBeast
 * accepts the wolf.
 */
package ixveren.java.client;

import ixveren.java.TheBeast;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1493;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3883;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4606;
import net.minecraft.class_583;

/**
 * Renders the beast's glowing eyes over the wolf body; wolves that are not the beast are skipped.
 */
@Environment(EnvType.CLIENT)
public class BeastEyesLayer<T extends class_1493, M extends class_583<T>> extends class_4606<T, M> {
    /**
     * Static and built once, so every layer instance shares one render type because the texture
     * path never changes.
     */
    private static final class_1921 BEAST_EYES =
            class_1921.method_23026(class_2960.method_60655("better-than-ocelots", "textures/entity/beast_eyes.png"));

    public BeastEyesLayer(class_3883<T, M> parent) {
        super(parent);
    }

    @Override
    public class_1921 method_23193() {
        return BEAST_EYES;
    }

    @Override
    public void method_4199(class_4587 poseStack, class_4597 bufferSource, int packedLight,
                       T entity, float limbSwing, float limbSwingAmount, float partialTick,
                       float ageInTicks, float netHeadYaw, float headPitch) {
        // Returning before the super call means nothing from this layer is drawn for ordinary
        // wolves.
        if (!TheBeast.isBeast(entity)) return;
        super.method_4199(poseStack, bufferSource, packedLight, entity, limbSwing, limbSwingAmount,
                partialTick, ageInTicks, netHeadYaw, headPitch);
    }
}
