package ixveren.java.client.smelter;

import ixveren.java.smelter.SoulLavaFluid;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.render.fluid.v1.FluidRenderHandlerRegistry;
import net.fabricmc.fabric.api.client.render.fluid.v1.SimpleFluidRenderHandler;
import net.minecraft.class_2960;

/**
 * Client renderer for soul lava: tells the fluid renderer which still and flowing sprites
 * to use for the source and flowing fluid.
 */
@Environment(EnvType.CLIENT)
public final class SoulLavaRendering {

    private SoulLavaRendering() {
    }

    public static void register() {
        // One handler covers both source and flowing fluid. The first sprite is for still fluid
        // and the second for flowing.
        FluidRenderHandlerRegistry.INSTANCE.register(SoulLavaFluid.SOURCE, SoulLavaFluid.FLOWING,
            new SimpleFluidRenderHandler(
                class_2960.method_60655("better-than-ocelots", "block/soul_lava/lava_still_8"),
                class_2960.method_60655("better-than-ocelots", "block/soul_lava/lava_flow")));
    }
}
