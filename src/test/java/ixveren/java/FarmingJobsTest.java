package ixveren.java;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bwt.blocks.HempCropBlock;
import ixveren.java.fertilizer.Keratin;
import java.util.List;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2344;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2846;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3830;
import net.minecraft.class_3965;
import net.minecraft.class_7923;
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

    static class_2248 block(String id) {
        return class_7923.field_41175.method_10223(class_2960.method_60654(id));
    }

    static class_1792 item(String id) {
        return class_7923.field_41178.method_10223(class_2960.method_60654(id));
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
}
