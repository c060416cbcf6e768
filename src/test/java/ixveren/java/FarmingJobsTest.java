package ixveren.java;

import static ixveren.java.Scene.block;
import static ixveren.java.Scene.item;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bwt.blocks.BwtBlocks;
import com.bwt.blocks.HempCropBlock;
import com.bwt.blocks.LightBlock;
import com.bwt.blocks.blood_wood.BloodWoodLogBlock;
import ixveren.java.fertilizer.Keratin;
import ixveren.java.mud.MudContent;
import ixveren.java.pistonshovel.PistonShovel;
import ixveren.java.sparse.SparseGrass;
import ixveren.java.sparse.SparseSlabs;
import java.util.List;
import java.util.Map;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1540;
import net.minecraft.class_1642;
import net.minecraft.class_1269;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1928;
import net.minecraft.class_1934;
import net.minecraft.class_1959;
import net.minecraft.class_1972;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2344;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2769;
import net.minecraft.class_2302;
import net.minecraft.class_2318;
import net.minecraft.class_2320;
import net.minecraft.class_2756;
import net.minecraft.class_2846;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3830;
import net.minecraft.class_5321;
import net.minecraft.class_3965;
import net.minecraft.class_8153;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Farming jobs (F1-F14), each run from a player's action or the server's ticks. */
class FarmingJobsTest {
    static final class_2338 POS = new class_2338(3, 64, 3);
    class_3218 world;
    class_3222 player;

    @BeforeEach
    void scene() {
        player = Scene.reset();
        world = Scene.world;
    }

    void set(class_2338 pos, class_2680 state) {
        world.method_8652(pos, state, 3);
    }

    class_2248 at(class_2338 pos) {
        return world.method_8320(pos).method_26204();
    }

    class_1799 hold(class_1792 item) {
        class_1799 stack = new class_1799(item);
        player.method_6122(class_1268.field_5808, stack);
        return stack;
    }

    // The player starts hitting a block and keeps the button held.
    void mine(class_2338 pos) {
        player.interactionManager.method_14263(pos, class_2846.class_2847.field_12968, class_2350.field_11036, 320, 0);
    }

    // The player right-clicks the top face of a block with the main hand.
    class_1269 use(class_2338 pos) {
        class_3965 hit = new class_3965(class_243.method_24953(pos), class_2350.field_11036, pos, false);
        return player.interactionManager.method_14262(player, world, player.method_6047(), class_1268.field_5808, hit);
    }

    // Random ticks reach each block about once a server tick.
    void fastRandomTicks(class_3218 in) {
        in.method_8450().method_20746(class_1928.field_19399).value = 4096;
    }

    int get(class_2338 pos, class_2769<Integer> property) {
        return world.method_8320(pos).method_11654(property);
    }

    // Ticks the server until the test holds, at most the given number of ticks; true if it came to hold.
    boolean tickUntil(int ticks, java.util.function.BooleanSupplier test) {
        for (int i = 0; i < ticks && !test.getAsBoolean(); i++) Scene.tick(1);
        return test.getAsBoolean();
    }

    List<class_1799> drops() {
        return world.entities.stream().filter(e -> e instanceof class_1542).map(e -> ((class_1542) e).method_6983()).toList();
    }

    boolean dropped(class_1792 item) {
        return drops().stream().anyMatch(s -> s.method_31574(item));
    }

    @Test
    void F1_holdingAHoeTillsGrassToDirtAndDirtToFarmland() {
        set(POS, class_2246.field_10219.method_9564());
        class_1799 hoe = hold(class_1802.field_8609);  // iron hoe: 2 s
        mine(POS);
        Scene.tick(39);
        assertEquals(class_2246.field_10219, at(POS));
        Scene.tick(1);
        assertEquals(class_2246.field_10566, at(POS));
        assertEquals(1, hoe.method_7919());
        mine(POS);
        Scene.tick(40);
        assertEquals(class_2246.field_10362, at(POS));
        assertEquals(2, hoe.method_7919());
    }

