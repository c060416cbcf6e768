/*
 * Draws a skeleton-textured skull floating above the infernal enchanter block. The constructor
 * picks one baked skull model and a render type for that texture; each render call bobs the skull
 * on world time, turns it toward the nearest player and draws it with the light sampled one block
 * above.
 */
package ixveren.java.client.enchanter;

import ixveren.java.enchanter.InfernalEnchanterBlockEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;
import net.minecraft.class_1921;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2484;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5598;
import net.minecraft.class_5614;
import net.minecraft.class_761;
import net.minecraft.class_827;
import net.minecraft.class_836;

@Environment(EnvType.CLIENT)
public class InfernalEnchanterSkullRenderer implements class_827<InfernalEnchanterBlockEntity> {

    private static final class_2960 SKELETON_TEX =
            class_2960.method_60656("textures/entity/skeleton/skeleton.png");

    /**
     * Base lift above the block origin; with the bob of up to 0.05 added, the skull sits between
     * 0.65 and 0.75.
     */
    private static final float FLOAT_HEIGHT = 0.7f;

    /**
     * Added to the facing angle, and used alone as the yaw when no player is found.
     */
    private static final float FACE_OFFSET = 180f;

    private final class_5598 skullModel;
    private final class_1921 renderType;

    public InfernalEnchanterSkullRenderer(class_5614.class_5615 context) {
        var models = class_836.method_32160(context.method_32142());
        this.skullModel = models.get(class_2484.class_2486.field_11512);
        this.renderType = class_1921.method_28116(SKELETON_TEX);
    }

    @Override
    public void method_3569(InfernalEnchanterBlockEntity be,
                            float partialTick,
                            class_4587 poseStack,
                            class_4597 buffer,
                            int packedLight,
                            int packedOverlay) {
        // If the model lookup found nothing for this skull type, nothing is drawn.
        if (skullModel == null) return;
        class_1937 level = be.method_10997();
        if (level == null) return;
        class_2338 pos = be.method_11016();

        double cx = pos.method_10263() + 0.5;
        double cz = pos.method_10260() + 0.5;

        float time = level.method_8510() + partialTick;
        // A bob of ±0.05 blocks that repeats about every 63 ticks (2π / 0.1).
        float bob = (float) Math.sin(time * 0.1f) * 0.05f;

        // Face the nearest player, if any.
        float yRot = FACE_OFFSET;
        class_1657 p = level.method_18459(cx, pos.method_10264() + 1.0, cz, -1.0, false);
        if (p != null) {
            double dx = p.method_23317() - cx;
            double dz = p.method_23321() - cz;
            // For example, a player due +x gives atan2 = 90°, so yRot = −90 + 180 = 90.
            yRot = (float) -Math.toDegrees(Math.atan2(dx, dz)) + FACE_OFFSET;
        }

        int light = class_761.method_23794(level, pos.method_10084());

        // Pushing before the translate and popping after the draw keeps the offset from carrying
        // into later renders.
        poseStack.method_22903();
        poseStack.method_22904(0, FLOAT_HEIGHT + bob, 0);
        class_836.method_32161(
                null,
                yRot,
                0.0f,
                poseStack,
                buffer,
                light,
                skullModel,
                renderType
        );
        poseStack.method_22909();
    }
}
