/*
 * Defines the identifiers for the mod's REI recipe tabs under the "better-than-ocelots" namespace
 * and registers one category for each of them. Display builders such as BtoFletchingRecipes and
 * BtoIndustrialSmelterRecipes tag their displays with these same constants, and registerAll adds
 * the category for each, so a display and its tab are joined only through a shared constant. Each
 * registration passes a title, an icon, a process icon, a double (100.0 for most tabs, 0.0 for the
 * hand-held and villager tabs) and usually a note function, which is null where a tab has no note.
 * Mod icons go through icon and smelterIcon, which put a vanilla item in place of any lookup that
 * returns null.
 */
package ixveren.java.client.compat.rei;

import ixveren.java.fuel.CookTimes;
import ixveren.java.smelter.IndustrialSmelter;
import ixveren.java.villager.BtwVillagerLogic;

import me.shedaniel.rei.api.client.gui.Renderer;
import me.shedaniel.rei.api.client.registry.category.CategoryRegistry;
import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.util.EntryStacks;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;

/**
 * Every REI recipe category the mod contributes.
 */
@Environment(EnvType.CLIENT)
final class BtoCategories {
    /**
     * Holds only static members, so it is never instantiated.
     */
    private BtoCategories() {}

    /**
     * To put a display in a tab, its builder passes one of these constants, so the builder and the
     * registration in registerAll must use the same constant.
     */
    static final CategoryIdentifier<BtoRecipeDisplay> CRUCIBLE =
            id("crucible");
    static final CategoryIdentifier<BtoRecipeDisplay> STOKED_CRUCIBLE =
            id("stoked_crucible");
    static final CategoryIdentifier<BtoRecipeDisplay> CAULDRON =
            id("cauldron");
    static final CategoryIdentifier<BtoRecipeDisplay> STOKED_CAULDRON =
            id("stoked_cauldron");
    static final CategoryIdentifier<BtoRecipeDisplay> SOUL_FORGE =
            id("soul_forge");
    static final CategoryIdentifier<BtoRecipeDisplay> SAW =
            id("saw");
    static final CategoryIdentifier<BtoRecipeDisplay> STONECUTTER =
            id("stonecutter");
    static final CategoryIdentifier<BtoRecipeDisplay> KILN =
            id("kiln");
    static final CategoryIdentifier<BtoRecipeDisplay> MILL_STONE =
            id("mill_stone");
    static final CategoryIdentifier<BtoRecipeDisplay> HOPPER_FILTER =
            id("hopper_filter");
    /**
     * The path string need not match the constant name: OVEN uses "oven_cooking" and FLETCHING
     * uses "fletching_table".
     */
    static final CategoryIdentifier<BtoRecipeDisplay> OVEN =
            id("oven_cooking");
    static final CategoryIdentifier<BtoRecipeDisplay> SMOKER =
            id("smoker_cooking");
    static final CategoryIdentifier<BtoRecipeDisplay> BLAST_FURNACE =
            id("blast_furnace_smelting");
    static final CategoryIdentifier<BtoRecipeDisplay> INDUSTRIAL_SMELTER =
            id("industrial_smelter");
    static final CategoryIdentifier<BtoRecipeDisplay> SINEW_EXTRACTION =
            id("sinew_extraction");
    static final CategoryIdentifier<BtoRecipeDisplay> KNITTING_PROJECT =
            id("knitting_project");
    static final CategoryIdentifier<BtoRecipeDisplay> VILLAGER_TRADING =
            id("villager_trading");
    static final CategoryIdentifier<BtoRecipeDisplay> PIGLIN_BARTERING =
            id("piglin_bartering");
    static final CategoryIdentifier<BtoRecipeDisplay> PISTON_PACKING =
            id("piston_packing");
    static final CategoryIdentifier<BtoRecipeDisplay> AXE_CRAFTING =
            id("axe_crafting");
    static final CategoryIdentifier<BtoRecipeDisplay> TURNTABLE =
            id("turntable");
    static final CategoryIdentifier<BtoRecipeDisplay> LOOM =
            id("loom");
    static final CategoryIdentifier<BtoRecipeDisplay> FLETCHING =
            id("fletching_table");
    static final CategoryIdentifier<BtoRecipeDisplay> MAP_CRAFTING =
            id("map_crafting");
    static final CategoryIdentifier<BtoRecipeDisplay> SCRIBING =
            id("scribing");

    /**
     * Every identifier shares the same namespace, so only the path tells two tabs apart.
     */
    private static CategoryIdentifier<BtoRecipeDisplay> id(String path) {
        return CategoryIdentifier.of("better-than-ocelots", path);
    }

