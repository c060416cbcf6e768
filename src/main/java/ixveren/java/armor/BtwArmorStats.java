package ixveren.java.armor;

import ixveren.java.BetterThanWolvesTilling;

import java.util.Map;

import net.fabricmc.fabric.api.item.v1.DefaultItemComponentEvents;
import net.minecraft.class_1322;
import net.minecraft.class_5134;
import net.minecraft.class_9274;
import net.minecraft.class_9285;
import net.minecraft.class_9334;

/** Applies BTW armour data (armour attribute, durability, stack size) to the matching items via
 *  Fabric's {@link DefaultItemComponentEvents} hook. */
public final class BtwArmorStats {
    private BtwArmorStats() {}

    /** Armour attribute modifier id per equipment slot name. */
    private static final Map<String, String> SLOT_MODIFIER_IDS = Map.of(
            "HEAD", "armor.helmet",
            "CHEST", "armor.chestplate",
            "LEGS", "armor.leggings",
            "FEET", "armor.boots");

    /** Register the static "BTW defense points per item" table as component overrides on each mapped item. */
    public static void register() {
        // Every table entry is re-read each time the event fires.
        DefaultItemComponentEvents.MODIFY.register(context -> {
            int applied = 0;
            for (var entry : BtwArmor.all()) {
                net.minecraft.class_1792 item = net.minecraft.class_7923.field_41178.method_10223(entry.getKey());
                // Unregistered ids resolve to air; skip those instead of modifying air.
                if (item == net.minecraft.class_1802.field_8162) continue;
                BtwArmor.Piece piece = entry.getValue();
                // The amount is the piece's armour points, for example 6 for an iron chestplate
                // (3.0 plates). An unknown slot name falls back to the helmet modifier id.
                class_9285 modifiers = class_9285.method_57480()
                        .method_57487(class_5134.field_23724, new class_1322(
                                net.minecraft.class_2960.method_60656(
                                        SLOT_MODIFIER_IDS.getOrDefault(piece.slot().name(), "armor.helmet")),
                                piece.armourPoints(), class_1322.class_1323.field_6328),
                                class_9274.method_59524(piece.slot()))
                        .method_57486();
                // Armour modifiers, flat durability, no starting damage, unstackable.
                context.modify(item, builder -> {
                    builder.method_57840(class_9334.field_49636, modifiers);
                    builder.method_57840(class_9334.field_50072, piece.durability());
                    builder.method_57840(class_9334.field_49629, 0);
                    builder.method_57840(class_9334.field_50071, 1);
                });
                // Counts only ids that resolved to a real item, so the log shows how many table
                // entries exist in this game.
                applied++;
            }
            // 8% per plate is POINTS_PER_PLATE (2) times REDUCTION_PER_POINT (4%).
            BetterThanWolvesTilling.LOGGER.info("[{}] BTW armour applied to {} of {} known pieces (8% damage reduction per plate, flat durability, 1 durability per hit, hunger x(1 + weight/{}), sink at weight {}).",
                    "better-than-ocelots", applied, BtwArmor.all().size(), (int) BtwArmor.WEIGHT_FOR_DOUBLE_HUNGER, BtwArmor.SINK_WEIGHT);
        });
    }
}
