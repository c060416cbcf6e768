package ixveren.java;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ixveren.java.blastfurnace.BlastFurnaceFuel;
import ixveren.java.client.compat.rei.BtoAnvilCrafting;
import com.bwt.recipes.BlockIngredient;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import ixveren.java.fuel.FuelValues;
import ixveren.java.stonecutter.StoneCutting;
import ixveren.java.stonecutter.StoneSawRecipe;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import me.shedaniel.math.Rectangle;
import me.shedaniel.rei.api.client.gui.widgets.Label;
import me.shedaniel.rei.api.client.gui.widgets.Slot;
import me.shedaniel.rei.api.client.registry.display.DisplayCategory;
import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.display.Display;
import me.shedaniel.rei.api.common.entry.EntryIngredient;
import me.shedaniel.rei.api.common.entry.EntryStack;
import me.shedaniel.rei.impl.client.StandInPluginHost;
import me.shedaniel.rei.impl.client.registry.category.CategoryRegistryImpl;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1844;
import net.minecraft.class_1847;
import net.minecraft.class_1863;
import net.minecraft.class_2246;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_9334;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** E1-E15: the REI tabs the plugin fills, from the recipes read at server start and what the game and the other mods hold. */
class ReiTabsTest {

    @BeforeEach
    void scene() {
        Scene.reset();
    }

    private static List<Display> tab(String path) {
        return StandInPluginHost.displays().displays.stream()
                .filter(d -> d.getCategoryIdentifier().toString().equals("better-than-ocelots:" + path)).toList();
    }

    /** Each stack of a slot as "namespace:path*count". */
    private static List<String> stacks(EntryIngredient ingredient) {
        List<String> out = new ArrayList<>();
        for (EntryStack<?> stack : ingredient) {
            class_1799 item = (class_1799) stack.getValue();
            out.add(class_7923.field_41178.method_10221(item.method_7909()) + "*" + item.method_7947());
        }
        return out;
    }

    private static List<List<String>> slots(List<EntryIngredient> ingredients) {
        return ingredients.stream().map(ReiTabsTest::stacks).toList();
    }

    /** The display of a tab whose first output is the given stack. */
    private static Display byOutput(String path, String output) {
        return tab(path).stream().filter(d -> stacks(d.getOutputEntries().get(0)).contains(output)).findFirst().orElseThrow();
    }

    /** What the tab's category draws for the display, as REI lays it out. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<Object> widgets(Display display) {
        DisplayCategory category = StandInPluginHost.categories().get((CategoryIdentifier) display.getCategoryIdentifier()).category;
        return category.setupDisplay(display, new Rectangle(0, 0, category.getDisplayWidth(display), category.getDisplayHeight()));
    }

    private static List<String> captions(Display display) {
        return widgets(display).stream().filter(Label.class::isInstance).map(w -> ((Label) w).text.getString()).toList();
    }

    /** The input slots drawn beyond the display's inputs: the fuel slot. */
    private static List<List<String>> fuelSlot(Display display) {
        List<List<String>> drawn = new ArrayList<>(widgets(display).stream().filter(w -> w instanceof Slot s && s.input)
                .map(w -> stacks(EntryIngredient.of(((Slot) w).entries))).toList());
        slots(display.getInputEntries()).forEach(drawn::remove);
        return drawn;
    }

