// Stand-in for Minecraft's client.render.GameRenderer.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;
import org.joml.Matrix4f;

public class class_757 {  // GameRenderer
    public final class_4184 camera = new class_4184();
    public final class_765 lightmapTextureManager = new class_765();
    public final class_759 firstPersonRenderer = new class_759();
    public double fov = 70.0;

    public double method_3196(class_4184 arg0, float arg1, boolean arg2) { return fov; }  // getFov
    public class_4184 method_19418() { return camera; }  // getCamera

    public void tick() {
        lightmapTextureManager.tick();
        firstPersonRenderer.method_3220();
    }

    // The world (when there is one), then the HUD over it, then the open screen.
    public void render(class_9779 tickCounter, boolean tick) {
        class_310 client = class_310.method_1551();
        if (tick && client.field_1687 != null) renderWorld(tickCounter);
        class_332 context = new class_332(client.window.scaledWidth, client.window.scaledHeight);
        if (tick && client.field_1687 != null) client.inGameHud.render(context, tickCounter);
        if (client.field_1755 != null) client.field_1755.method_25394(context, 0, 0, tickCounter.method_60637(false));
        context.method_51452();
    }

    // The light map, the projection from the field of view, the world renderer, then the hands.
    public void renderWorld(class_9779 tickCounter) {
        float tickDelta = tickCounter.method_60637(true);
        class_310 client = class_310.method_1551();
        if (client.field_1724 != null) camera.update(client.field_1687, client.field_1724, tickDelta);
        if (client.field_1724 != null) client.field_1765 = client.field_1724.method_5745(client.field_1724.method_55754(), tickDelta, false);  // updateCrosshairTarget
        lightmapTextureManager.method_3313(tickDelta);
        double fov = method_3196(camera, tickDelta, true);
        class_1041 window = class_310.method_1551().window;
        Matrix4f projection = new Matrix4f().perspective((float) Math.toRadians(fov), window.scaledWidth / (float) window.scaledHeight, 0.05F, 768.0F);
        RenderSystem.setProjectionMatrix(projection);
        class_310.method_1551().worldRenderer.render(tickCounter, camera, new Matrix4f(), projection);
        if (client.field_1724 != null) firstPersonRenderer.renderItem(tickDelta, new class_4587(), layer -> new class_4588() { }, client.field_1724, 15728880);  // renderHand
    }
}
