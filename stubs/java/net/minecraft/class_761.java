// Stand-in for Minecraft's client.render.WorldRenderer.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;

public class class_761 {  // WorldRenderer
    public static int method_23794(class_1920 arg0, class_2338 arg1) { return 0; }  // getLightmapCoordinates
    // drawBox: the framebuffer keeps the box where the pose puts it.
    public static void method_22982(class_4587 arg0, class_4588 arg1, class_238 arg2, float arg3, float arg4, float arg5, float arg6) {  // drawBox
        org.joml.Matrix4f pose = arg0.method_23760().positionMatrix;
        org.joml.Vector3f a = pose.transformPosition(new org.joml.Vector3f((float) arg2.field_1323, (float) arg2.field_1322, (float) arg2.field_1321));
        org.joml.Vector3f b = pose.transformPosition(new org.joml.Vector3f((float) arg2.field_1320, (float) arg2.field_1325, (float) arg2.field_1324));
        class_310.method_1551().framebuffer.boxes.add(new class_238(a.x, a.y, a.z, b.x, b.y, b.z));
    }
    public final java.util.Map<class_2591<?>, class_827<?>> blockEntityRenderers = new java.util.HashMap<>();

    // render: the sky first, the terrain fog, the entities, then each block entity by the renderer its type's factory makes, at its position.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void render(class_9779 tickCounter, class_4184 camera, org.joml.Matrix4f positionMatrix, org.joml.Matrix4f projectionMatrix) {
        method_3257(positionMatrix, projectionMatrix, tickCounter.method_60637(false), camera, false, () -> { });
        class_758.applyFog(camera, Math.max(class_310.method_1551().field_1690.viewDistance * 16.0F, 32.0F));
        renderEntities(camera, tickCounter.method_60637(false));
        // The targeted block's outline: Fabric's BLOCK_OUTLINE first.
        if (class_310.method_1551().field_1765 instanceof class_3965 hit && hit.method_17783() == class_239.class_240.field_1332) {
            class_4587 outlineMatrices = new class_4587();
            net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents.BLOCK_OUTLINE.invoker().onBlockOutline(context(outlineMatrices, layer -> new class_4588() { }, camera, tickCounter.method_60637(false), new class_4604()),
                    new net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext.BlockOutlineContext() { });
        }
        class_638 world = class_310.method_1551().field_1687;
        for (class_2586 be : new java.util.ArrayList<>(world.blockEntities.values())) {
            class_5614 factory = class_5616.FACTORIES.get(be.method_11017());
            if (factory == null || be.method_11015()) continue;
            class_827 renderer = blockEntityRenderers.computeIfAbsent(be.method_11017(), type -> factory.create(new class_5614.class_5615(class_310.method_1551().method_31974())));
            class_4587 matrices = new class_4587();
            matrices.method_22904(be.method_11016().method_10263(), be.method_11016().method_10264(), be.method_11016().method_10260());
            renderer.method_3569(be, tickCounter.method_60637(false), matrices, keepingDraws(matrices), method_23794(world, be.method_11016()), class_4608.field_21444);
        }
    }

    // The client world's entities through their renderers, what they draw kept.
    public void renderEntities(class_4184 camera, float tickDelta) {
        class_310 client = class_310.method_1551();
        class_4587 matrices = new class_4587();
        class_4597 consumers = keepingDraws(matrices);
        class_4604 frustum = new class_4604();
        for (class_1297 entity : client.field_1687.entities) {
            if (entity.method_31481() || !client.entityRenderDispatcher.method_3950(entity, frustum, camera.pos.field_1352, camera.pos.field_1351, camera.pos.field_1350)) continue;
            client.entityRenderDispatcher.method_3954(entity, entity.method_23317() - camera.pos.field_1352, entity.method_23318() - camera.pos.field_1351,
                    entity.method_23321() - camera.pos.field_1350, entity.method_36454(), tickDelta, matrices, consumers, 15728880);
        }
        net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents.AFTER_ENTITIES.invoker().afterEntities(context(matrices, consumers, camera, tickDelta, frustum));
    }

    // The framebuffer keeps a draw for each render layer taken: its texture, the box where the pose puts a block-sized square (in
    // sixteenths of a block), and the colour of the vertices put in it (white when they give none).
    private static class_4597 keepingDraws(class_4587 matrices) {
        java.util.List<class_276.Draw> draws = class_310.method_1551().framebuffer.draws;
        return layer -> {
            org.joml.Vector3f a = matrices.method_23760().positionMatrix.transformPosition(new org.joml.Vector3f(0.0F, 0.0F, 0.0F));
            org.joml.Vector3f b = matrices.method_23760().positionMatrix.transformPosition(new org.joml.Vector3f(1.0F, 1.0F, 0.0F));
            int index = draws.size();
            draws.add(new class_276.Draw(layer.texture, null, Math.round(Math.min(a.x, b.x) * 16), Math.round(Math.min(a.y, b.y) * 16),
                    Math.round(Math.max(a.x, b.x) * 16), Math.round(Math.max(a.y, b.y) * 16), -1));
            return new class_4588() {
                public class_4588 method_1336(int red, int green, int blue, int alpha) {  // color
                    class_276.Draw d = draws.get(index);
                    draws.set(index, new class_276.Draw(d.texture(), d.text(), d.x1(), d.y1(), d.x2(), d.y2(), alpha << 24 | red << 16 | green << 8 | blue));
                    return this;
                }
            };
        };
    }

    private static net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext context(class_4587 matrices, class_4597 consumers, class_4184 camera, float tickDelta, class_4604 frustum) {
        return new net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext() {
            public class_638 world() { return class_310.method_1551().field_1687; }
            public class_4587 matrixStack() { return matrices; }
            public class_4597 consumers() { return consumers; }
            public class_4184 camera() { return camera; }
            public class_9779 tickCounter() { return ignoreFreeze -> tickDelta; }
            public class_4604 frustum() { return frustum; }
        };
    }

    // renderSky: under the rain's fading, the moon's phase looked up (it picks the moon's cell of moon_phases.png), then
    // the moon, a 40-wide quad, drawn in the shader colour.
    public void method_3257(org.joml.Matrix4f arg0, org.joml.Matrix4f arg1, float arg2, class_4184 arg3, boolean arg4, java.lang.Runnable arg5) {  // renderSky
        class_638 world = class_310.method_1551().field_1687;
        if (world == null) {
            return;
        }
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F - world.method_8430(arg2));
        int moonPhase = world.method_30273();
        float[] c = RenderSystem.shaderColor;
        class_310.method_1551().framebuffer.draws.add(new class_276.Draw(class_2960.method_60656("textures/environment/moon_phases.png"), null, -20, -20, 20, 20,
                Math.round(c[3] * 255) << 24 | Math.round(c[0] * 255) << 16 | Math.round(c[1] * 255) << 8 | Math.round(c[2] * 255)));
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
    }
}