    @Test
    void E1_betterThanWolvesMachineTabsShowBwtRecipesAndTheStoneSaw() {
        assertEquals(List.of(List.of("bwt:hellfire_dust*8")), slots(byOutput("crucible", "bwt:concentrated_hellfire*1").getInputEntries()));
        assertEquals(List.of(List.of("minecraft:iron_pickaxe*1")), slots(byOutput("stoked_crucible", "minecraft:iron_ingot*3").getInputEntries()));
        assertEquals(List.of(List.of("minecraft:leather*1"), List.of("bwt:dung*1")), slots(byOutput("cauldron", "bwt:tanned_leather*1").getInputEntries()));
        assertEquals(1, tab("stoked_cauldron").size());
        // The mattock's 4-wide pattern keeps its columns in the 4x4 grid: the haft runs down the second column.
        List<List<String>> forge = slots(byOutput("soul_forge", "bwt:netherite_mattock*1").getInputEntries());
        assertEquals(16, forge.size());
        assertEquals(List.of("bwt:haft*1"), forge.get(13));
        assertEquals(List.of(), forge.get(12));
        assertEquals(2, tab("soul_forge").size());
        assertEquals(List.of(List.of("minecraft:oak_planks*4"), List.of("bwt:saw_dust*2")), slots(tab("saw").get(0).getOutputEntries()));
        assertEquals(List.of(List.of("minecraft:stone*1")), slots(byOutput("stonecutter", "minecraft:stone_slab*2").getInputEntries()));
        assertEquals(List.of(List.of("bwt:unfired_urn*1")), slots(byOutput("kiln", "bwt:urn*1").getInputEntries()));
        assertEquals(List.of(List.of("bwt:ground_netherrack*1"), List.of("minecraft:soul_sand*1")),
                slots(byOutput("hopper_filter", "bwt:hellfire_dust*1").getInputEntries()));
        // Filling a soul urn: every soul-giving filter input, in stacks that yield the urn's 8 souls, and the empty urn.
        List<List<String>> urn = slots(byOutput("hopper_filter", "bwt:soul_urn*1").getInputEntries());
        assertEquals(List.of("bwt:ground_netherrack*8", "bwt:saw_dust*8"), urn.get(0).stream().sorted().toList());
        assertEquals(List.of("bwt:urn*1"), urn.get(2));
    }

    @Test
    void E2_turntableShowsBlockToBlockWithDropsAndTurnsFromClay() {
        Display planter = byOutput("turntable", "bwt:unfired_planter*1");
        assertEquals(List.of(List.of("bwt:unfired_crucible*1")), slots(planter.getInputEntries()));
        assertEquals(List.of("minecraft:clay_ball*1"), stacks(planter.getOutputEntries().get(1)));
        assertEquals(List.of("2 turns from clay"), captions(planter));
        assertEquals(List.of("1 turn from clay"), captions(byOutput("turntable", "bwt:unfired_crucible*1")));
        assertEquals(List.of("3 turns from clay"), captions(byOutput("turntable", "bwt:unfired_urn*1")));
    }

    @Test
    void E3_fletchingTableShowsArrowsAndOneTippedArrowPerPotion() {
        assertEquals(List.of(List.of("minecraft:feather*1"), List.of("minecraft:stick*1"), List.of("minecraft:flint*1"), List.of()),
                slots(byOutput("fletching_table", "minecraft:arrow*3").getInputEntries()));
        assertEquals(List.of("bwt:broadhead*1"), stacks(byOutput("fletching_table", "bwt:broadhead_arrow*6").getInputEntries().get(2)));
        List<Display> tipped = tab("fletching_table").stream()
                .filter(d -> stacks(d.getOutputEntries().get(0)).contains("minecraft:tipped_arrow*6")).toList();
        assertEquals(class_7923.field_41179.method_40270().count(), tipped.size());
        Display fireResistance = tipped.stream().filter(d -> ((class_1799) d.getInputEntries().get(3).get(0).getValue())
                .method_57824(class_9334.field_49651).equals(new class_1844(class_1847.field_8987))).findFirst().orElseThrow();
        assertEquals(List.of("minecraft:potion*1", "minecraft:splash_potion*1", "minecraft:lingering_potion*1"), stacks(fireResistance.getInputEntries().get(3)));
        assertEquals(new class_1844(class_1847.field_8987), ((class_1799) fireResistance.getOutputEntries().get(0).get(0).getValue()).method_57824(class_9334.field_49651));
    }

