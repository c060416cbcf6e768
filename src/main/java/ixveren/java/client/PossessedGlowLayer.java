package ixveren.java.client;

import ixveren.java.possession.Possession;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1309;
import net.minecraft.class_1431;
import net.minecraft.class_1454;
import net.minecraft.class_1462;
import net.minecraft.class_1474;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_583;
import net.minecraft.class_7110;

/**
 * A full-bright glowing overlay for possessed fish and tadpoles, with a
 * texture per kind (cod, salmon, pufferfish, both tropical fish shapes and
 * tadpole).  Each body texture has a matching {@code _eyes} texture that is
 * what is actually drawn.
 */
@Environment(EnvType.CLIENT)
public class PossessedGlowLayer<T extends class_1309, M extends class_583<T>>
        extends class_3887<T, M> {

    /**
     * Body textures live under textures/entity/possessed/. This layer draws only their _eyes
     * counterparts.
     */
    public static final class_2960 COD =
            tex("cod");
    public static final class_2960 SALMON =
            tex("salmon");
    public static final class_2960 PUFFERFISH =
            tex("pufferfish");
    public static final class_2960 TROPICAL_A =
            tex("tropical_a");
    public static final class_2960 TROPICAL_B =
            tex("tropical_b");
    public static final class_2960 TADPOLE =
            tex("tadpole");

    public PossessedGlowLayer(class_3883<T, M> renderer) {
        super(renderer);
    }

    private static class_2960 tex(String name) {
        return class_2960.method_60655("better-than-ocelots", "textures/entity/possessed/" + name + ".png");
    }

    private static class_2960 eyes(class_2960 base) {
        // For example, .../possessed/cod.png becomes .../possessed/cod_eyes.png. Every ".png" in
        // the path is replaced, not just the last one.
        return base.method_45134(p -> p.replace(".png", "_eyes.png"));
    }

    /** The possessed body texture, or null when the entity is not possessed or has none. */
    public static class_2960 possessedBody(class_1309 entity) {
        // Not possessed gives null, and so does a possessed entity of a kind with no texture.
        return Possession.isPossessed(entity) ? bodyFor(entity) : null;
    }

    public static class_2960 bodyFor(class_1309 entity) {
        // Any entity other than these kinds returns null.
        if (entity instanceof class_1431) return COD;
        if (entity instanceof class_1462) return SALMON;
        if (entity instanceof class_1454) return PUFFERFISH;
        if (entity instanceof class_1474 tropicalFish) {
            // One shape maps to TROPICAL_A, and every other shape falls back to TROPICAL_B.
            return tropicalFish.method_47862().method_47867() == class_1474.class_7991.field_41574 ? TROPICAL_A : TROPICAL_B;
        }
        if (entity instanceof class_7110) return TADPOLE;
        return null;
    }

    @Override
    public void method_4199(class_4587 poseStack, class_4597 bufferSource, int light,
                            T entity, float limbSwing, float limbSwingAmount,
                            float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        // An invisible entity gets no glow, even when possessed.
        if (entity.method_5767() || !Possession.isPossessed(entity)) {
            return;
        }
        class_2960 body = bodyFor(entity);
        // A possessed entity with no matching texture draws nothing.
        if (body == null) {
            return;
        }
        // Drawn at full brightness regardless of the light it stands in.
        method_17165().method_60879(poseStack, bufferSource.getBuffer(class_1921.method_23026(eyes(body))),
                15728640, class_4608.field_21444);
    }
}
