/*
 * Draws the glowing priest-eyes texture as an overlay on villager models, but only for villagers
 * that MasteredVillagerSkins resolves to the mastered priest skin. Every other villager skips the
 * overlay entirely.
 */
package ixveren.java.client.villager;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1646;
import net.minecraft.class_1921;
import net.minecraft.class_3883;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4606;
import net.minecraft.class_583;

/**
 * Glowing eye overlay, rendered only for villagers that resolve to the mastered priest skin.
 */
@Environment(value=EnvType.CLIENT)
public class MasteredPriestEyesLayer<T extends class_1646, M extends class_583<T>>
extends class_4606<T, M> {
    /**
     * Built once from the shared texture id and returned for every render call.
     */
    private static final class_1921 PRIEST_EYES = class_1921.method_23026(MasteredVillagerSkins.PRIEST_EYES);

    public MasteredPriestEyesLayer(class_3883<T, M> parent) {
        super(parent);
    }

    public class_1921 method_23193() {
        return PRIEST_EYES;
    }

    @Override
    public void method_4199(class_4587 poseStack, class_4597 buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        // Rechecked on every render call, so the overlay follows level or profession changes
        // without any extra state.
        if (!MasteredVillagerSkins.isMasteredPriest(entity)) {
            return;
        }
        super.method_4199(poseStack, buffer, packedLight, entity, limbSwing, limbSwingAmount, partialTick, ageInTicks, netHeadYaw, headPitch);
    }
}