    @Test
    void F1_tillTimeFollowsTheHoeTierAndOtherToolsMineAsUsual() {
        Object[][] tiers = {{class_1802.field_8167, 40}, {class_1802.field_8303, 30}, {class_1802.field_8527, 20}, {class_1802.field_22026, 20}};
        for (Object[] tier : tiers) {
            set(POS, class_2246.field_10566.method_9564());
            hold((class_1792) tier[0]);
            mine(POS);
            Scene.tick((Integer) tier[1] - 1);
            assertEquals(class_2246.field_10566, at(POS), tier[0].toString());
            Scene.tick(1);
            assertEquals(class_2246.field_10362, at(POS), tier[0].toString());
        }
        set(POS, class_2246.field_10219.method_9564());
        hold(class_1802.field_8876);
        mine(POS);
        Scene.tick(20);
        assertTrue(world.method_8320(POS).method_26215());
    }

    @Test
    void F5_breakingTheHempTopWithoutShearsBreaksTheStalkToo() {
        class_2338 top = POS.method_10084();
        HempCropBlock hemp = (HempCropBlock) block("bwt:hemp_crop");
        set(POS, hemp.method_9828(7).method_11657(HempCropBlock.CONNECTED_UP, true));
        set(top, hemp.method_9564());
        mine(top);
        assertTrue(world.method_8320(top).method_26215());
        assertTrue(world.method_8320(POS).method_26215());
        assertTrue(dropped(item("bwt:hemp")));

        set(POS, hemp.method_9828(7).method_11657(HempCropBlock.CONNECTED_UP, true));
        set(top, hemp.method_9564());
        hold(class_1802.field_8868);
        mine(top);
        assertTrue(world.method_8320(top).method_26215());
        assertEquals(hemp, at(POS));
    }

    long seedsDropped() {
        return drops().stream().filter(st -> st.method_31574(item("bwt:hemp_seeds"))).count();
    }

    @Test
    void F1_tilledGrassSometimesGivesHempSeedsPodzolNeverAndSparseTurfTurnsToItsOwnBareGround() {
        player.interactionManager.gameMode = class_1934.field_9220;  // creative: each hit completes at once
        hold(class_1802.field_22026);
        for (int i = 0; i < 40; i++) {
            set(POS.method_10069(i, 0, 0), class_2246.field_10219.method_9564());
            mine(POS.method_10069(i, 0, 0));
        }
        long seeds = seedsDropped();
        assertTrue(seeds >= 1 && seeds <= 12, "seeds: " + seeds);
        for (int i = 0; i < 40; i++) {
            set(POS.method_10069(i, 0, 2), class_2246.field_10520.method_9564());
            mine(POS.method_10069(i, 0, 2));
            assertEquals(class_2246.field_10566, at(POS.method_10069(i, 0, 2)));
        }
        assertEquals(seeds, seedsDropped());
        set(POS, SparseGrass.SPARSE_LOOSE_GRASS.method_9564());
        mine(POS);
        assertEquals(block("tough_environment:dirt_loose"), at(POS));
        mine(POS);
        assertEquals(class_2246.field_10362, at(POS));
    }

    @Test
    void F1_rightClickTillingStaysOff() {
        set(POS, class_2246.field_10219.method_9564());
        hold(class_1802.field_8609);
        assertEquals(class_1269.field_5811, use(POS));
        assertEquals(class_2246.field_10219, at(POS));
    }

    @Test
    void F3_rightClickingWeedyFarmlandOrItsCropClearsTheWeeds() {
        set(POS, class_2246.field_10362.method_9564().method_11657(Weeds.WEEDS, 3));
        use(POS);
        assertEquals(0, world.method_8320(POS).method_11654(Weeds.WEEDS));
        set(POS, class_2246.field_10362.method_9564().method_11657(Weeds.WEEDS, 2));
        set(POS.method_10084(), block("minecraft:wheat").method_9564());
        use(POS.method_10084());
        assertEquals(0, world.method_8320(POS).method_11654(Weeds.WEEDS));
    }