    @Test
    void E4_brickOvenSmokerAndBlastFurnaceShowOvenRecipesWithTimesAndFuels() {
        List<String> ovenFuels = FuelValues.ovenTable().keySet().stream().map(i -> class_7923.field_41178.method_10221(i) + "*1").toList();
        Display beef = byOutput("oven_cooking", "minecraft:cooked_beef*1");
        assertEquals(List.of("Cooks in 1:20"), captions(beef));
        assertEquals(List.of(ovenFuels), fuelSlot(beef));
        assertEquals(List.of("Cooks in 10:40"), captions(byOutput("oven_cooking", "minecraft:iron_ingot*1")));
        assertEquals(3, tab("oven_cooking").size());

        Display smoked = tab("smoker_cooking").get(0);
        assertEquals(List.of(List.of("minecraft:beef*1")), slots(smoked.getInputEntries()));
        assertEquals(List.of("Cooks in 0:40"), captions(smoked));
        assertEquals(1, tab("smoker_cooking").size());

        Display smelted = tab("blast_furnace_smelting").get(0);
        assertEquals(List.of(List.of("minecraft:raw_iron*1")), slots(smelted.getInputEntries()));
        assertEquals(List.of("Smelts in 5:20"), captions(smelted));
        assertEquals(List.of(BlastFurnaceFuel.fuels().stream().map(i -> class_7923.field_41178.method_10221(i) + "*1").toList()), fuelSlot(smelted));
        assertFalse(BlastFurnaceFuel.fuels().isEmpty());
        assertEquals(1, tab("blast_furnace_smelting").size());
        class_1799 icon = (class_1799) ((EntryStack<?>) StandInPluginHost.categories().get(CategoryIdentifier.of("better-than-ocelots", "blast_furnace_smelting")).category.getIcon()).getValue();
        assertEquals(BetterThanWolvesTilling.id("blast_furnace_brick"), class_7923.field_41178.method_10221(icon.method_7909()));
    }

    @Test
    void E5_industrialSmelterShowsSlowSmeltingOresAndNetheriteNuggetsOnLava() {
        assertEquals(List.of(List.of("minecraft:raw_gold*1")), slots(byOutput("industrial_smelter", "minecraft:gold_ingot*1").getInputEntries()));
        assertEquals(List.of(List.of("minecraft:raw_copper*1")), slots(byOutput("industrial_smelter", "minecraft:copper_ingot*1").getInputEntries()));
        Display iron = byOutput("industrial_smelter", "minecraft:iron_ingot*1");
        assertTrue(fuelSlot(iron).get(0).contains("minecraft:lava_bucket*1"));
        assertEquals("Smelts in 5:20", captions(iron).get(0));
        assertTrue(captions(iron).get(1).startsWith("2x infused, "));
        Display nuggets = byOutput("industrial_smelter", "tough_environment:netherite_nugget*1");
        assertEquals(List.of(List.of("minecraft:netherite_scrap*1"), List.of("bwt:soul_urn*1")), slots(nuggets.getInputEntries()));
        assertTrue(captions(nuggets).get(1).endsWith(" at 16 soul urns"));
        assertEquals(4, tab("industrial_smelter").size());
    }

    @Test
    void E6_sinewExtractionAndKnittingShowBtwKnittingsItems() {
        assertEquals(List.of(List.of("btwknitting:sinew*1"), List.of("tough_environment:chisel_stone*1")),
                slots(tab("sinew_extraction").get(0).getOutputEntries()));
        Display knitting = tab("knitting_project").get(0);
        assertEquals(List.of(List.of("btwknitting:knitting_project*1")), slots(knitting.getInputEntries()));
        assertEquals(16, knitting.getOutputEntries().get(0).size());
        assertEquals(List.of("btwknitting:knitting_needles*1"), stacks(knitting.getOutputEntries().get(1)));
        assertEquals(List.of("Hold in hand for 2:00"), captions(knitting));
    }

