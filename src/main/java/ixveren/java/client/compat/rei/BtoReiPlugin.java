package ixveren.java.client.compat.rei;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.map.StrongholdMap;
import ixveren.java.smelter.IndustrialSmelter;
import ixveren.java.villager.CartographerTrades;

import me.shedaniel.rei.api.client.plugins.REIClientPlugin;
import me.shedaniel.rei.api.client.registry.category.CategoryRegistry;
import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;
import me.shedaniel.rei.api.client.registry.entry.EntryRegistry;
import me.shedaniel.rei.api.common.util.EntryStacks;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

/**
 * REI client plugin. Registers the categories and entries, then wraps every display provider so a
 * fault in one integration cannot take down the other tabs.
 */
@Environment(EnvType.CLIENT)
public class BtoReiPlugin implements REIClientPlugin {

    @Override
    public void registerCategories(CategoryRegistry registry) {
        BtoCategories.registerAll(registry);
        BtoAnvilCrafting.registerCategories(registry);
    }

    @Override
    public void registerEntries(EntryRegistry registry) {
        // Hide the Industrial Smelter icon item from the entry list.
        if (IndustrialSmelter.ICON != null) {
            // ICON may be null; it is skipped rather than passed to EntryStacks.of.
            registry.removeEntry(EntryStacks.of(IndustrialSmelter.ICON));
        }

        // Add the cartographer's maps to the item list.
        for (CartographerTrades.MapForSale sale : CartographerTrades.displayTable()) {
            registry.addEntry(EntryStacks.of(sale.map()));
        }
        // The Buried Treasure map is listed separately from displayTable, matching the eight maps
        // used by the Stronghold map recipe.
        registry.addEntry(EntryStacks.of(CartographerTrades.namedMap("filled_map.buried_treasure")));

        // List the unresolved Stronghold Map.
        if (StrongholdMap.STRONGHOLD_MAP != null) {
            // Uses the same guard as BtoStrongholdMapDisplay, so the item is listed only when its
            // recipe can be.
            registry.addEntry(EntryStacks.of(StrongholdMap.unresolved()));
        }
    }

    @Override
    public void registerDisplays(DisplayRegistry displays) {
        FabricLoader fabric = FabricLoader.getInstance();

        // Anvil crafting tab
        safely("Anvil crafting workstations", BtoAnvilCrafting::configureWorkstations);
        // These are registered only when their mod is loaded.
        if (fabric.isModLoaded("bwt")) {
            safely("Better With Time recipes", () -> BtoBwtRecipes.registerAll(displays));
            safely("Turntable", () -> BtoTurntableRecipes.registerAll(displays));
            safely("Fletching Table", () -> BtoFletchingRecipes.registerAll(displays));
        }
        // Oven / Smoker / Blast Furnace categories
        if (fabric.isModLoaded("self_sustainable")) {
            safely("Brick Oven / Smoker / Blast Furnace", () -> BtoOvenRecipes.registerAll(displays));
            safely("Industrial Smelter", () -> BtoIndustrialSmelterRecipes.registerAll(displays));
        }
        if (fabric.isModLoaded("btwknitting")) {
            safely("Knitting", () -> BtoKnittingDisplays.registerAll(displays));
        }
        if (fabric.isModLoaded("mega_torch_heat")) {
            safely("Piston Packing", () -> BtoPistonPackingDisplays.registerAll(displays));
        }
        if (fabric.isModLoaded("btwr_sl")) {
            safely("Axe Crafting", () -> BtoAxeCraftingRecipes.registerAll(displays));
        }
        if (fabric.isModLoaded("bwt_hct")) {
            safely("Mill Stone", () -> BtoModernMillStoneRecipes.registerAll(displays));
        }
        // Loom + villager trades + piglin bartering
        int[] loomDisplays = new int[1];
        // A one-element array because lambdas may only capture effectively final locals. It stays
        // 0 if the integration fails, and the log line then reports 0.
        safely("Loom", () -> loomDisplays[0] = BtoLoomDisplays.registerAll(displays));
        safely("Villager Trading", () -> BtoVillagerTradeDisplays.registerAll(displays));
        safely("Piglin Bartering", () -> BtoPiglinBarteringDisplays.registerAll(displays));
        safely("Stronghold Map", () -> BtoStrongholdMapDisplay.registerAll(displays));
        // Scribing - one copy recipe per cataloged scroll skill
        int[] scrollCopies = new int[1];
        safely("Scribing", () -> scrollCopies[0] = BtoScrollCopyDisplays.registerAll(displays));

        BetterThanWolvesTilling.LOGGER.info(
                "[{}] REI compatibility registered (bwt={}, self_sustainable={}, btwknitting={}, mega_torch_heat={}, btwr_sl={}, bwt_hct={}); {} loom recipes, {} scroll copies.",
                "better-than-ocelots",
                fabric.isModLoaded("bwt"),
                fabric.isModLoaded("self_sustainable"),
                fabric.isModLoaded("btwknitting"),
                fabric.isModLoaded("mega_torch_heat"),
                fabric.isModLoaded("btwr_sl"),
                fabric.isModLoaded("bwt_hct"),
                loomDisplays[0],
                scrollCopies[0]);
    }

    /**
     * Run one integration's registration, logging a failure instead of propagating it so the rest
     * still register.
     */
    private static void safely(String integration, Runnable body) {
        // LinkageError is caught as well, which covers an optional mod whose classes are missing
        // or incompatible. Other Errors and checked exceptions still propagate.
        try {
            body.run();
        } catch (RuntimeException | LinkageError e) {
            BetterThanWolvesTilling.LOGGER.error(
                    "[{}] REI integration '{}' failed and was skipped - every other tab is unaffected.",
                    "better-than-ocelots", integration, e);
        }
    }
}