    static void registerAll(CategoryRegistry registry) {
        // The crucible and its stoked form share one icon and differ only in title and process
        // icon, ARROW or FIRE; the cauldron pair below follows the same pattern.
        registry.add(new BtoRecipeCategory(CRUCIBLE,
                class_2561.method_43470("Crucible"),
                icon("bwt", "crucible"),
                BtoRecipeCategory.ProcessIcon.ARROW, 100.0, null));
        registry.add(new BtoRecipeCategory(STOKED_CRUCIBLE,
                class_2561.method_43470("Stoked Crucible"),
                icon("bwt", "crucible"),
                BtoRecipeCategory.ProcessIcon.FIRE, 100.0, null));
        registry.add(new BtoRecipeCategory(CAULDRON,
                class_2561.method_43470("Cauldron"),
                icon("bwt", "cauldron"),
                BtoRecipeCategory.ProcessIcon.ARROW, 100.0, null));
        registry.add(new BtoRecipeCategory(STOKED_CAULDRON,
                class_2561.method_43470("Stoked Cauldron"),
                icon("bwt", "cauldron"),
                BtoRecipeCategory.ProcessIcon.FIRE, 100.0, null));
        // Soul Forge passes two extra integer arguments, 4 and 4, which no other registration here
        // passes.
        registry.add(new BtoRecipeCategory(SOUL_FORGE,
                class_2561.method_43470("Soul Forge"),
                icon("bwt", "soul_forge"),
                BtoRecipeCategory.ProcessIcon.NONE, 100.0, null, 4, 4));
        registry.add(new BtoRecipeCategory(SAW,
                class_2561.method_43470("Saw"),
                icon("bwt", "saw"),
                BtoRecipeCategory.ProcessIcon.ARROW, 100.0, null));
        registry.add(new BtoRecipeCategory(STONECUTTER,
                class_2561.method_43470("Stonecutter"),
                icon("minecraft", "stonecutter"),
                BtoRecipeCategory.ProcessIcon.ARROW, 100.0, null));
        // Vanilla items are wrapped directly with EntryStacks.of, without the null fallback that
        // icon applies.
        registry.add(new BtoRecipeCategory(KILN,
                class_2561.method_43470("Kiln"),
                EntryStacks.of(class_1802.field_20390),
                BtoRecipeCategory.ProcessIcon.FIRE, 100.0, null));
        // The mill stone icon comes from the bwt_hct namespace, so it falls back to the default
        // item whenever modItem returns null for it.
        registry.add(new BtoRecipeCategory(MILL_STONE,
                class_2561.method_43470("Mill Stone"),
                icon("bwt_hct", "modern_mill_stone"),
                BtoRecipeCategory.ProcessIcon.ARROW, 100.0,
                display -> class_2561.method_43470("Right-click to insert 1")));
        // The note reads the turn count off the display when it carries one.
        registry.add(new BtoRecipeCategory(TURNTABLE,
                class_2561.method_43470("Turntable"),
                icon("bwt", "turntable"),
                BtoRecipeCategory.ProcessIcon.ARROW, 100.0, display -> {
                    // A display that is not a BtoTurntableDisplay counts as 0 turns; for example,
                    // a total of 0 or less gives "1 turn", a total of 1 gives "1 turn from clay"
                    // and a total of 3 gives "3 turns from clay".
                    int turns = display instanceof BtoTurntableDisplay turntable
                            ? turntable.getTotalTurns() : 0;
                    if (turns <= 0) {
                        return class_2561.method_43470("1 turn");
                    }
                    return class_2561.method_43470(turns == 1
                            ? "1 turn from clay"
                            : turns + " turns from clay");
                }));
        // The loom note is the same fixed text for every display in this tab.
        registry.add(new BtoRecipeCategory(LOOM,
                class_2561.method_43470("Loom"),
                EntryStacks.of(class_1802.field_8772),
                BtoRecipeCategory.ProcessIcon.ARROW, 100.0,
                display -> class_2561.method_43470("Needs mechanical power")));
        // Fletching uses its own category class with a fixed layout, so it takes no process icon,
        // duration or note.
        registry.add(new BtoFletchingCategory(FLETCHING,
                class_2561.method_43470("Fletching Table"),
                EntryStacks.of(class_1802.field_16310)));
        registry.add(new BtoRecipeCategory(HOPPER_FILTER,
                class_2561.method_43470("Hopper Filter"),
                icon("bwt", "hopper"),
                BtoRecipeCategory.ProcessIcon.ARROW, 100.0, null));
        // The furnace notes show the display's cook time, or the station's default when it has none.
        registry.add(new BtoRecipeCategory(OVEN,
                class_2561.method_43470("Brick Oven"),
                icon("self_sustainable", "oven_brick"),
                BtoRecipeCategory.ProcessIcon.FIRE, 100.0,
                display -> class_2561.method_43470("Cooks in "
                        + CookTimes.formatted(display.getCookTicks() > 0 ? display.getCookTicks() : CookTimes.OVEN_FOOD))));
        // If the display's cook ticks are 0 or less, the note falls back to CookTimes.SMOKER_FOOD;
        // the blast furnace below falls back to CookTimes.BLAST_FURNACE in the same way.
        registry.add(new BtoRecipeCategory(SMOKER,
                class_2561.method_43470("Brick Smoker"),
                icon("self_sustainable", "smoker_brick"),
                BtoRecipeCategory.ProcessIcon.FIRE, 100.0,
                display -> class_2561.method_43470("Cooks in "
                        + CookTimes.formatted(display.getCookTicks() > 0 ? display.getCookTicks() : CookTimes.SMOKER_FOOD))));
        registry.add(new BtoRecipeCategory(BLAST_FURNACE,
                class_2561.method_43470("Brick Blast Furnace"),
                icon("better-than-ocelots", "blast_furnace_brick"),
                BtoRecipeCategory.ProcessIcon.FIRE, 100.0,
                display -> class_2561.method_43470("Smelts in "
                        + CookTimes.formatted(display.getCookTicks() > 0 ? display.getCookTicks() : CookTimes.BLAST_FURNACE))));
        // Here the fallback is the literal 6400, the same tick count the smelter displays are
        // built with, and BtoIndustrialSmelterRecipes::note is passed as a second note function
        // after the time note.
        registry.add(new BtoRecipeCategory(INDUSTRIAL_SMELTER,
                class_2561.method_43470("Industrial Smelter"),
                smelterIcon(),
                BtoRecipeCategory.ProcessIcon.FIRE, 100.0,
                display -> class_2561.method_43470("Smelts in "
                        + CookTimes.formatted(display.getCookTicks() > 0 ? display.getCookTicks() : 6400)),
                BtoIndustrialSmelterRecipes::note));
        // The two hand-held tabs use no process icon, a duration of 0.0 and the same fixed note.
        registry.add(new BtoRecipeCategory(SINEW_EXTRACTION,
                class_2561.method_43470("Sinew Extraction"),
                icon("btwknitting", "sinew_extraction"),
                BtoRecipeCategory.ProcessIcon.NONE, 0.0,
                display -> class_2561.method_43470("Hold in hand for 2:00")));
        registry.add(new BtoRecipeCategory(KNITTING_PROJECT,
                class_2561.method_43470("Knitting"),
                icon("btwknitting", "knitting_project"),
                BtoRecipeCategory.ProcessIcon.NONE, 0.0,
                display -> class_2561.method_43470("Hold in hand for 2:00")));
        registry.add(new BtoRecipeCategory(MAP_CRAFTING,
                class_2561.method_43470("Map Crafting"),
                EntryStacks.of(class_1802.field_8465),
                BtoRecipeCategory.ProcessIcon.ARROW, 100.0,
                display -> class_2561.method_43470("The 8 maps go in any order")));
        // Scribing uses the constructor form without a note argument.
        registry.add(new BtoRecipeCategory(SCRIBING,
                class_2561.method_43470("Scribing"),
                EntryStacks.of(class_1802.field_16312),
                BtoRecipeCategory.ProcessIcon.ARROW, 100.0));
        // Trading and bartering notes come from the trade display itself.
        registry.add(new BtoRecipeCategory(VILLAGER_TRADING,
                class_2561.method_43470("Villager Trading"),
                EntryStacks.of(class_1802.field_8687),
                BtoRecipeCategory.ProcessIcon.NONE, 0.0,
                display -> display instanceof BtoVillagerTradeDisplay trade
                        ? trade.getNote() : null));
        // Piglin bartering displays are read as BtoVillagerTradeDisplay too, and a display of any
        // other type gets a null note.
        registry.add(new BtoRecipeCategory(PIGLIN_BARTERING,
                class_2561.method_43470("Piglin Bartering"),
                EntryStacks.of(class_1802.field_8695),
                BtoRecipeCategory.ProcessIcon.ARROW, 100.0,
                display -> display instanceof BtoVillagerTradeDisplay barter
                        ? barter.getNote() : null));
        registry.add(new BtoRecipeCategory(PISTON_PACKING,
                class_2561.method_43470("Piston Packing"),
                EntryStacks.of(class_1802.field_8249),
                BtoRecipeCategory.ProcessIcon.ARROW, 100.0, null));
        // The AXE_CRAFTING tab is titled "Tool Crafting".
        registry.add(new BtoRecipeCategory(AXE_CRAFTING,
                class_2561.method_43470("Tool Crafting"),
                EntryStacks.of(class_1802.field_8475),
                BtoRecipeCategory.ProcessIcon.ARROW, 100.0, null));
    }

    /**
     * The category icon for the Industrial Smelter, falling back to a vanilla item when the
     * smelter's icon item is not available.
     */
    static Renderer smelterIcon() {
        class_1792 texture = IndustrialSmelter.ICON;
        return EntryStacks.of(new class_1799(texture != null ? texture : class_1802.field_38418));
    }

    /**
     * Looks up the item by mod id and path through BtwVillagerLogic.modItem and uses a vanilla
     * item instead when that returns null, so a tab always has an icon to draw.
     */
    static Renderer icon(String modid, String path) {
        class_1792 item = BtwVillagerLogic.modItem(modid, path);
        return EntryStacks.of(new class_1799(item != null ? item : class_1802.field_8077));
    }
}
