package ixveren.java;

import static ixveren.java.Scene.block;
import static ixveren.java.Scene.item;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bwt.blocks.MechPowerBlockBase;
import ixveren.java.anvil.AnvilCraftingMenu;
import ixveren.java.battery.BatteryContent;
import ixveren.java.blastfurnace.BlastFurnaceBlock;
import ixveren.java.blastfurnace.BlastFurnaceContent;
import ixveren.java.blastfurnace.BlastFurnaceLogic;
import ixveren.java.bucket.ObsidianBuckets;
import ixveren.java.cement.Cement;
import ixveren.java.cement.CementBlock;
import ixveren.java.client.fletching.FletchingScreen;
import ixveren.java.fletching.FletchingMenu;
import ixveren.java.generator.GeneratorBlock;
import ixveren.java.generator.GeneratorContent;
import ixveren.java.loom.LoomContent;
import ixveren.java.loom.LoomMachine;
import ixveren.java.smelter.IndustrialSmelter;
import ixveren.java.smelter.SmelterLavaBlock;
import ixveren.java.smelter.SoulLavaFluid;
import ixveren.java.smoker.SmokerLogic;
import ixveren.java.wireless.WirelessContent;
import ixveren.java.wireless.WirelessTransmitterBlock;
import java.util.List;
import net.fabricmc.loader.impl.launch.GameHost;
import net.minecraft.class_1102;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1714;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1934;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1844;
import net.minecraft.class_1847;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2404;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2588;
import net.minecraft.class_2609;
import net.minecraft.class_2665;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_276;
import net.minecraft.class_2846;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3956;
import net.minecraft.class_3965;
import net.minecraft.class_437;
import net.minecraft.class_638;
import net.minecraft.class_7923;
import net.minecraft.class_9334;
import net.minecraft.class_9696;
import org.btwr.bwt_hct.entity.block.ModernMillStoneBE;
import org.btwr.self_sustainable.block.ModBlocks;
import org.btwr.self_sustainable.block.blocks.BrickOvenBlock;
import org.btwr.self_sustainable.block.blocks.SmokerOvenBlock;
import org.btwr.self_sustainable.block.entity.BrickOvenBE;
import org.btwr.self_sustainable.block.entity.VariableCampfireBE;
import org.btwr.self_sustainable.block.interfaces.IVariableCampfireBlock;
import org.btwr.self_sustainable.block.interfaces.IgnitableBlock;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Machine, station and fuel jobs (M1-M17), each run from a player's action or the server's ticks. */
class MachineJobsTest {
    static final class_2338 POS = new class_2338(3, 64, 3);
    class_3218 world;
    class_3222 player;

    @BeforeEach
    void scene() {
        player = Scene.reset();
        world = Scene.world;
    }

    // The client's world keeps only what a test sets there, and its sounds stop.
    @AfterEach
    void emptyClientWorld() {
        class_638 clientWorld = class_310.method_1551().field_1687;
        clientWorld.blockStates.clear();
        clientWorld.blockEntities.clear();
        class_310.method_1551().method_1483().playing.clear();
    }

    // A block and its block entity at POS in the client's world, as the server's chunk data would bring them.
    static class_2586 clientBlock(class_2680 state) {
        class_310.method_1551().field_1687.method_8652(POS, state, 3);
        return class_310.method_1551().field_1687.method_8321(POS);
    }

    void set(class_2338 pos, class_2680 state) {
        world.method_8652(pos, state, 3);
    }

    // The player right-clicks the given face of a block with the main hand.
    class_1269 use(class_2338 pos, class_2350 face) {
        class_3965 hit = new class_3965(class_243.method_24953(pos).method_1031(face.method_10148() * 0.5, face.method_10164() * 0.5, face.method_10165() * 0.5), face, pos, false);
        return player.interactionManager.method_14262(player, world, player.method_6047(), class_1268.field_5808, hit);
    }

    // The player right-clicks a side face at the given height within the block.
    class_1269 useAt(class_2338 pos, class_2350 face, double height) {
        class_3965 hit = new class_3965(new class_243(pos.method_10263() + 0.5 + face.method_10148() * 0.5, pos.method_10264() + height,
                pos.method_10260() + 0.5 + face.method_10165() * 0.5), face, pos, false);
        return player.interactionManager.method_14262(player, world, player.method_6047(), class_1268.field_5808, hit);
    }

    class_1799 hold(class_1792 item, int count) {
        class_1799 stack = new class_1799(item, count);
        player.method_6122(class_1268.field_5808, stack);
        return stack;
    }

    boolean holds(class_2338 pos, String id) {
        return world.method_8321(pos) instanceof BrickOvenBE oven ? oven.getCookStack().method_31574(item(id))
                : ((VariableCampfireBE) world.method_8321(pos)).itemsBeingCooked.get(0).method_31574(item(id));
    }

    // A translatable line's key and arguments, e.g. "tooltip.x[0:20]".
    static String line(class_2561 text) {
        return text.method_10851() instanceof class_2588 t ? t.method_11022() + java.util.Arrays.toString(t.method_11023()) : text.getString();
    }

    // Each stack goes to the first hotbar slot (menu slot 32 below a 5-slot station), then is shift-clicked into the menu.
    void shiftClickIn(class_1703 menu, class_1799... stacks) {
        for (class_1799 stack : stacks) {
            player.method_31548().method_5447(0, stack);
            menu.method_7593(32, 0, class_1713.field_7794, player);
        }
    }

    // Picks a slot's stack up onto the cursor, then puts the cursor down in another slot.
    void move(class_1703 menu, int from, int to) {
        menu.method_7593(from, 0, class_1713.field_7790, player);
        menu.method_7593(to, 0, class_1713.field_7790, player);
    }

