package ixveren.java.client;

import ixveren.java.ModAttachments;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1477;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_761;
import net.minecraft.class_898;

/**
 * In first person, draws the squid the player is head-crabbed by just in front of the camera after
 * entities are rendered. The squid is moved to that point and drawn with the entity render dispatcher.
 */
@Environment(EnvType.CLIENT)
public final class HeadcrabOverlayRenderer {
    /** How far in front of the camera the squid is drawn. */
    private static final double FACE_DISTANCE = 0.35;

    private HeadcrabOverlayRenderer() {}

    public static void register() {
        WorldRenderEvents.AFTER_ENTITIES.register(HeadcrabOverlayRenderer::render);
    }

    private static void render(WorldRenderContext context) {
        class_310 mc = class_310.method_1551();
        class_746 player = mc.field_1724;
        class_638 level = mc.field_1687;
        if (player == null || level == null) return;
        // First-person only.
        if (!mc.field_1690.method_31044().method_31034()) return;

        // -1 is the default when nothing is attached. Any negative id counts as not head-crabbed.
        int squidId = player.getAttachedOrElse(ModAttachments.HEADCRAB_SQUID_ID, -1);
        if (squidId < 0) return;
        class_1297 entity = level.method_8469(squidId);
        // The id can point at a missing entity, one that is not a squid, or a dead squid; in each
        // case nothing is drawn.
        if (!(entity instanceof class_1477 squid) || !squid.method_5805()) return;

        class_4184 camera = context.camera();
        class_243 camPos = camera.method_19326();
        // The full (pitch + yaw) view direction.
        class_243 forward = class_243.method_1030(camera.method_19329(), camera.method_19330());
        // Offset from the camera, used as the camera-relative render position.
        class_243 relative = forward.method_1021(FACE_DISTANCE);
        class_243 drawAt = camPos.method_1019(relative);

        // This moves the client copy of the squid itself. Anything reading its position later in
        // the frame sees the point in front of the camera.
        squid.method_5814(drawAt.field_1352, drawAt.field_1351, drawAt.field_1350);
        // Face the squid back toward the camera.
        float yaw = camera.method_19330() + 180.0F;
        float partialTicks = context.tickCounter().method_60637(false);
        // Light is sampled at the draw point, so the squid is lit like its surroundings rather
        // than where it really is.
        int light = class_761.method_23794(level, class_2338.method_49638(drawAt));
        class_898 dispatcher = mc.method_1561();

        // The dispatcher takes camera-relative coordinates, so the offset goes in here, not
        // drawAt. With FACE_DISTANCE 0.35 the squid's origin sits 0.35 blocks along the view
        // direction.
        dispatcher.method_3954(squid, relative.field_1352, relative.field_1351, relative.field_1350, yaw,
                partialTicks, context.matrixStack(), context.consumers(), light);
    }
}