    @Test
    void E7_pistonPackingShowsEveryRuleWhoseIdsResolve() {
        assertEquals(24, tab("piston_packing").size());
        assertEquals(List.of(List.of("minecraft:rotten_flesh*9")), slots(byOutput("piston_packing", "better-than-ocelots:block_of_flesh*1").getInputEntries()));
        assertEquals(List.of(List.of("tough_environment:pile_clay*18")), slots(tab("piston_packing").stream()
                .filter(d -> stacks(d.getOutputEntries().get(0)).contains("minecraft:clay*1")).findFirst().orElseThrow().getInputEntries()));
    }

    @Test
    void E8_toolCraftingShowsExtendedShapelessRecipesWithTheirDrops() {
        // The mod's plank halving has already run over btwr_sl's recipe: 4 planks became 2, the sawdust stays.
        Display planks = byOutput("axe_crafting", "minecraft:oak_planks*2");
        assertEquals(List.of(List.of("minecraft:oak_log*1"), List.of("minecraft:stone_axe*1", "minecraft:iron_axe*1", "minecraft:diamond_axe*1")),
                slots(planks.getInputEntries()));
        assertEquals(List.of(List.of("minecraft:oak_planks*2"), List.of("bwt:saw_dust*2")), slots(planks.getOutputEntries()));
    }

    @Test
    void E9_millStoneShowsModernMillStoneRecipes() {
        Display flour = byOutput("mill_stone", "bwt:flour*1");
        assertEquals(List.of(List.of("minecraft:wheat*1")), slots(flour.getInputEntries()));
        assertEquals(List.of("Right-click to insert 1"), captions(flour));
        assertEquals(2, tab("mill_stone").size());
    }

    @Test
    void E10_loomShowsABatchOfEveryItemTheLoomTakes() {
        Display cane = byOutput("loom", "self_sustainable:wicker*1");
        assertTrue(stacks(cane.getInputEntries().get(0)).get(0).startsWith("minecraft:sugar_cane*"));
        assertEquals(List.of(List.of("bwt:hemp_fiber*9")), slots(byOutput("loom", "bwt:fabric*2").getInputEntries()));
        assertEquals(List.of(List.of("self_sustainable:red_wool*2")), slots(byOutput("loom", "self_sustainable:red_wool_knit*1").getInputEntries()));
        assertEquals(List.of("Needs mechanical power"), captions(cane));
    }

    @Test
    void E11_villagerTradingShowsEachProfessionsLevelsLevelUpsAndGuarantees() {
        List<String> notes = tab("villager_trading").stream().map(d -> captions(d).get(0)).toList();
        for (String profession : List.of("Farmer", "Butcher", "Blacksmith", "Librarian", "Priest", "Cartographer")) {
            assertTrue(notes.stream().anyMatch(n -> n.startsWith(profession + " - Level 1")), profession);
            assertTrue(notes.stream().anyMatch(n -> n.startsWith(profession + " - Level 1 to 2")), profession);
        }
        assertTrue(notes.stream().anyMatch(n -> n.startsWith("Librarian - Guaranteed")));
        assertTrue(notes.stream().anyMatch(n -> n.contains("(Guaranteed)")));
    }

    @Test
    void E12_piglinBarteringShowsTheBarteringTableWithChanceAndCount() {
        List<Display> barters = tab("piglin_bartering");
        assertEquals(18, barters.size());
        Display nuggets = byOutput("piglin_bartering", "minecraft:iron_nugget*10");
        assertEquals(List.of(List.of("minecraft:gold_ingot*1")), slots(nuggets.getInputEntries()));
        assertEquals(List.of("2.2% - 10-36"), captions(nuggets));
        assertEquals(List.of("8.7% - 1"), captions(byOutput("piglin_bartering", "minecraft:obsidian*1")));
        assertEquals(List.of("1.1% - 1"), captions(byOutput("piglin_bartering", "minecraft:book*1")));
        assertTrue(barters.stream().anyMatch(d -> new class_1844(class_1847.field_8987)
                .equals(((class_1799) d.getOutputEntries().get(0).get(0).getValue()).method_57824(class_9334.field_49651))));
    }

