// Stand-in for mega_torch_heat's main entrypoint: every second, each heat source (torch, lantern, campfire) near a player
// tries to ignite its surroundings.
package com.gilly.megatorchheat;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.*;

public class MegaTorchHeat implements ModInitializer {
    static final int INTERVAL = 20;
    static final int RANGE = 16;

    public void onInitialize() {
        ServerTickEvents.END_WORLD_TICK.register(world -> {
            if (world.method_8510() % INTERVAL != 0) return;
            java.util.List<class_2338> sources = new java.util.ArrayList<>();
            for (java.util.Map.Entry<java.lang.Long, class_2680> e : world.blockStates.entrySet()) {
                class_2338 pos = class_2338.method_10092(e.getKey());
                if (isSource(e.getValue()) && world.method_18456().stream().anyMatch(p -> p.method_24515().method_10262(pos) <= RANGE * RANGE)) sources.add(pos);
            }
            sources.forEach(pos -> TorchHeatLogic.tryIgniteFromSource(world, pos));
        });
    }

    static boolean isSource(class_2680 state) {
        class_2960 id = class_7923.field_41175.method_10221(state.method_26204());
        return id.method_12832().endsWith("torch") || id.method_12832().endsWith("lantern") || id.method_12832().endsWith("campfire");
    }
}