    @Test
    void F6_keratinFertilisesFarmlandAndBoneMealStacksOnIt() {
        set(POS, class_2246.field_10362.method_9564().method_11657(class_2344.MOISTURE, 5));
        class_1799 keratin = hold(Keratin.KERATIN);
        keratin.method_7939(2);
        use(POS);
        assertEquals(Keratin.FARMLAND_KERATIN, at(POS));
        assertEquals(5, world.method_8320(POS).method_11654(class_2344.MOISTURE));
        assertEquals(1, keratin.method_7947());
        hold(class_1802.field_8324);
        use(POS);
        assertEquals(Keratin.FARMLAND_FERTILIZED_KERATIN, at(POS));
    }

    @Test
    void F7_pickingBerriesPricksThePlayerOrWearsHeldShears() {
        set(POS, class_2246.field_16999.method_9564().method_11657(class_3830.field_17000, 3));
        use(POS);
        assertEquals(17.0F, player.method_6032());
        assertEquals(1, world.method_8320(POS).method_11654(class_3830.field_17000));
        assertTrue(dropped(class_1802.field_16998));

        set(POS, class_2246.field_16999.method_9564().method_11657(class_3830.field_17000, 3));
        class_1799 shears = hold(class_1802.field_8868);
        use(POS);
        assertEquals(17.0F, player.method_6032());
        assertEquals(1, shears.method_7919());
        assertEquals(1, world.method_8320(POS).method_11654(class_3830.field_17000));
    }

    @Test
    void F12_aVineIsPlacedOnLeavesAndStaysThere() {
        set(POS, class_2246.field_10503.method_9564());
        hold(class_1802.field_8246);
        class_3965 northFace = new class_3965(class_243.method_24953(POS), class_2350.field_11043, POS, false);
        player.interactionManager.method_14262(player, world, player.method_6047(), class_1268.field_5808, northFace);
        class_2338 vine = POS.method_10095();
        assertEquals(class_2246.field_10597, at(vine));
        set(vine.method_10084(), class_2246.field_10340.method_9564());
        set(vine.method_10084(), class_2246.field_10124.method_9564());
        assertEquals(class_2246.field_10597, at(vine));
        set(POS, class_2246.field_10124.method_9564());
        assertTrue(world.method_8320(vine).method_26215());
    }

    @Test
    void F14_aSoulUrnGrowsABloodWoodSapling() {
        set(POS.method_10074(), class_2246.field_10114.method_9564());
        set(POS, block("bwt:blood_wood_sapling").method_9564());
        class_1799 urn = hold(item("bwt:soul_urn"));
        urn.method_7939(2);
        use(POS);
        assertEquals(block("bwt:blood_wood_log"), at(POS));
        assertEquals(1, urn.method_7947());
    }

    @Test
    void F2_wheatGrowsThroughItsProgressOnlyInEnoughLightAndHempIsExempt() {
        fastRandomTicks(world);
        class_2338 wheat = POS.method_10084(), hemp = wheat.method_10078().method_10078();
        set(POS, class_2246.field_10362.method_9564());
        set(hemp.method_10074(), class_2246.field_10362.method_9564());
        set(wheat, block("minecraft:wheat").method_9564());
        set(hemp, block("bwt:hemp_crop").method_9564());
        world.skyLight.put(wheat.method_10063(), 7);
        world.skyLight.put(hemp.method_10063(), 7);
        Scene.tick(60);
        assertEquals(block("minecraft:wheat").method_9564(), world.method_8320(wheat));
        assertTrue(get(hemp, CropGrowth.GROWTH_PROGRESS) > 0);

        world.skyLight.clear();
        boolean progressFirst = false;
        for (int i = 0; i < 300 && get(wheat, class_2302.AGE) == 0; i++) {
            Scene.tick(1);
            progressFirst |= get(wheat, class_2302.AGE) == 0 && get(wheat, CropGrowth.GROWTH_PROGRESS) > 0;
        }
        assertTrue(progressFirst);
        assertEquals(1, get(wheat, class_2302.AGE));
    }

