/*
 * Supplies sprites for the cement source and flowing fluids through one handler registered for
 * both, and puts both fluids on the solid render layer. For each position the handler chooses
 * either the wet or the drying sprite pair, depending on the block found there. Its two arrays are
 * filled only in reloadTextures, so their entries stay null until the first atlas reload.
 */
package ixveren.java.client;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.cement.CementBlock;
import ixveren.java.cement.CementFluid;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.render.fluid.v1.FluidRenderHandler;
import net.fabricmc.fabric.api.client.render.fluid.v1.FluidRenderHandlerRegistry;
import net.minecraft.class_1058;
import net.minecraft.class_1059;
import net.minecraft.class_1920;
import net.minecraft.class_1921;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3610;

/**
 * Client rendering for {@link CementFluid}: wet sprites by default, drying sprites once the cement
 * block is no longer wet, drawn on the solid layer.
 */
@Environment(EnvType.CLIENT)
public final class CementFluidRendering {
    private CementFluidRendering() {}

    private static final class_2960 WET_STILL =
            class_2960.method_60655("better-than-ocelots", "block/cement");
    private static final class_2960 WET_FLOW =
            class_2960.method_60655("better-than-ocelots", "block/cement_flow");
    private static final class_2960 DRYING_STILL =
            class_2960.method_60655("better-than-ocelots", "block/cement_drying");
    private static final class_2960 DRYING_FLOW =
            class_2960.method_60655("better-than-ocelots", "block/cement_drying_flow");

    public static void register() {
        FluidRenderHandlerRegistry.INSTANCE.register(CementFluid.SOURCE, CementFluid.FLOWING, new Handler());
        BlockRenderLayerMap.INSTANCE.putFluids(class_1921.method_23577(), CementFluid.SOURCE, CementFluid.FLOWING);
        BetterThanWolvesTilling.LOGGER.info(
                "[{}] Cement fluid rendering registered (wet and drying sprites, solid layer).",
                "better-than-ocelots");
    }

    @Environment(EnvType.CLIENT)
    private static final class Handler implements FluidRenderHandler {
        /**
         * Index 0 holds the still sprite and index 1 the flowing one. The same array objects are
         * returned on every call, and reloads overwrite their entries in place.
         */
        private final class_1058[] wet = new class_1058[2];
        private final class_1058[] drying = new class_1058[2];

        @Override
        public class_1058[] getFluidSprites(class_1920 view, class_2338 pos, class_3610 state) {
            // Without a view or position the block cannot be inspected, so the wet pair is the
            // default.
            if (view != null && pos != null) {
                class_2680 bs = view.method_8320(pos);
                // The drying pair is chosen only when the block at pos is a CementBlock and isWet
                // is false. Any other block at that position gets the wet pair.
                if (bs.method_26204() instanceof CementBlock && !CementBlock.isWet(bs)) {
                    return drying;
                }
            }
            return wet;
        }

        @Override
        public void reloadTextures(class_1059 textureAtlas) {
            wet[0] = textureAtlas.method_4608(WET_STILL);
            wet[1] = textureAtlas.method_4608(WET_FLOW);
            drying[0] = textureAtlas.method_4608(DRYING_STILL);
            drying[1] = textureAtlas.method_4608(DRYING_FLOW);
        }
    }
}
