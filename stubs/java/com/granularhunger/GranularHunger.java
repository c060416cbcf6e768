// Stand-in for granular_hunger's main entrypoint (the mod is named by id only): its hunger_pips component, and the raw
// brown mushroom as a food of 1 pip.
package com.granularhunger;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.item.v1.DefaultItemComponentEvents;
import net.minecraft.*;

public class GranularHunger implements ModInitializer {
    public static class_9331<Integer> HUNGER_PIPS;

    public void onInitialize() {
        HUNGER_PIPS = class_2378.method_10230(class_7923.field_49658, class_2960.method_60655("granular_hunger", "hunger_pips"),
                class_9331.<Integer>method_57873().method_57881(com.mojang.serialization.Codec.INT).method_57880());
        DefaultItemComponentEvents.MODIFY.register(context -> context.modify(class_1802.field_17516, builder -> builder
                .method_57840(class_9334.field_50075, new class_4174.class_4175().method_19242())
                .method_57840(HUNGER_PIPS, 1)));
    }
}