    @Test
    void F3_weedsSproutAtNightAndAFullGrownPatchPopsUpGrass() {
        fastRandomTicks(world);
        world.timeOfDay = 14000L;
        set(POS, class_2246.field_10362.method_9564());
        assertTrue(tickUntil(200, () -> get(POS, Weeds.WEEDS) > 0));
        assertEquals(1, get(POS, Weeds.WEEDS));
        assertEquals(1, get(POS, Weeds.GROWN_TONIGHT));
        set(POS, class_2246.field_10362.method_9564().method_11657(Weeds.WEEDS, 4));
        assertTrue(tickUntil(200, () -> at(POS.method_10084()) == class_2246.field_10479));
        assertEquals(0, get(POS, Weeds.WEEDS));
    }

    @Test
    void F3_weedsGrowOnlyAtNightOncePerNightUnderAirOrACropAndStopTheCrop() {
        fastRandomTicks(world);
        class_2338 open = POS, covered = POS.method_10078().method_10078(), grown = covered.method_10078().method_10078();
        set(open, class_2246.field_10362.method_9564().method_11657(Weeds.GROWN_TONIGHT, 1));
        set(covered.method_10084(), class_2246.field_10340.method_9564());
        set(covered, class_2246.field_10362.method_9564());
        set(grown, class_2246.field_10362.method_9564().method_11657(Weeds.WEEDS, 1));
        set(grown.method_10084(), block("minecraft:wheat").method_9564());
        Scene.tick(100);
        assertEquals(0, get(open, Weeds.WEEDS));
        assertEquals(0, get(open, Weeds.GROWN_TONIGHT));
        assertEquals(block("minecraft:wheat").method_9564(), world.method_8320(grown.method_10084()));

        world.timeOfDay = 14000L;
        set(grown, class_2246.field_10362.method_9564().method_11657(Weeds.WEEDS, 1).method_11657(Weeds.GROWN_TONIGHT, 1));
        Scene.tick(200);
        assertEquals(0, get(covered, Weeds.WEEDS));
        assertEquals(1, get(grown, Weeds.WEEDS));
    }

    @Test
    void F4_hempGrowsOnlyPastItsProgressGateAndNeverOverWeeds() {
        fastRandomTicks(world);
        class_2338 hemp = POS.method_10084();
        set(POS, class_2246.field_10362.method_9564());
        set(hemp, block("bwt:hemp_crop").method_9564());
        int progressBeforeAge = 0;
        for (int i = 0; i < 300 && get(hemp, class_2302.AGE) == 0; i++) {
            Scene.tick(1);
            if (get(hemp, class_2302.AGE) == 0) progressBeforeAge = get(hemp, CropGrowth.GROWTH_PROGRESS);
        }
        assertTrue(progressBeforeAge >= 5);  // the gate is 6; a second random tick in the same server tick may take the 6th
        assertEquals(1, get(hemp, class_2302.AGE));

        set(POS, class_2246.field_10362.method_9564().method_11657(Weeds.WEEDS, 1));
        set(hemp, block("bwt:hemp_crop").method_9564());
        Scene.tick(100);
        assertEquals(block("bwt:hemp_crop").method_9564(), world.method_8320(hemp));
    }

    @Test
    void F4_hctHempNeedsSkyLightPastTheNightsDarknessOrALitLightBlockAbove() {
        fastRandomTicks(world);
        class_2338 hemp = POS.method_10084();
        class_2680 ready = block("bwt:hemp_crop").method_9564().method_11657(CropGrowth.GROWTH_PROGRESS, 6);
        set(POS, class_2246.field_10362.method_9564());
        set(hemp, ready);
        world.skyLight.put(hemp.method_10063(), 7);
        class_2680 light = BwtBlocks.lightBlockBlock.method_9564();
        set(hemp.method_10086(2), light);
        Scene.tick(100);
        assertEquals(ready, world.method_8320(hemp));
        set(hemp.method_10086(2), light.method_11657(LightBlock.LIT, true));
        assertTrue(tickUntil(100, () -> get(hemp, class_2302.AGE) == 1));
        world.skyLight.put(hemp.method_10063(), 8);
        set(hemp, ready);
        set(hemp.method_10086(2), class_2246.field_10124.method_9564());
        assertTrue(tickUntil(100, () -> get(hemp, class_2302.AGE) == 1));
        world.skyLight.clear();
        world.timeOfDay = 18000L;
        set(POS, class_2246.field_10362.method_9564().method_11657(Weeds.GROWN_TONIGHT, 1));
        set(hemp, ready);
        Scene.tick(100);
        assertEquals(ready, world.method_8320(hemp), "under open sky at night the darkness takes 11 off the sky light");
    }