    @Test
    void M9_fletchingTableOpensItsMenuCraftsArrowsAndShowsItsScreen() {
        set(POS, class_2246.field_16331.method_9564());
        use(POS, class_2350.field_11036);
        FletchingMenu menu = assertInstanceOf(FletchingMenu.class, player.currentScreenHandler);

        shiftClickIn(menu, new class_1799(class_1802.field_8153, 2), new class_1799(class_1802.field_8600, 2), new class_1799(class_1802.field_8145, 2));
        assertEquals(3, menu.method_7611(FletchingMenu.RESULT_SLOT).method_7677().method_7947());
        menu.method_7593(FletchingMenu.RESULT_SLOT, 0, class_1713.field_7790, player);
        assertTrue(menu.method_34255().method_31574(class_1802.field_8107));
        assertEquals(3, menu.method_34255().method_7947());
        assertEquals(1, menu.method_7611(FletchingMenu.FEATHER_SLOT).method_7677().method_7947());
        assertEquals(3, menu.method_7611(FletchingMenu.RESULT_SLOT).method_7677().method_7947());

        class_310 client = class_310.method_1551();
        FletchingScreen screen = assertInstanceOf(FletchingScreen.class, client.field_1755);
        client.render(false);
        List<class_276.Draw> draws = client.method_1522().draws;
        assertTrue(draws.stream().anyMatch(d -> "bwt:composite_bow".equals(String.valueOf(d.texture())) && d.x2() - d.x1() > 40));
        assertEquals(1, draws.stream().filter(d -> String.valueOf(d.texture()).endsWith("fletching_hints.png")).count(), "the one input slot the server left empty");
        assertTrue(draws.stream().anyMatch(d -> "container.better-than-ocelots.fletching".equals(d.text())));
        client.setScreen(null);
        assertNull(client.field_1755);
        assertEquals(screen.field_22785.getString(), "container.better-than-ocelots.fletching_table");
    }

    @Test
    void M9_broadheadsMakeSixAndAPotionTipsThem() {
        set(POS, class_2246.field_16331.method_9564());
        use(POS, class_2350.field_11036);
        FletchingMenu menu = (FletchingMenu) player.currentScreenHandler;
        class_1799 potion = new class_1799(class_1802.field_8574);
        potion.method_57379(class_9334.field_49651, new class_1844(class_1847.field_8982));
        shiftClickIn(menu, new class_1799(class_1802.field_8153), new class_1799(class_1802.field_8600), new class_1799(item("bwt:broadhead")));
        class_1799 result = menu.method_7611(FletchingMenu.RESULT_SLOT).method_7677();
        assertEquals(6, result.method_7947());
        assertTrue(result.method_31574(item("bwt:broadhead_arrow")));

        shiftClickIn(menu, potion);
        result = menu.method_7611(FletchingMenu.RESULT_SLOT).method_7677();
        assertTrue(result.method_31574(class_1802.field_8087));
        assertEquals(6, result.method_7947());
        assertEquals(potion.method_57824(class_9334.field_49651), result.method_57824(class_9334.field_49651));

        // Flint with a potion, or a stick slot holding anything else, makes nothing.
        menu.method_7593(FletchingMenu.TIP_SLOT, 0, class_1713.field_7794, player);
        shiftClickIn(menu, new class_1799(class_1802.field_8145));
        assertTrue(menu.method_7611(FletchingMenu.RESULT_SLOT).method_7677().method_7960());
        player.method_31548().method_5447(0, new class_1799(class_1802.field_8102));
        menu.method_7593(32, 0, class_1713.field_7790, player);
        menu.method_7593(FletchingMenu.SHAFT_SLOT, 0, class_1713.field_7790, player);
        assertTrue(menu.method_34255().method_31574(class_1802.field_8102));
    }

    @Test
    void M10_anvilOpensACraftingGridThatCrafts() {
        set(POS, block("minecraft:anvil").method_9564());
        use(POS, class_2350.field_11036);
        AnvilCraftingMenu menu = assertInstanceOf(AnvilCraftingMenu.class, player.currentScreenHandler);
        assertEquals(10 + 36, menu.field_7761.size());

        player.method_31548().method_5447(0, new class_1799(class_1802.field_17518));
        player.method_31548().method_5447(1, new class_1799(class_1802.field_8479, 2));
        player.method_31548().method_5447(2, new class_1799(class_1802.field_8803));
        move(menu, 37, 1);
        move(menu, 38, 5);
        move(menu, 39, 9);
        assertTrue(menu.method_7611(0).method_7677().method_31574(class_1802.field_8741));
        menu.method_7593(0, 0, class_1713.field_7790, player);
        assertTrue(menu.method_34255().method_31574(class_1802.field_8741));
        assertTrue(menu.method_7611(1).method_7677().method_7960());
        assertEquals(1, menu.method_7611(5).method_7677().method_7947());
        assertTrue(menu.method_7597(player));

        // The grid stays valid while the block is an anvil, not once it is gone.
        set(POS, class_2246.field_10124.method_9564());
        assertTrue(!menu.method_7597(player));
    }

    // Stacks as "namespace:path*count".
    static List<String> counted(List<class_1799> stacks) {
        return stacks.stream().map(s -> class_7923.field_41178.method_10221(s.method_7909()) + "*" + s.method_7947()).toList();
    }

    List<class_1799> drops() {
        return world.entities.stream().filter(e -> e instanceof class_1542).map(e -> ((class_1542) e).method_6983()).toList();
    }

