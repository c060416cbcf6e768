/*
 * Adds a layer that draws one fixed possessed-eyes texture over its model, but only for entities
 * that Possession reports as possessed; for any other entity nothing is drawn that frame.
 */
package ixveren.java.client;

import ixveren.java.possession.Possession;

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

@Environment(EnvType.CLIENT)
public class PossessedEyesLayer<T extends class_1493, M extends class_583<T>> extends class_4606<T, M> {
    /**
     * Built once from the texture and returned by method_23193 for every draw, so all entities
     * share one render type.
     */
    private static final class_1921 POSSESSED_EYES = class_1921.method_23026(
            class_2960.method_60655("better-than-ocelots", "textures/entity/possessed_eyes.png"));

    public PossessedEyesLayer(class_3883<T, M> parent) {
        super(parent);
    }

    @Override
    public class_1921 method_23193() {
        return POSSESSED_EYES;
    }

    @Override
    public void method_4199(class_4587 poseStack, class_4597 buffer, int packedLight,
                            T entity, float limbSwing, float limbSwingAmount,
                            float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        // Checked on each render call, so the eyes appear or vanish as the possession state seen
        // here changes.
        if (!Possession.isPossessed(entity)) return;
        super.method_4199(poseStack, buffer, packedLight, entity, limbSwing, limbSwingAmount,
                partialTick, ageInTicks, netHeadYaw, headPitch);
    }
}
