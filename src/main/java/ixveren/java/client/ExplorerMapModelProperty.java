package ixveren.java.client;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.villager.CartographerTrades;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_5272;
import net.minecraft.class_638;

/**
 * Model properties telling Jungle and Swamp Explorer Maps apart on filled maps: 1.0 when the map is the
 * wanted explorer map, otherwise 0.0.
 */
@Environment(EnvType.CLIENT)
public final class ExplorerMapModelProperty {
    /** Name keys of the two explorer maps. */
    public static final String JUNGLE_NAME = "filled_map.explorer_jungle";
    public static final String SWAMP_NAME = "filled_map.explorer_swamp";

    private ExplorerMapModelProperty() {}

    /** Registers both explorer-map properties. Called from {@code BetterThanWolvesTillingClient#onInitializeClient()}. */
    public static void register() {
        registerBoth("jungle_map", JUNGLE_NAME);
        registerBoth("swamp_map", SWAMP_NAME);
        BetterThanWolvesTilling.LOGGER.info("[{}] Jungle and Swamp Explorer Map model overrides registered.",
                "better-than-ocelots");
    }

    private static void registerBoth(String propertyName, String nameKey) {
        // Registered both for the filled map item and as a generic property under the same id.
        class_5272.method_27879(class_1802.field_8204, BetterThanWolvesTilling.id(propertyName),
                (stack, level, entity, seed) -> value(stack, level, nameKey));
        // The generic property can be asked about any item, which is why value() first checks for
        // a filled map.
        class_5272.method_27881(BetterThanWolvesTilling.id(propertyName),
                (stack, level, entity, seed) -> value(stack, level, nameKey));
    }

    private static float value(class_1799 stack, class_638 level, String wanted) {
        // Any item other than a filled map reads 0.0, as the generic registration needs.
        if (!stack.method_31574(class_1802.field_8204)) return 0.0F;
        // Prefer the map's name; without one, identify the map through the level if there is one.
        String byName = CartographerTrades.explorerMapName(stack);
        // A named map is decided by its name alone; a name naming neither explorer map gives 0.0
        // without consulting the level.
        if (byName != null) return wanted.equals(byName) ? 1.0F : 0.0F;
        // With no level, for example an item drawn with no world loaded, an unnamed map reads 0.0.
        if (level == null) return 0.0F;
        // If no explorer map is identified the result is null, equals returns false, and the
        // property reads 0.0.
        return wanted.equals(CartographerTrades.identifyExplorerMap(stack, level)) ? 1.0F : 0.0F;
    }
}