    int growth(class_2338 crop) {
        return get(crop, class_2302.AGE) * 6 + get(crop, CropGrowth.GROWTH_PROGRESS);
    }

    @Test
    void F6_keratinFarmlandDoublesGrowthAndRevertsUnderAFullGrownCrop() {
        fastRandomTicks(world);
        class_2338 plain = POS, keratin = POS.method_10078().method_10078();
        set(plain, class_2246.field_10362.method_9564());
        set(keratin, Keratin.FARMLAND_KERATIN.method_9564());
        set(plain.method_10084(), block("minecraft:wheat").method_9564());
        set(keratin.method_10084(), block("minecraft:wheat").method_9564());
        Scene.tick(60);
        assertTrue(growth(keratin.method_10084()) > growth(plain.method_10084()) * 3 / 2);

        set(keratin, Keratin.FARMLAND_FERTILIZED_KERATIN.method_9564());
        set(keratin.method_10084(), ((class_2302) block("minecraft:wheat")).method_9828(6));
        assertTrue(tickUntil(20, () -> get(keratin.method_10084(), class_2302.AGE) == 7));
        assertEquals(class_2246.field_10362, at(keratin));
    }

    @Test
    void F8_grassAndMyceliumSpreadSparseAndDirtSlabsTakeSparseTurf() {
        fastRandomTicks(world);
        class_2338 grass = POS, mycelium = POS.method_10069(0, 0, 6), slab = POS.method_10069(0, 0, -6);
        set(grass, class_2246.field_10219.method_9564());
        set(grass.method_10078(), class_2246.field_10566.method_9564());
        set(mycelium, class_2246.field_10402.method_9564());
        set(mycelium.method_10078(), class_2246.field_10566.method_9564());
        set(slab, class_2246.field_10219.method_9564());
        set(slab.method_10078(), block("tough_environment:slab_dirt").method_9564());
        // Each turns sparse first (lit sparse turf grows back to full turf later).
        assertTrue(tickUntil(200, () -> at(grass.method_10078()) != class_2246.field_10566));
        assertEquals(SparseGrass.SPARSE_GRASS, at(grass.method_10078()));
        assertTrue(tickUntil(200, () -> at(mycelium.method_10078()) != class_2246.field_10566));
        assertEquals(SparseGrass.SPARSE_MYCELIUM, at(mycelium.method_10078()));
        assertTrue(tickUntil(300, () -> at(slab.method_10078()) != block("tough_environment:slab_dirt")));
        assertEquals(SparseSlabs.SPARSE_GRASS_SLAB, at(slab.method_10078()));
    }

    @Test
    void F14_bloodWoodLogsGrowBranchesOnlyInAnUltrawarmDimension() {
        class_3218 nether = world.method_8503().method_3847(class_1937.field_25180);
        fastRandomTicks(nether);
        fastRandomTicks(world);
        class_2680 growing = block("bwt:blood_wood_log").method_9564().method_11657(BloodWoodLogBlock.CAN_GROW, true);
        nether.method_8652(POS, growing, 3);
        set(POS, growing);
        Scene.tick(5);
        assertEquals(false, world.method_8320(POS).method_11654(BloodWoodLogBlock.CAN_GROW));
        player.method_14251(nether, 0.5, 64, 0.5, 0, 0);
        Scene.tick(100);
        long logs = nether.blockStates.values().stream().filter(st -> st.method_27852(block("bwt:blood_wood_log"))).count();
        assertTrue(logs > 1);
        assertTrue(nether.blockStates.values().stream().anyMatch(st -> st.method_27852(block("bwt:blood_wood_leaves"))));
    }

    boolean anyFalling() {
        return world.entities.stream().anyMatch(e -> e instanceof class_1540);
    }