    @Test
    void M17_strippingALogDropsItsBarkAndToolCraftingGivesTwoPlanks() {
        set(POS, block("minecraft:birch_log").method_9564());
        player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8475));
        use(POS, class_2350.field_11036);
        assertTrue(world.method_8320(POS).method_27852(block("minecraft:stripped_birch_log")));
        assertEquals(List.of("sturdy_trees:bark_birch"), drops().stream().map(s -> class_7923.field_41178.method_10221(s.method_7909()).toString()).toList());

        // The player lays the axe from its hand and a birch log in a crafting table's grid, and takes the planks.
        set(POS.method_10084(), class_2246.field_9980.method_9564());
        use(POS.method_10084(), class_2350.field_11036);
        class_1714 grid = (class_1714) player.currentScreenHandler;
        int worn = player.method_6047().method_7919();
        move(grid, 37, 2);
        player.method_31548().method_5447(0, new class_1799(class_1802.field_8170));
        move(grid, 37, 1);
        grid.method_7593(0, 0, class_1713.field_7790, player);
        assertEquals(List.of("minecraft:birch_planks*2"), counted(List.of(grid.method_34255())));
        assertEquals(worn + 1, grid.method_7611(2).method_7677().method_7919(), "the axe stays in the grid, worn");
        assertEquals(List.of("sturdy_trees:bark_birch*1", "bwt:saw_dust*2"), counted(player.method_31548().main.stream().filter(s -> !s.method_7960()).toList()));
    }

    @Test
    void M17_aShieldInTheOtherHandStopsTheStripAndItsBarkUnlessSneaking() {
        set(POS, block("minecraft:birch_log").method_9564());
        player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8475));
        player.method_6122(class_1268.field_5810, new class_1799(class_1802.field_8255));
        use(POS, class_2350.field_11036);
        assertTrue(world.method_8320(POS).method_27852(block("minecraft:birch_log")));
        assertTrue(drops().isEmpty());

        player.sneaking = true;
        use(POS, class_2350.field_11036);
        assertTrue(world.method_8320(POS).method_27852(block("minecraft:stripped_birch_log")));
        assertEquals(1, drops().size());
    }

    @Test
    void M1_campfireBurnsItsTableAndRefusesCoalLogsLavaAndBlazeRods() {
        set(POS, class_2246.field_17350.method_9564());
        VariableCampfireBE campfire = (VariableCampfireBE) world.method_8321(POS);
        class_1799 dust = hold(item("bwt:saw_dust"), 2);
        use(POS, class_2350.field_11036);
        assertEquals(400, campfire.burnTime);
        assertEquals(1, dust.method_7947());
        for (class_1792 refused : List.of(class_1802.field_8713, class_1802.field_8583, class_1802.field_8187, class_1802.field_8894)) {
            hold(refused, 1);
            use(POS, class_2350.field_11036);
            assertEquals(400, campfire.burnTime, refused.toString());
        }
        // Ovens and furnaces read the oven table: 200 ticks a unit (a stick is 2, coal 64).
        assertEquals(400, class_2609.method_11196().get(class_1802.field_8600));
        assertEquals(12800, class_2609.method_11196().get(class_1802.field_8713));
        // A data-pack reload drops the furnace's fuel times; the oven table is put back.
        GameHost.server.reloadResources();
        assertEquals(400, class_2609.method_11196().get(class_1802.field_8600));
    }

    @Test
    void M1_shiftHoverShowsEachStationsBurnTime() {
        class_1799 coal = new class_1799(class_1802.field_8713);
        try {
            assertEquals(List.of("tooltip.better-than-ocelots.fuel_shift[]"), coal.method_7950(class_1792.class_9635.field_51353, player, class_1836.field_41070)
                    .stream().skip(1).map(MachineJobsTest::line).toList());
            class_437.shiftDown = true;
            assertEquals(List.of("tooltip.better-than-ocelots.fuel_oven[10:40]", "tooltip.better-than-ocelots.fuel_blast_furnace[10:40]"),
                    coal.method_7950(class_1792.class_9635.field_51353, player, class_1836.field_41070).stream().skip(1).map(MachineJobsTest::line).toList());
            assertEquals(List.of("tooltip.better-than-ocelots.fuel_campfire[0:20]", "tooltip.better-than-ocelots.fuel_oven[0:10]"),
                    new class_1799(item("bwt:saw_dust")).method_7950(class_1792.class_9635.field_51353, player, class_1836.field_41070).stream().skip(1).map(MachineJobsTest::line).toList());
            assertEquals(1, new class_1799(class_1802.field_8469).method_7950(class_1792.class_9635.field_51353, player, class_1836.field_41070).size());
        } finally {
            class_437.shiftDown = false;
        }
    }

    // A brick oven facing north, holding one coal of fuel (its 12800 ticks fill the 14200-tick tank but for 1400).
    BrickOvenBE ovenWithCoal() {
        set(POS, block("self_sustainable:oven_brick").method_9564().method_11657(BrickOvenBlock.FACING, class_2350.field_11043));
        class_1799 coal = hold(class_1802.field_8713, 3);
        useAt(POS, class_2350.field_11043, 0.2);
        useAt(POS, class_2350.field_11043, 0.2);
        assertEquals(2, coal.method_7947());
        return (BrickOvenBE) world.method_8321(POS);
    }

    @Test
    void M2_brickOvenTakesFuelAtItsFrontCooksFoodAndBurnsMeatLeftIn() {
        ovenWithCoal();
        hold(class_1802.field_8046, 1);
        useAt(POS, class_2350.field_11043, 0.8);
        hold(class_1802.field_8884, 1);
        useAt(POS, class_2350.field_11043, 0.5);
        cooksThenBurns(1600);
        assertTrue(world.method_8320(POS).method_11654(IgnitableBlock.LIT));
    }

    // The beef in the station at POS cooks in the given ticks; left in, it burns to burned meat 2400 ticks later.
    void cooksThenBurns(int cookTicks) {
        Scene.tick(cookTicks - 1);
        assertTrue(holds(POS, "minecraft:beef"));
        Scene.tick(1);
        assertTrue(holds(POS, "minecraft:cooked_beef"));
        Scene.tick(2300);
        assertTrue(holds(POS, "minecraft:cooked_beef"));
        Scene.tick(100);
        assertTrue(holds(POS, "animageddon:burned_meat"));
    }

    @Test
    void M2_slowSmeltingItemsTakeTwelveThousandEightHundredTicks() {
        ovenWithCoal();
        hold(class_1802.field_33400, 1);
        useAt(POS, class_2350.field_11043, 0.8);
        hold(class_1802.field_8884, 1);
        useAt(POS, class_2350.field_11043, 0.5);
        Scene.tick(12799);
        assertTrue(holds(POS, "minecraft:raw_iron"));
        Scene.tick(1);
        assertTrue(holds(POS, "minecraft:iron_ingot"));
    }

    // A campfire given the burn time of the given sticks, then lit (its kindling adds 1600 ticks).
    VariableCampfireBE litCampfire(class_2338 pos, int sticks) {
        set(pos, class_2246.field_17350.method_9564());
        if (sticks > 0) {
            hold(class_1802.field_8600, sticks);
            for (int i = 0; i < sticks; i++) use(pos, class_2350.field_11036);
        }
        hold(class_1802.field_8884, 1);
        use(pos, class_2350.field_11036);
        return (VariableCampfireBE) world.method_8321(pos);
    }

    @Test
    void M3_campfireCooksInFourThousandEightHundredTicksThenBurnsTheMeat() {
        litCampfire(POS, 8);
        hold(class_1802.field_8046, 1);
        use(POS, class_2350.field_11036);
        cooksThenBurns(4800);
        // The food's own campfire recipe reports the same time to whatever reads it.
        assertEquals(4800, world.method_8433().method_8132(class_3956.field_17549, new class_9696(new class_1799(class_1802.field_8046)), world).get().comp_1933().method_8167());
    }

    @Test
    void M3_rainPutsItOutAndAThrownNonFuelItemIsDestroyed() {
        VariableCampfireBE campfire = litCampfire(POS, 4);
        Scene.tick(1);
        assertTrue(world.method_8320(POS).method_11654(IVariableCampfireBlock.FIRE_LEVEL) > 1);
        class_1542 dirt = new class_1542(world, 3.5, 64.2, 3.5, new class_1799(item("minecraft:dirt")));
        class_1542 stick = new class_1542(world, 3.5, 64.2, 3.5, new class_1799(class_1802.field_8600));
        world.method_8649(dirt);
        world.method_8649(stick);
        Scene.tick(1);
        assertTrue(dirt.method_31481());
        assertTrue(!stick.method_31481());

        world.raining = true;
        Scene.tick(1);
        assertEquals(0, campfire.fireLevel);
        assertTrue(!world.method_8320(POS).method_11654(class_2741.field_12548));
    }

    @Test
    void M3_aLitCampfireLightsUnlitCampfiresAroundIt() {
        litCampfire(POS, 8);
        for (class_2350 side : class_2350.values()) {
            if (side.method_10166() != class_2350.class_2351.field_11052) set(POS.method_10093(side), class_2246.field_17350.method_9564());
        }
        Scene.tick(3000);
        assertTrue(java.util.Arrays.stream(class_2350.values()).filter(d -> d.method_10166() != class_2350.class_2351.field_11052)
                .anyMatch(d -> world.method_8320(POS.method_10093(d)).method_11654(IVariableCampfireBlock.FIRE_LEVEL) > 0));
    }

    // An unmortared smoker facing north on stone.
    class_2586 smoker() {
        set(POS.method_10074(), class_2246.field_10340.method_9564());
        set(POS, ModBlocks.SMOKER_BRICK.method_9564().method_11657(SmokerOvenBlock.FACING, class_2350.field_11043));
        return world.method_8321(POS);
    }

    @Test
    void M4_smokerTakesFoodAndFuelAtItsSidesAndCooksInEightHundredTicks() {
        class_2586 smoker = smoker();
        hold(class_1802.field_8046, 1);
        useAt(POS, class_2350.field_11034, 0.8);
        assertTrue(SmokerLogic.cookStackView(smoker).method_31574(class_1802.field_8046));
        class_1799 coal = hold(class_1802.field_8713, 2);
        useAt(POS, class_2350.field_11034, 0.2);
        assertEquals(1, coal.method_7947());
        hold(class_1802.field_8884, 1);
        useAt(POS, class_2350.field_11034, 0.2);
        Scene.tick(799);
        assertTrue(world.method_8320(POS).method_11654(IgnitableBlock.LIT));
        assertTrue(SmokerLogic.cookStackView(smoker).method_31574(class_1802.field_8046));
        Scene.tick(1);
        assertTrue(SmokerLogic.cookStackView(smoker).method_31574(class_1802.field_8176));
        player.method_6122(class_1268.field_5808, class_1799.field_8037);
        useAt(POS, class_2350.field_11034, 0.8);
        assertTrue(player.method_31548().main.stream().anyMatch(s -> s.method_31574(class_1802.field_8176)));
        // Top and bottom faces take nothing.
        class_1799 beef = hold(class_1802.field_8046, 1);
        use(POS, class_2350.field_11036);
        assertEquals(1, beef.method_7947());
    }

    @Test
    void M4_clayMortarsTheSmokerAndAnUnmortaredOneNeedsASturdyBlockBelow() {
        smoker();
        hold(class_1802.field_8046, 1);
        useAt(POS, class_2350.field_11034, 0.8);
        hold(class_1802.field_8696, 1);
        useAt(POS, class_2350.field_11034, 0.5);
        assertTrue(world.method_8320(POS).method_27852(ModBlocks.SMOKER_BRICK_MORTARED));
        assertTrue(SmokerLogic.cookStackView(world.method_8321(POS)).method_31574(class_1802.field_8046));
        set(POS.method_10074(), class_2246.field_10124.method_9564());
        assertTrue(world.method_8320(POS).method_27852(ModBlocks.SMOKER_BRICK_MORTARED));

        smoker();
        hold(class_1802.field_8046, 1);
        useAt(POS, class_2350.field_11034, 0.8);
        set(POS.method_10074(), class_2246.field_10124.method_9564());
        assertTrue(world.method_8320(POS).method_26215());
        assertEquals(List.of(class_1802.field_8046), drops().stream().map(class_1799::method_7909).toList());
    }

    @Test
    void M4_theClientDrawsTheFoodInTheSmoker() {
        smoker();
        hold(class_1802.field_8046, 1);
        useAt(POS, class_2350.field_11034, 0.8);
        // On the next tick the player starts watching the smoker's chunk and its client gets the smoker with the food.
        Scene.tick(1);
        class_310.method_1551().render(false);
        class_276.Draw food = class_310.method_1551().method_1522().draws.stream().filter(d -> "minecraft:beef".equals(String.valueOf(d.texture()))).findFirst().orElseThrow();
        // Drawn within the block's column.
        assertTrue(food.x1() >= 3 * 16 && food.x2() <= 4 * 16);
        // Taken out, the food leaves the client's smoker too.
        player.method_6122(class_1268.field_5808, class_1799.field_8037);
        useAt(POS, class_2350.field_11034, 0.8);
        class_310.method_1551().render(false);
        assertTrue(class_310.method_1551().method_1522().draws.stream().noneMatch(d -> "minecraft:beef".equals(String.valueOf(d.texture()))));
    }

    // A plain blast furnace facing north on stone.
    class_2586 blastFurnace() {
        set(POS.method_10074(), class_2246.field_10340.method_9564());
        set(POS, BlastFurnaceContent.BLAST_FURNACE.method_9564().method_11657(BlastFurnaceBlock.FACING, class_2350.field_11043));
        return world.method_8321(POS);
    }

    @Test
    void M5_blastFurnaceTakesFuelAndASlowSmeltingChargeAndSmeltsItInSixThousandFourHundredTicks() {
        class_2586 furnace = blastFurnace();
        class_1799 coal = hold(class_1802.field_8713, 3);
        useAt(POS, class_2350.field_11043, 0.5);
        useAt(POS, class_2350.field_11043, 0.5);
        assertEquals(2, coal.method_7947());
        class_1799 beef = hold(class_1802.field_8046, 1);
        useAt(POS, class_2350.field_11043, 0.5);
        assertEquals(1, beef.method_7947());
        hold(class_1802.field_33400, 1);
        useAt(POS, class_2350.field_11043, 0.5);
        hold(class_1802.field_8884, 1);
        useAt(POS, class_2350.field_11043, 0.5);
        Scene.tick(6399);
        assertTrue(world.method_8320(POS).method_11654(BlastFurnaceBlock.LIT));
        assertTrue(BlastFurnaceLogic.chargeStackView(furnace).method_31574(class_1802.field_33400));
        Scene.tick(1);
        assertTrue(BlastFurnaceLogic.chargeStackView(furnace).method_31574(class_1802.field_8620));

        hold(class_1802.field_8696, 1);
        useAt(POS, class_2350.field_11043, 0.5);
        assertTrue(world.method_8320(POS).method_27852(BlastFurnaceContent.BLAST_FURNACE_MORTARED));
        assertTrue(BlastFurnaceLogic.chargeStackView(world.method_8321(POS)).method_31574(class_1802.field_8620));
    }

    @Test
    void M5_theClientDrawsTheBlastFurnacesCharge() {
        blastFurnace();
        Scene.tick(1);
        // The player watches the furnace's chunk, so the charge reaches its client as it is put in.
        hold(class_1802.field_33400, 1);
        useAt(POS, class_2350.field_11043, 0.5);
        class_310.method_1551().render(false);
        assertTrue(class_310.method_1551().method_1522().draws.stream().anyMatch(d -> "minecraft:raw_iron".equals(String.valueOf(d.texture()))));
    }

    boolean powered(class_2338 pos) {
        return world.method_8320(pos).method_11654(MechPowerBlockBase.MECH_POWERED);
    }

    class_2680 axle() {
        return block("bwt:axle").method_9564();
    }

    // A generator at the given position with a charged battery put in by right-click.
    void runningGenerator(class_2338 pos) {
        set(pos, GeneratorContent.GENERATOR_BLOCK.method_9564());
        hold(BatteryContent.CHARGED_BATTERY, 1);
        use(pos, class_2350.field_11043);
    }

    @Test
    void M11_aChargedBatteryRunsTheGeneratorPoweringAxlesAboveAndBelowUntilRedstonePausesIt() {
        set(POS.method_10084(), axle());
        set(POS.method_10074(), axle());
        set(POS.method_10079(class_2350.field_11036, 2), axle());
        set(POS.method_10078(), axle());
        runningGenerator(POS);
        assertEquals(GeneratorBlock.MAX_STAGE, world.method_8320(POS).method_11654(GeneratorBlock.CHARGE));
        assertTrue(powered(POS.method_10084()) && powered(POS.method_10074()) && powered(POS.method_10079(class_2350.field_11036, 2)));
        assertTrue(!powered(POS.method_10078()));

        set(POS.method_10067(), class_2246.field_10002.method_9564());
        assertTrue(world.method_8320(POS).method_11654(GeneratorBlock.PAUSED));
        assertTrue(!powered(POS.method_10084()) && !powered(POS.method_10079(class_2350.field_11036, 2)));
        Scene.tick(20);
        set(POS.method_10067(), class_2246.field_10124.method_9564());
        assertTrue(powered(POS.method_10084()));
    }

    @Test
    void M11_aRunDownBatteryIsEjectedDeadAndTheAxlesStop() {
        set(POS.method_10084(), axle());
        runningGenerator(POS);
        class_2487 nearlyDead = new class_2487();
        nearlyDead.method_10569("GeneratorRemainingTicks", 100);
        world.method_8321(POS).method_58690(nearlyDead, world.method_30349());
        Scene.tick(99);
        assertTrue(GeneratorBlock.isRunning(world.method_8320(POS)));
        Scene.tick(1);
        assertEquals(0, world.method_8320(POS).method_11654(GeneratorBlock.CHARGE));
        assertTrue(!powered(POS.method_10084()));
        assertEquals(List.of(BatteryContent.BATTERY), drops().stream().map(class_1799::method_7909).toList());
        // An empty generator takes a new battery; a running one refuses a second.
        runningGenerator(POS);
        class_1799 second = hold(BatteryContent.CHARGED_BATTERY, 1);
        use(POS, class_2350.field_11043);
        assertEquals(1, second.method_7947());
    }

    @Test
    void M11_theClientPlaysTheGeneratorsLoop() {
        clientBlock(GeneratorContent.GENERATOR_BLOCK.method_9564().method_11657(GeneratorBlock.CHARGE, 5));
        class_310.method_1551().tick();
        assertTrue(class_310.method_1551().method_1483().playing.stream().anyMatch(sound -> ((class_1102) sound).method_4775().equals(GeneratorContent.GENERATOR_LOOP.method_14833())));
    }

    @Test
    void M12_transmittersChainedToARunningGeneratorArePoweredAndOneOnAClutchDrivesAnAxle() {
        class_2680 up = WirelessContent.WIRELESS_TRANSMITTER.method_9564().method_11657(class_2741.field_12525, class_2350.field_11036);
        runningGenerator(POS);
        set(POS.method_10084(), up);
        class_2338 clutch = POS.method_10079(class_2350.field_11034, 7);
        set(clutch, block("bwt:redstone_clutch").method_9564());
        set(clutch.method_10084(), up.method_11657(WirelessTransmitterBlock.CLUTCH, true));
        set(clutch.method_10079(class_2350.field_11036, 2), axle());
        class_2338 chained = clutch.method_10079(class_2350.field_11034, 7).method_10084();
        class_2338 alone = chained.method_10079(class_2350.field_11034, 9);
        set(chained, up);
        set(alone, up);
        Scene.tick(2);
        assertTrue(world.method_8320(clutch.method_10084()).method_11654(WirelessTransmitterBlock.POWERED));
        assertTrue(world.method_8320(chained).method_11654(WirelessTransmitterBlock.POWERED));
        assertTrue(!world.method_8320(alone).method_11654(WirelessTransmitterBlock.POWERED));
        assertTrue(powered(clutch.method_10079(class_2350.field_11036, 2)));

        // The player walks off till the generator's chunk unloads: the chain past it settles dark; back, it is lit again.
        player.field_13987.onPlayerMove(184.5, 64.0, 0.5, true);
        Scene.tick(1);
        assertTrue(!world.method_8320(chained).method_11654(WirelessTransmitterBlock.POWERED));
        player.field_13987.onPlayerMove(0.5, 64.0, 0.5, true);
        Scene.tick(1);
        assertTrue(world.method_8320(chained).method_11654(WirelessTransmitterBlock.POWERED));

        // Redstone pauses the generator: the whole chain goes dark.
        set(POS.method_10067(), class_2246.field_10002.method_9564());
        Scene.tick(2);
        assertTrue(!world.method_8320(chained).method_11654(WirelessTransmitterBlock.POWERED));
        assertTrue(!powered(clutch.method_10079(class_2350.field_11036, 2)));
    }

    // A loom facing north, powered through an axle below it from a running generator.
    void poweredLoom() {
        set(POS, class_2246.field_10083.method_9564());
        set(POS.method_10074(), axle());
        runningGenerator(POS.method_10087(2));
        Scene.tick(2);
        assertTrue(powered(POS));
    }

    List<String> wovenBy(class_1799 batch) {
        world.entities.removeIf(e -> e instanceof class_1542);
        class_1799 held = hold(batch.method_7909(), batch.method_7947());
        use(POS, class_2350.field_11043);
        assertTrue(held.method_7960());
        Scene.tick(200);
        return counted(drops());
    }

    @Test
    void M13_aPoweredLoomTakesABatchByRightClickAndWeavesItInTwoHundredTicks() {
        poweredLoom();
        hold(item("self_sustainable:red_wool"), 3);
        use(POS, class_2350.field_11043);
        assertEquals(1, player.method_6047().method_7947());
        assertEquals(LoomContent.RED, world.method_8320(POS).method_11654(LoomMachine.CONTENT));
        Scene.tick(199);
        assertTrue(world.method_8320(POS).method_11654(LoomMachine.WORKING));
        assertTrue(drops().isEmpty());
        Scene.tick(1);
        assertEquals(List.of("self_sustainable:red_wool_knit*1"), counted(drops()));
        assertTrue(!world.method_8320(POS).method_11654(LoomMachine.WORKING));
        assertEquals(LoomContent.EMPTY, world.method_8320(POS).method_11654(LoomMachine.CONTENT));

        assertEquals(List.of("self_sustainable:wicker*1"), wovenBy(new class_1799(class_1802.field_17531, 4)));
        assertEquals(List.of("bwt:fabric*2"), wovenBy(new class_1799(item("bwt:hemp_fiber"), 9)));
        assertEquals(List.of("bwt:hemp_fiber*6"), wovenBy(new class_1799(item("bwt:rope"), 1)));
        assertEquals(List.of("bwt:hemp_fiber*9"), wovenBy(new class_1799(item("bwt:fabric"), 2)));
    }

    @Test
    void M13_anUnpoweredLoomHoldsItsBatchAndGivesItBack() {
        set(POS, class_2246.field_10083.method_9564());
        hold(item("self_sustainable:wool"), 2);
        use(POS, class_2350.field_11043);
        Scene.tick(300);
        assertTrue(drops().isEmpty());
        assertEquals(LoomContent.WHITE, world.method_8320(POS).method_11654(LoomMachine.CONTENT));
        player.method_6122(class_1268.field_5808, class_1799.field_8037);
        use(POS, class_2350.field_11043);
        assertTrue(player.method_31548().main.stream().anyMatch(s -> s.method_31574(item("self_sustainable:wool")) && s.method_7947() == 2));
        assertEquals(LoomContent.EMPTY, world.method_8320(POS).method_11654(LoomMachine.CONTENT));
    }

    // A stonecutter facing the given way on a powered axle that a running generator below drives.
    void sawOnPoweredAxle(class_2350 facing) {
        set(POS, class_2246.field_16335.method_9564().method_11657(class_2741.field_12525, facing));
        set(POS.method_10074(), axle());
        runningGenerator(POS.method_10087(2));
    }

    @Test
    void M14_anAxleBehindTheStonecutterPowersItAndItSawsTheBlockInFrontByItsRecipe() {
        set(POS.method_10078(), class_2246.field_10340.method_9564());
        sawOnPoweredAxle(class_2350.field_11034);
        Scene.tick(9);
        assertTrue(!powered(POS));
        Scene.tick(2);
        assertTrue(powered(POS));
        assertTrue(world.method_8320(POS.method_10078()).method_26215());
        assertEquals(List.of("minecraft:stone_slab*2"), counted(drops()));

        // Right-clicking it opens no screen.
        assertEquals(class_1269.field_5811, use(POS, class_2350.field_11036));
        assertNull(player.currentScreenHandler);
    }

    @Test
    void M14_anAxleAtItsFrontDoesNotPowerIt() {
        set(POS.method_10074(), class_2246.field_10340.method_9564());
        sawOnPoweredAxle(class_2350.field_11033);
        Scene.tick(20);
        assertTrue(powered(POS.method_10074()));
        assertTrue(!powered(POS));
    }

    @Test
    void M14_theRunningBladeHurtsWhatStandsOnIt() {
        sawOnPoweredAxle(class_2350.field_11036);
        Scene.tick(11);
        class_1309 pig = Scene.spawn(class_1299.field_6093, 3.5, 64.6, 3.5);
        float health = pig.method_6032();
        Scene.tick(1);
        assertTrue(pig.method_6032() < health);
    }

    @Test
    void M15_thePoweredMillStoneGrindsThroughItsSlotAndNetherrackSickensPlayersNearby() {
        set(POS, block("bwt_hct:modern_mill_stone").method_9564());
        hold(class_1802.field_8328, 2);
        use(POS, class_2350.field_11036);
        ModernMillStoneBE mill = (ModernMillStoneBE) world.method_8321(POS);
        assertTrue(mill.method_5438(0).method_31574(class_1802.field_8328));
        Scene.tick(40);
        assertTrue(!player.method_6059(class_1294.field_5916));

        set(POS.method_10074(), axle());
        runningGenerator(POS.method_10087(2));
        Scene.tick(40);
        assertTrue(player.method_6059(class_1294.field_5916));
        Scene.tick(200);
        assertTrue(mill.method_5438(0).method_7960());
        assertEquals(List.of("bwt:ground_netherrack*1"), counted(drops()));
    }

    @Test
    void M16_aPistonExtendingIntoAnEnclosedCellPacksTheLooseItemsThereIntoABlock() {
        class_2338 chamber = POS.method_10079(class_2350.field_11034, 2);
        for (class_2350 side : class_2350.values()) {
            if (side != class_2350.field_11039) set(chamber.method_10093(side), class_2246.field_10340.method_9564());
        }
        set(POS, block("minecraft:piston").method_9564().method_11657(class_2665.field_10927, class_2350.field_11034));
        world.method_8649(new class_1542(world, chamber.method_10263() + 0.5, chamber.method_10264() + 0.2, chamber.method_10260() + 0.5, new class_1799(class_1802.field_8696, 10)));
        set(POS.method_10067(), class_2246.field_10002.method_9564());
        Scene.tick(2);
        assertTrue(world.method_8320(chamber).method_27852(class_2246.field_10460));
        assertEquals(List.of("minecraft:clay_ball*1"), counted(drops()));
    }

    @Test
    void M16_anOpenCellIsNotPacked() {
        class_2338 chamber = POS.method_10079(class_2350.field_11034, 2);
        set(POS, block("minecraft:piston").method_9564().method_11657(class_2665.field_10927, class_2350.field_11034));
        world.method_8649(new class_1542(world, chamber.method_10263() + 0.5, chamber.method_10264() + 0.2, chamber.method_10260() + 0.5, new class_1799(class_1802.field_8696, 9)));
        set(POS.method_10067(), class_2246.field_10002.method_9564());
        Scene.tick(2);
        assertTrue(world.method_8320(chamber).method_26215());
        assertEquals(1, drops().size());
    }

    @Test
    void M16_torchHeatSetsFireOnlyWhereItCanCatchAndUnlitSourcesStayCold() {
        set(POS, class_2246.field_16541.method_9564());
        class_2338 nextToWood = POS.method_10079(class_2350.field_11034, 4);
        set(nextToWood, class_2246.field_16541.method_9564());
        set(nextToWood.method_10084(), class_2246.field_9975.method_9564());
        class_2338 unlit = POS.method_10079(class_2350.field_11043, 4);
        set(unlit, class_2246.field_17350.method_9564());
        set(unlit.method_10084(), class_2246.field_9975.method_9564());
        class_2338 nearWood = POS.method_10079(class_2350.field_11039, 4);  // the wood sits diagonally above it
        set(nearWood, class_2246.field_16541.method_9564());
        set(nearWood.method_10084().method_10078(), class_2246.field_9975.method_9564());
        Scene.tick(20);
        long fires = world.blockStates.values().stream().filter(st -> st.method_27852(class_2246.field_10036)).count();
        assertEquals(2, fires);
        assertTrue(java.util.Arrays.stream(class_2350.values()).anyMatch(d -> world.method_8320(nextToWood.method_10093(d)).method_27852(class_2246.field_10036)));
        assertTrue(java.util.Arrays.stream(class_2350.values()).anyMatch(d -> world.method_8320(nearWood.method_10084().method_10078().method_10093(d)).method_27852(class_2246.field_10036)));
    }

    // A floor of stone from (x1, 63, z1) to (x2, 63, z2) walled in at y 64.
    void basin(int x1, int z1, int x2, int z2) {
        for (int x = x1 - 1; x <= x2 + 1; x++) {
            for (int z = z1 - 1; z <= z2 + 1; z++) {
                boolean inside = x >= x1 && x <= x2 && z >= z1 && z <= z2;
                set(new class_2338(x, inside ? 63 : 64, z), class_2246.field_10340.method_9564());
            }
        }
    }

    @Test
    void M7_pouredCementSpreadsDestroysItemsCannotBeBrokenAndSetsToStone() {
        basin(2, 2, 4, 4);
        class_1799 bucket = hold(item("bwt:cement_bucket"), 1);
        useAt(POS.method_10074(), class_2350.field_11036, 1.0);
        assertTrue(world.method_8320(POS).method_27852(Cement.CEMENT));
        assertTrue(player.method_6047().method_31574(class_1802.field_8550));

        class_1542 dropped = new class_1542(world, 3.5, 64.2, 3.5, new class_1799(class_1802.field_8600));
        world.method_8649(dropped);
        player.interactionManager.method_14263(POS, class_2846.class_2847.field_12968, class_2350.field_11036, 320, 0);
        Scene.tick(31);
        assertTrue(dropped.method_31481());
        assertTrue(world.method_8320(POS.method_10078()).method_27852(Cement.CEMENT));
        Scene.tick(30);
        assertTrue(world.method_8320(new class_2338(4, 64, 4)).method_27852(Cement.CEMENT));
        assertTrue(world.method_8320(POS).method_27852(Cement.CEMENT));
        player.interactionManager.method_14263(POS, class_2846.class_2847.field_12971, class_2350.field_11036, 320, 0);
        Scene.tick(240);
        assertTrue(world.method_8320(POS).method_27852(class_2246.field_10340));
        assertTrue(world.method_8320(new class_2338(4, 64, 4)).method_27852(class_2246.field_10340));
    }

    @Test
    void M7_aSpectatorHoldingACementBucketPoursNothing() {
        basin(2, 2, 4, 4);
        hold(item("bwt:cement_bucket"), 1);
        player.interactionManager.gameMode = class_1934.field_9219;
        useAt(POS.method_10074(), class_2350.field_11036, 1.0);
        assertTrue(world.method_8320(POS).method_26215());
    }

    @Test
    void M7_cementSpreadsSixteenBlocksFromWhereItWasPoured() {
        basin(3, 3, 24, 3);
        hold(item("bwt:cement_bucket"), 1);
        useAt(POS.method_10074(), class_2350.field_11036, 1.0);
        Scene.tick(600);
        assertEquals(CementBlock.MAX_DISTANCE, world.method_8320(new class_2338(19, 64, 3)).method_11654(CementBlock.DISTANCE));
        assertTrue(world.method_8320(new class_2338(20, 64, 3)).method_26215());
    }

    // The player, standing over (3, 63, 3) and looking straight down, uses what the main hand holds.
    void useLookingDown(class_1799 held) {
        player.method_6122(class_1268.field_5808, held);
        player.method_5808(3.5, 64.0, 3.5, 0.0F, 90.0F);
        player.interactionManager.method_14256(player, world, player.method_6047(), class_1268.field_5808);
    }

    boolean inInventory(class_1792 item) {
        return player.method_31548().main.stream().anyMatch(s -> s.method_31574(item));
    }

    @Test
    void M8_theObsidianBucketStacksToSixteenAndCarriesWaterLavaAndSoulLavaSources() {
        assertEquals(16, new class_1799(ObsidianBuckets.EMPTY).method_7914());
        set(new class_2338(3, 62, 3), class_2246.field_10340.method_9564());
        class_2338 cell = new class_2338(3, 63, 3);
        for (class_2248 source : List.of(class_2246.field_10382, class_2246.field_10164, SoulLavaFluid.BLOCK)) {
            class_1792 filled = source == class_2246.field_10382 ? ObsidianBuckets.WATER : source == class_2246.field_10164 ? ObsidianBuckets.LAVA : ObsidianBuckets.SOUL_LAVA;
            set(cell, source.method_9564());
            player.method_31548().method_5448();
            useLookingDown(new class_1799(ObsidianBuckets.EMPTY, 16));
            assertTrue(world.method_8320(cell).method_26215(), source.toString());
            assertEquals(15, player.method_6047().method_7947());
            assertTrue(inInventory(filled), source.toString());

            player.method_31548().method_5448();
            useLookingDown(new class_1799(filled));
            assertTrue(world.method_8320(cell).method_27852(source), source.toString());
            assertTrue(player.method_6047().method_31574(ObsidianBuckets.EMPTY));
        }
        // A flowing cell is not a source: nothing is taken.
        set(cell, class_2246.field_10382.method_9564().method_11657(class_2404.field_11278, 3));
        player.method_31548().method_5448();
        useLookingDown(new class_1799(ObsidianBuckets.EMPTY, 16));
        assertEquals(16, player.method_6047().method_7947());
    }

    // An Industrial Smelter around the centre: a 3x3 reinforced deepslate floor under 3x3 still lava, ringed (on each of
    // the given layers) by reinforced deepslate with tinted glass at the middle of each side.
    void smelter(class_2338 centre, int ringLayers) {
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                set(centre.method_10069(dx, -1, dz), class_2246.field_38420.method_9564());
                set(centre.method_10069(dx, 0, dz), class_2246.field_10164.method_9564());
            }
        }
        for (int layer = 0; layer < ringLayers; layer++) {
            for (int side = -1; side <= 1; side++) {
                class_2680 ring = side == 0 ? class_2246.field_27115.method_9564() : class_2246.field_38420.method_9564();
                set(centre.method_10069(-2, layer, side), ring);
                set(centre.method_10069(2, layer, side), ring);
                set(centre.method_10069(side, layer, -2), ring);
                set(centre.method_10069(side, layer, 2), ring);
            }
        }
    }

    void dropSoulUrns(class_2338 cell, int count) {
        world.method_8649(new class_1542(world, cell.method_10263() + 0.5, cell.method_10264() + 0.5, cell.method_10260() + 0.5, new class_1799(item("bwt:soul_urn"), count)));
    }

    @Test
    void M6_bucketsDrawAndRaiseTheIndustrialSmeltersPool() {
        smelter(POS, 2);
        player.method_6122(class_1268.field_5808, new class_1799(ObsidianBuckets.EMPTY));
        player.method_5808(3.5, 65.0, 3.5, 0.0F, 90.0F);
        player.interactionManager.method_14256(player, world, player.method_6047(), class_1268.field_5808);
        assertTrue(player.method_6047().method_31574(ObsidianBuckets.LAVA));
        assertEquals(8, world.method_8320(POS).method_11654(SmelterLavaBlock.LEVEL));
        assertEquals(8, IndustrialSmelter.poolLevel(world, POS));

        for (int i = 0; i < 3; i++) {
            hold(class_1802.field_8187, 1);
            useAt(POS.method_10074(), class_2350.field_11036, 1.0);
            assertTrue(player.method_6047().method_31574(class_1802.field_8550));
        }
        assertEquals(11, IndustrialSmelter.poolLevel(world, POS));
        assertTrue(world.method_8320(POS).method_27852(class_2246.field_10164));
        assertEquals(2, world.method_8320(POS.method_10084()).method_11654(SmelterLavaBlock.LEVEL));
        assertEquals(18, IndustrialSmelter.capacity(world, POS));
    }

    @Test
    void M6_aPoolMissingARingBlockIsNoSmelter() {
        smelter(POS, 1);
        assertTrue(IndustrialSmelter.isStructure(world, POS));
        set(POS.method_10069(0, 0, 2), class_2246.field_10340.method_9564());
        assertTrue(!IndustrialSmelter.isStructure(world, POS));
        hold(class_1802.field_8187, 1);
        useAt(POS.method_10074(), class_2350.field_11036, 1.0);
        assertTrue(player.method_6047().method_31574(class_1802.field_8187));
        set(POS.method_10069(0, 0, 2), class_2246.field_27115.method_9564());
        set(POS.method_10069(1, -1, 1), class_2246.field_10340.method_9564());
        assertTrue(!IndustrialSmelter.isStructure(world, POS));
    }

    @Test
    void M6_soulUrnsChargeThePoolIntoSoulLavaAndMoreThanSixteenChargesExplode() {
        smelter(POS, 1);
        dropSoulUrns(POS, 1);
        Scene.tick(60);
        assertTrue(drops().isEmpty());
        assertTrue(IndustrialSmelter.isSoulCharged(world, POS));
        assertTrue(world.method_8320(POS).method_27852(SoulLavaFluid.BLOCK));

        dropSoulUrns(POS.method_10069(1, 0, 1), 16);
        Scene.tick(30);
        assertTrue(world.method_8320(POS).method_26215());
        assertTrue(world.method_8320(POS.method_10074()).method_26215());
        assertTrue(!IndustrialSmelter.isSoulCharged(world, POS));
    }

    @Test
    void M6_aSoulChargedPoolBatchSmeltsOreAndNetheriteScrapInTheBlastFurnacesBelowItsRing() {
        smelter(POS, 1);
        class_2338 oreFurnace = POS.method_10069(0, -1, 2);
        class_2338 scrapFurnace = POS.method_10069(0, -1, -2);
        for (class_2338 furnace : List.of(oreFurnace, scrapFurnace)) {
            set(furnace.method_10074(), class_2246.field_10340.method_9564());
            set(furnace, BlastFurnaceContent.BLAST_FURNACE.method_9564());
        }
        dropSoulUrns(POS, 16);
        Scene.tick(25);
        assertTrue(world.method_8320(oreFurnace).method_11654(BlastFurnaceBlock.ATTACHED));
        hold(class_1802.field_33400, 1);
        useAt(oreFurnace, class_2350.field_11043, 0.5);
        hold(class_1802.field_22021, 1);
        useAt(scrapFurnace, class_2350.field_11043, 0.5);
        Scene.tick(IndustrialSmelter.FULL_SOUL_SCRAP_TICKS);
        assertTrue(BlastFurnaceLogic.chargeStackView(world.method_8321(scrapFurnace)).method_31574(class_1802.field_22021));
        Scene.tick(1);
        assertTrue(BlastFurnaceLogic.chargeStackView(world.method_8321(oreFurnace)).method_31574(class_1802.field_8620));
        assertTrue(BlastFurnaceLogic.chargeStackView(world.method_8321(scrapFurnace)).method_31574(item("tough_environment:netherite_nugget")));
        assertEquals(15, IndustrialSmelter.charges(world, POS));
    }

    // The player mines the block with an iron pickaxe until it breaks; what drops.
    List<String> minedDrops(class_2338 pos) {
        world.entities.removeIf(e -> e instanceof class_1542);
        hold(class_1802.field_8403, 1);
        player.interactionManager.method_14263(pos, class_2846.class_2847.field_12968, class_2350.field_11036, 320, 0);
        for (int i = 0; i < 400 && !world.method_8320(pos).method_26215(); i++) Scene.tick(1);
        return drops().stream().map(s -> class_7923.field_41178.method_10221(s.method_7909()).toString()).sorted().toList();
    }

    @Test
    void machineBlocksDropThemselvesAndWhatTheyHoldWhenMined() {
        runningGenerator(POS);
        assertEquals(List.of("better-than-ocelots:battery", "better-than-ocelots:generator"), minedDrops(POS));
        blastFurnace();
        hold(class_1802.field_33400, 1);
        useAt(POS, class_2350.field_11043, 0.5);
        assertEquals(List.of("better-than-ocelots:blast_furnace_brick", "minecraft:raw_iron"), minedDrops(POS));
        set(POS, WirelessContent.WIRELESS_TRANSMITTER.method_9564());
        assertEquals(List.of("better-than-ocelots:wireless_transmitter"), minedDrops(POS));
    }
}
