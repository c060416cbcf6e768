// Stand-in for Fabric API's BlockRenderLayerMap.
package net.fabricmc.fabric.api.blockrenderlayer.v1;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.class_1921;
import net.minecraft.class_2248;
import net.minecraft.class_3611;

public final class BlockRenderLayerMap {
    public static final BlockRenderLayerMap INSTANCE = new BlockRenderLayerMap();

    public final Map<class_2248, class_1921> blocks = new ConcurrentHashMap<>();
    public final Map<class_3611, class_1921> fluids = new ConcurrentHashMap<>();

    private BlockRenderLayerMap() {
    }

    public void putBlock(class_2248 block, class_1921 renderLayer) {
        blocks.put(block, renderLayer);
    }

    public void putBlocks(class_1921 renderLayer, class_2248... blocks) {
        for (class_2248 block : blocks) putBlock(block, renderLayer);
    }

    public void putFluid(class_3611 fluid, class_1921 renderLayer) {
        fluids.put(fluid, renderLayer);
    }

    public void putFluids(class_1921 renderLayer, class_3611... fluids) {
        for (class_3611 fluid : fluids) putFluid(fluid, renderLayer);
    }
}
