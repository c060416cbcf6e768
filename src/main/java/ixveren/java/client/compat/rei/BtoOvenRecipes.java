/*
 * Adds REI displays for OvenCookingRecipe in two ways. A recipe filler gives every oven recipe a
 * Brick Oven display. registerAll also walks the loaded world's recipes once and adds a Smoker or
 * Blast Furnace display for each recipe whose ingredients CookTimes maps to a faster station. Both
 * paths build through display, and fuel ingredients are built once and cached in static fields
 * that all displays share.
 */
package ixveren.java.client.compat.rei;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.blastfurnace.BlastFurnaceFuel;
import ixveren.java.fuel.CookTimes;
import ixveren.java.fuel.FuelValues;

import java.util.List;

import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;
import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.display.basic.BasicDisplay;
import me.shedaniel.rei.api.common.entry.EntryIngredient;
import me.shedaniel.rei.api.common.util.EntryIngredients;
import me.shedaniel.rei.api.common.util.EntryStacks;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_310;
import net.minecraft.class_3956;
import net.minecraft.class_638;
import net.minecraft.class_7225;
import net.minecraft.class_8786;

import org.btwr.self_sustainable.recipe.cooking.OvenCookingRecipe;

/**
 * The Brick Oven (plus this mod's Brick Smoker and Brick Blast Furnace) for
 * {@link org.btwr.self_sustainable.recipe.cooking.OvenCookingRecipe}: every
 * oven recipe gets a Brick Oven display, and recipes a faster station can
 * cook also get a display on that station's tab.
 */
@Environment(EnvType.CLIENT)
final class BtoOvenRecipes {
    private BtoOvenRecipes() {}

    /**
     * Both fields stay null until ovenFuels or blastFurnaceFuels first builds them; after that the
     * same instance is reused.
     */
    private static EntryIngredient ovenFuels;
    private static EntryIngredient blastFurnaceFuels;

    static void registerAll(DisplayRegistry displays) {
        displays.registerRecipeFiller(OvenCookingRecipe.class, OvenCookingRecipe.Type.INSTANCE,
                BtoOvenRecipes::ovenDisplay);

        // The per-station displays need the world's recipe manager and registry access. With no
        // world they are skipped, and only the filler-based Brick Oven displays remain.
        class_638 level = class_310.method_1551().field_1687;
        if (level == null) {
            BetterThanWolvesTilling.LOGGER.info(
                    "[{}] REI registered without a world loaded - Brick Smoker and Brick Blast Furnace tabs fill on the next reload.",
                    "better-than-ocelots");
            return;
        }

        class_7225.class_7874 access = level.method_30349();
        int smoker = 0;
        int blastFurnace = 0;
        for (class_8786<OvenCookingRecipe> holder
                : level.method_8433().method_30027(OvenCookingRecipe.Type.INSTANCE)) {
            // A recipe gets at most one extra display, on the station fasterStation picks, and
            // NONE adds nothing. The time shown is the station's fixed constant, not the
            // per-ingredient time used for the oven. The Smoker reuses the oven fuel list, while
            // the Blast Furnace uses BlastFurnaceFuel's list.
            CookTimes.FasterStation station = fasterStation(holder.comp_1933());
            if (station == CookTimes.FasterStation.SMOKER) {
                displays.add(display(holder, access, BtoCategories.SMOKER,
                        CookTimes.SMOKER_FOOD, ovenFuels()));
                smoker++;
            } else if (station == CookTimes.FasterStation.BLAST_FURNACE) {
                displays.add(display(holder, access, BtoCategories.BLAST_FURNACE,
                        CookTimes.BLAST_FURNACE, blastFurnaceFuels()));
                blastFurnace++;
            }
        }
        BetterThanWolvesTilling.LOGGER.info(
                "[{}] REI brick stations: {} Brick Smoker and {} Brick Blast Furnace recipes (the Brick Oven tab fills from every oven recipe).",
                "better-than-ocelots", smoker, blastFurnace);
    }

    private static BtoRecipeDisplay ovenDisplay(class_8786<OvenCookingRecipe> holder) {
        // A filler has no level at hand, so registry access comes from
        // BasicDisplay.registryAccess() instead.
        return display(holder, BasicDisplay.registryAccess(), BtoCategories.OVEN,
                cookTicks(holder.comp_1933()), ovenFuels());
    }

    private static BtoRecipeDisplay display(class_8786<OvenCookingRecipe> holder, class_7225.class_7874 access,
                                            CategoryIdentifier<BtoRecipeDisplay> category, int ticks,
                                            EntryIngredient fuel) {
        OvenCookingRecipe recipe = holder.comp_1933();
        List<EntryIngredient> inputs = EntryIngredients.ofIngredients(recipe.method_8117());
        List<EntryIngredient> outputs = List.of(EntryIngredient.of(
                EntryStacks.of(recipe.method_8110(access))));
        return new BtoRecipeDisplay(category, inputs, outputs, 0, ticks, CookTimes.FasterStation.NONE, fuel);
    }

    /**
     * synchronized lets only one caller build the list. Its entries are the keys of
     * FuelValues.ovenTable(), in that map's iteration order.
     */
    private static synchronized EntryIngredient ovenFuels() {
        if (ovenFuels == null) {
            ovenFuels = EntryIngredient.of(FuelValues.ovenTable().keySet().stream()
                    .map(class_1799::new).map(EntryStacks::of).toList());
        }
        return ovenFuels;
    }

    private static synchronized EntryIngredient blastFurnaceFuels() {
        if (blastFurnaceFuels == null) {
            blastFurnaceFuels = EntryIngredient.of(BlastFurnaceFuel.fuels().stream()
                    .map(class_1799::new).map(EntryStacks::of).toList());
        }
        return blastFurnaceFuels;
    }

    /**
     * Checks every candidate stack of every ingredient and keeps the station with the highest
     * ticks(), so one matching candidate is enough. If candidates map to different stations, the
     * one reporting more ticks wins, and a tie keeps the earlier one.
     */
    private static CookTimes.FasterStation fasterStation(OvenCookingRecipe recipe) {
        CookTimes.FasterStation best = CookTimes.FasterStation.NONE;
        for (class_1856 ingredient : recipe.method_8117()) {
            for (class_1799 candidate : ingredient.method_8105()) {
                CookTimes.FasterStation found = CookTimes.fasterStationFor(candidate);
                if (found.ticks() > best.ticks()) {
                    best = found;
                }
            }
        }
        return best;
    }

    /**
     * Starts at CookTimes.OVEN_FOOD and raises it to the largest ovenTicksFor of any candidate.
     * The slowest candidate therefore sets the time shown, and it is never below the default.
     */
    private static int cookTicks(OvenCookingRecipe recipe) {
        int ticks = CookTimes.OVEN_FOOD;
        for (class_1856 ingredient : recipe.method_8117()) {
            for (class_1799 candidate : ingredient.method_8105()) {
                ticks = Math.max(ticks, CookTimes.ovenTicksFor(candidate));
            }
        }
        return ticks;
    }
}