    @Test
    void F10_rawOreBlocksFallLikeSand() {
        set(POS, class_2246.field_10340.method_9564());
        set(POS.method_10086(4), class_2246.field_33508.method_9564());
        Scene.tick(20);
        assertEquals(class_2246.field_33508, at(POS.method_10084()));
        assertTrue(world.method_8320(POS.method_10086(4)).method_26215());
        set(POS, class_2246.field_10124.method_9564());
        Scene.tick(3);
        assertTrue(anyFalling());
        set(POS.method_10087(3), class_2246.field_10340.method_9564());
        Scene.tick(20);
        assertEquals(class_2246.field_33508, at(POS.method_10087(2)));
    }

    @Test
    void F10_vegehennaGourdsFallOnlyWhereTheBlockBelowCanBeFallenThrough() {
        set(POS.method_10074(), class_2246.field_10340.method_9564());
        set(POS, block("bwt:blood_wood_slab").method_9564());
        set(POS.method_10084(), class_2246.field_46282.method_9564());
        Scene.tick(3);
        assertTrue(!anyFalling());
        assertEquals(class_2246.field_46282, at(POS.method_10084()));
        set(POS, class_2246.field_10124.method_9564());
        Scene.tick(3);
        assertTrue(anyFalling());
        Scene.tick(20);
        assertEquals(class_2246.field_46282, at(POS));
    }

    @Test
    void F11_aFallingSlabLandingOnItsBottomSlabMerges() {
        set(POS.method_10074(), class_2246.field_10340.method_9564());
        set(POS, MudContent.SLAB_MUD_LOOSE.method_9564());
        set(POS.method_10086(3), MudContent.SLAB_MUD_LOOSE.method_9564());
        Scene.tick(30);
        assertEquals(MudContent.MUD_LOOSE, at(POS));
        assertTrue(world.method_8320(POS.method_10086(3)).method_26215());
        assertTrue(!anyFalling() && drops().isEmpty());
    }

    @Test
    void F14_aBloodWoodSaplingItemLyingOnSoulSandPlantsItself() {
        set(POS, class_2246.field_10114.method_9564());
        world.method_8649(new class_1542(world, POS.method_10263() + 0.5, POS.method_10264() + 2.0, POS.method_10260() + 0.5, new class_1799(item("bwt:blood_wood_sapling"), 2)));
        Scene.tick(20);
        assertEquals(block("bwt:blood_wood_sapling"), at(POS.method_10084()));
        assertEquals(1, drops().get(0).method_7947());
    }

    @Test
    void F14_burningBloodWoodLeavesDropASaplingAboutOneInEight() {
        class_2248 leaves = block("bwt:blood_wood_leaves");
        for (int i = 0; i < 40; i++) {
            class_2338 pos = POS.method_10069(2 * i, 0, 0);
            set(pos.method_10074(), class_2246.field_10340.method_9564());
            set(pos, leaves.method_9564());
            set(pos.method_10095(), class_2246.field_10036.method_9564());
        }
        assertTrue(tickUntil(2000, () -> world.blockStates.values().stream().noneMatch(st -> st.method_27852(leaves))));
        long saplings = drops().stream().filter(st -> st.method_31574(item("bwt:blood_wood_sapling"))).count();
        assertTrue(saplings >= 1 && saplings <= 12, "saplings: " + saplings);
    }

    <T extends class_1297> T spawn(T entity, class_2338 at) {
        entity.method_5814(at.method_10263() + 0.5, at.method_10264(), at.method_10260() + 0.5);
        world.method_8649(entity);
        return entity;
    }

    @Test
    void F13_torchflowersSetNearbyMobsAlightButNotSniffers() {
        player.interactionManager.gameMode = class_1934.field_9220;
        set(POS, class_2246.field_42734.method_9564());
        class_1642 near = spawn(new class_1642(class_1299.field_6051, world), POS.method_10069(6, 0, 0));
        class_1642 far = spawn(new class_1642(class_1299.field_6051, world), POS.method_10069(0, 0, 12));
        class_8153 sniffer = spawn(new class_8153(class_1299.field_42622, world), POS.method_10069(-3, 0, 0));
        Scene.tick(20);
        assertTrue(near.method_5809());
        assertTrue(!far.method_5809() && !sniffer.method_5809());
    }

