// Stand-in for Fabric API's BlockEntityRendererRegistry.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_5614;
import net.minecraft.class_5616;

public final class BlockEntityRendererRegistry {
    private BlockEntityRendererRegistry() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <E extends class_2586> void register(class_2591<E> blockEntityType, class_5614<? super E> blockEntityRendererFactory) {
        class_5616.method_32144((class_2591) blockEntityType, (class_5614) blockEntityRendererFactory);
    }
}
