/*
 * Adds an udder to cow models as an extra layer. The layer builds one model part per instance,
 * with UVs laid out for a 64 by 32 texture. It draws that part with the cow udder texture only for
 * visible adult cows whose udder CowMilk reports as distended.
 */
package ixveren.java.client;

import ixveren.java.hunger.CowMilk;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1430;
import net.minecraft.class_1921;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5603;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_583;
import net.minecraft.class_630;

/**
 * Renders the cow's udder below the body while the cow is a visible adult and its udder is distended.
 */
@Environment(EnvType.CLIENT)
public class CowUdderLayer<T extends class_1430, M extends class_583<T>> extends class_3887<T, M> {
    // Box (-2, 2, -11, 4, 6, 3) at offset (0, 5, 2), rotated 90° about X.
    private final class_630 udder = buildUdder();

    public CowUdderLayer(class_3883<T, M> parent) {
        super(parent);
    }

    private static class_630 buildUdder() {
        class_5609 mesh = new class_5609();
        mesh.method_32111().method_32117("udder",
                class_5606.method_32108().method_32101(50, 0)
                        .method_32097(-2.0f, 2.0f, -11.0f, 4.0f, 6.0f, 3.0f),
                class_5603.method_32091(0.0f, 5.0f, 2.0f, (float) (Math.PI / 2.0), 0.0f, 0.0f));
        // UVs are computed against a 64 by 32 texture, and the box's faces sample it starting at
        // origin (50, 0). The part is looked up by the same "udder" name it was added under.
        return class_5607.method_32110(mesh, 64, 32).method_32109().method_32086("udder");
    }

    @Override
    public void method_4199(class_4587 poseStack, class_4597 bufferSource, int packedLight,
                       T cow, float limbSwing, float limbSwingAmount,
                       float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        // Invisible cows and babies return here, before CowMilk is asked about the udder at all.
        if (cow.method_5767() || cow.method_6109()) return;
        if (!CowMilk.udderIsDistended(cow)) return;
        class_4588 vertexConsumer =
                bufferSource.getBuffer(class_1921.method_23578(HungerTextures.COW_UDDER));
        // Uses the packed light passed in for the body, so the udder is lit like the rest of the
        // cow.
        udder.method_22698(poseStack, vertexConsumer, packedLight, class_4608.field_21444);
    }
}
