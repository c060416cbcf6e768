// Stand-in for Minecraft's client.render.BackgroundRenderer.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;

public class class_758 {  // BackgroundRenderer
    // applyFog (terrain fog): under water the fog ends at 96 blocks scaled by the player's underwater visibility (at least
    // a quarter), elsewhere it closes in over the last tenth of the view distance.
    public static void applyFog(class_4184 camera, float viewDistance) {
        float start, end;
        if (camera.method_19334() == class_5636.field_27886) {
            start = -8.0F;
            end = 96.0F;
            if (camera.focusedEntity instanceof class_746 player) end *= Math.max(0.25F, player.method_3140());
            end = Math.min(end, viewDistance);
        } else {
            start = viewDistance - Math.min(Math.max(viewDistance / 10.0F, 4.0F), 64.0F);
            end = viewDistance;
        }
        RenderSystem.setShaderFogStart(start);
        RenderSystem.setShaderFogEnd(end);
    }
}