    @Test
    void F13_idleHostilesWalkToAPitcherPlantAndDestroyIt() {
        player.interactionManager.gameMode = class_1934.field_9220;
        set(POS, class_2246.field_43229.method_9564());
        set(POS.method_10084(), class_2246.field_43229.method_9564().method_11657(class_2320.field_10929, class_2756.field_12609));
        spawn(new class_1642(class_1299.field_6051, world), POS.method_10069(10, 0, 0));
        assertTrue(tickUntil(200, () -> world.method_8320(POS).method_26215()));
        assertTrue(world.method_8320(POS.method_10084()).method_26215());
    }

    @Test
    void F9_aPistonPushingThePistonShovelDigsTheBlockAheadAndPopsItsItem() {
        class_2338 shovel = POS.method_10078(), ground = shovel.method_10078();
        set(POS, block("minecraft:piston").method_9564().method_11657(class_2318.field_10927, class_2350.field_11034));
        set(shovel, PistonShovel.BLOCK.method_9564());
        set(ground, SparseGrass.SPARSE_LOOSE_GRASS.method_9564());
        set(POS.method_10067(), class_2246.field_10002.method_9564());
        Scene.tick(1);
        assertEquals(PistonShovel.BLOCK, at(ground));
        assertEquals(class_2246.field_10379, at(shovel));
        assertTrue(world.method_8320(ground.method_10078()).method_26215());
        assertTrue(dropped(item("tough_environment:dirt_loose")));
    }

    @Test
    void F9_thePistonShovelDigsOnlyMineableBlocksAndAPistonWithoutItPushes() {
        class_2338 shovel = POS.method_10078(), ahead = shovel.method_10078();
        set(POS, block("minecraft:piston").method_9564().method_11657(class_2318.field_10927, class_2350.field_11034));
        set(shovel, PistonShovel.BLOCK.method_9564());
        set(ahead, class_2246.field_10340.method_9564());
        set(POS.method_10067(), class_2246.field_10002.method_9564());
        Scene.tick(1);
        assertEquals(PistonShovel.BLOCK, at(ahead));
        assertEquals(class_2246.field_10340, at(ahead.method_10078()));

        class_2338 plain = POS.method_10069(0, 0, 6);
        set(plain, block("minecraft:piston").method_9564().method_11657(class_2318.field_10927, class_2350.field_11034));
        set(plain.method_10078(), class_2246.field_10566.method_9564());
        set(plain.method_10067(), class_2246.field_10002.method_9564());
        Scene.tick(1);
        assertEquals(class_2246.field_10566, at(plain.method_10078().method_10078()));
        assertTrue(drops().isEmpty());
    }

    @Test
    void F8_theClientTintsSparseGrassItsSlabsAndFarmlandByTheBiomeGrassColour() {
        class_310 client = class_310.method_1551();
        for (Map.Entry<class_5321<class_1959>, Integer> biome : Map.of(class_1972.field_9451, 0x91BD59, class_1972.field_9417, 0x59C93C).entrySet()) {
            client.field_1687.biome = client.field_1687.method_30349().method_30530(MinecraftServer.BIOME).method_40264(biome.getKey()).orElseThrow();
            for (class_2248 tinted : List.of(SparseGrass.SPARSE_GRASS, SparseGrass.SPARSE_LOOSE_GRASS, SparseSlabs.SPARSE_GRASS_SLAB, SparseSlabs.SPARSE_LOOSE_GRASS_SLAB,
                    class_2246.field_10362, Keratin.FARMLAND_KERATIN, Keratin.FARMLAND_FERTILIZED_KERATIN, block("vegehenna:farmland_fertilized"))) {
                assertEquals(biome.getValue(), client.method_1505().method_1697(tinted.method_9564(), client.field_1687, POS, 0), tinted + " in " + biome.getKey());
            }
        }
        assertEquals(-1, client.method_1505().method_1697(class_2246.field_10566.method_9564(), client.field_1687, POS, 0));
    }
}
