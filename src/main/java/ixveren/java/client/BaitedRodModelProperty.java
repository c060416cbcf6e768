package ixveren.java.client;

import ixveren.java.fishing.FishingBait;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;
import net.minecraft.class_2960;
import net.minecraft.class_5272;

/**
 * Registers the baited rod's {@code better-than-ocelots:cast} model property: 1.0 while a player holds
 * this exact stack in either hand and has a fishing line out, otherwise 0.0.
 */
@Environment(EnvType.CLIENT)
public final class BaitedRodModelProperty {
    private BaitedRodModelProperty() {}

    public static void register() {
        // The item may be missing from the registry, so skip the property rather than register it
        // for a null item.
        if (FishingBait.BAITED_FISHING_ROD == null) {
            return;
        }
        class_5272.method_27879(FishingBait.BAITED_FISHING_ROD, class_2960.method_60655("better-than-ocelots", "cast"),
                (stack, level, entity, seed) -> {
            if (entity instanceof class_1657 player) {
                // Compares by reference, so only the stack actually in a hand counts; an equal
                // copy elsewhere in the inventory stays at 0.0.
                boolean held = player.method_6047() == stack || player.method_6079() == stack;
                return held && player.field_7513 != null ? 1.0F : 0.0F;
            }
            return 0.0F;
        });
    }
}
