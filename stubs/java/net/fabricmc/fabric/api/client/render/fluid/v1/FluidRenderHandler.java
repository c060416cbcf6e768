// Stand-in for Fabric API's FluidRenderHandler.
package net.fabricmc.fabric.api.client.render.fluid.v1;

import net.minecraft.class_1058;
import net.minecraft.class_1059;
import net.minecraft.class_1920;
import net.minecraft.class_2338;
import net.minecraft.class_3610;

public interface FluidRenderHandler {
    class_1058[] getFluidSprites(class_1920 view, class_2338 pos, class_3610 state);

    default void reloadTextures(class_1059 textureAtlas) {
    }
}