    @Test
    void E13_mapCraftingRingsAnEyeOfEnderWithTheEightExplorerMaps() {
        Display map = tab("map_crafting").get(0);
        List<List<String>> grid = slots(map.getInputEntries());
        assertEquals(List.of("minecraft:ender_eye*1"), grid.get(4));
        List<class_2561> names = new ArrayList<>();
        for (int slot = 0; slot < 9; slot++) {
            if (slot == 4) continue;
            assertEquals(List.of("minecraft:filled_map*1"), grid.get(slot));
            names.add(((class_1799) map.getInputEntries().get(slot).get(0).getValue()).method_57824(class_9334.field_50239));
        }
        assertEquals(8, names.stream().map(class_2561::getString).distinct().count());
        assertEquals(List.of(List.of("better-than-ocelots:stronghold_map*1")), slots(map.getOutputEntries()));
        assertEquals(List.of("The 8 maps go in any order"), captions(map));
    }

    @Test
    void E14_scribingCopiesEveryArcaneScroll() {
        assertEquals(ArcaneScrolls.SCROLLS.size(), tab("scribing").size());
        for (Map.Entry<String, class_1792> scroll : ArcaneScrolls.SCROLLS.entrySet()) {
            String id = class_7923.field_41178.method_10221(scroll.getValue()) + "*";
            Display copy = byOutput("scribing", id + 2);
            assertEquals(List.of(List.of(id + 1), List.of("better-than-ocelots:empty_scroll*1"), List.of("better-than-ocelots:quill_and_ink*1"),
                    List.of("minecraft:string*1", "bwt:hemp_fiber*1")), slots(copy.getInputEntries()));
        }
    }

    @Test
    void E15_anvilTabIsHiddenAndCraftingNamesTheAnvilAsItsWorkstation() {
        CategoryRegistryImpl categories = StandInPluginHost.categories();
        CategoryRegistryImpl.Configuration<?> anvil = categories.get(CategoryIdentifier.of("minecraft", "plugins/anvil"));
        assertFalse(categories.isCategoryVisible(anvil.category));
        assertTrue(categories.isCategoryVisible(categories.get(CategoryIdentifier.of("better-than-ocelots", "saw")).category));
        CategoryRegistryImpl.Configuration<?> crafting = categories.get(CategoryIdentifier.of("minecraft", "plugins/crafting"));
        // sturdy_trees is not installed, so the stump is left out and the anvil replaces the crafting table.
        assertEquals(List.of(List.of("minecraft:anvil*1")), slots(crafting.workstations));
        assertSame(BtoAnvilCrafting.ICON, crafting.category.getIcon());
    }

    @Test
    void stoneSawRecipesNameARegisteredBlockOrABlockTag() {
        class_1863 recipes = new class_1863();
        recipes.method_20705(Map.of(
                class_2960.method_60655("test", "tag"), json("{'type': 'better-than-ocelots:stone_saw', 'ingredient': '#minecraft:dirt', 'results': [{'id': 'minecraft:dirt'}]}"),
                class_2960.method_60655("test", "block"), json("{'type': 'better-than-ocelots:stone_saw', 'ingredient': 'minecraft:stone', 'results': []}"),
                class_2960.method_60655("test", "unknown"), json("{'type': 'better-than-ocelots:stone_saw', 'ingredient': 'minecraft:no_such_block', 'results': []}")), null, null);
        assertEquals(2, recipes.method_30027(StoneCutting.TYPE).size());
        BlockIngredient tag = ((StoneSawRecipe) recipes.field_36308.get(class_2960.method_60655("test", "tag")).comp_1933()).getIngredient();
        assertEquals("minecraft:dirt", tag.optionalBlockTagKey().orElseThrow().comp_327().toString());
        BlockIngredient block = ((StoneSawRecipe) recipes.field_36308.get(class_2960.method_60655("test", "block")).comp_1933()).getIngredient();
        assertSame(class_2246.field_10340, block.optionalBlock().orElseThrow());
    }

    private static JsonElement json(String text) {
        return JsonParser.parseString(text.replace('\'', '"'));
    }
}
