package ixveren.java.client.compat.rei;

import ixveren.java.map.StrongholdMap;
import ixveren.java.villager.CartographerTrades;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;
import me.shedaniel.rei.api.common.entry.EntryIngredient;
import me.shedaniel.rei.api.common.util.EntryStacks;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

/**
 * Shows the Stronghold Map recipe: the cartographer's maps plus the Buried Treasure map arranged
 * around a centre item, giving the unresolved Stronghold Map.
 */
@Environment(EnvType.CLIENT)
final class BtoStrongholdMapDisplay {

    private BtoStrongholdMapDisplay() {
    }

    static void registerAll(DisplayRegistry displays) {
        // Nothing is shown when the Stronghold map item is absent.
        if (StrongholdMap.STRONGHOLD_MAP == null) {
            return;
        }
        // The cartographer's display maps then the Buried Treasure map, in the order CartographerTrades
        // lists them.
        List<class_1799> maps = new ArrayList<>();
        for (CartographerTrades.MapForSale sale : CartographerTrades.displayTable()) {
            maps.add(sale.map());
        }
        maps.add(CartographerTrades.namedMap("filled_map.buried_treasure"));
        // The ring needs exactly eight maps. Any other count registers no display, which avoids an
        // index past the list or unused maps.
        if (maps.size() != 8) {
            return;
        }

        // Eight maps around one item in the center of the grid.
        List<EntryIngredient> inputs = new ArrayList<>();
        int next = 0;
        // Index 4 is the centre of a 3 x 3 grid. Maps 0 to 3 take slots 0 to 3, and maps 4 to 7
        // take slots 5 to 8.
        for (int slot = 0; slot < 9; slot++) {
            if (slot == 4) {
                inputs.add(EntryIngredient.of(EntryStacks.of(new class_1799(class_1802.field_8449))));
            } else {
                inputs.add(EntryIngredient.of(EntryStacks.of(maps.get(next++))));
            }
        }

        List<EntryIngredient> outputs = List.of(
                EntryIngredient.of(EntryStacks.of(StrongholdMap.unresolved())));

        // Width 3 makes the nine inputs render as the 3 x 3 grid.
        displays.add(new BtoRecipeDisplay(BtoCategories.MAP_CRAFTING, inputs, outputs, 3));
    }
}
