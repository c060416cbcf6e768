package ixveren.java;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bwt.blocks.HempCropBlock;
import java.util.List;
import net.minecraft.class_1268;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2846;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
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
}
