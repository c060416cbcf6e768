package ixveren.java;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1268;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The item, food and magic jobs (I1-I19), each run from a player's action or the server's ticks in the stand-in game. */
class ItemJobsTest {
    private class_3222 player;

    @BeforeEach
    void scene() {
        player = Scene.reset();
    }

    private void hold(class_1799 stack) {
        player.method_6122(class_1268.field_5808, stack);
    }

    /** How many of the item the player carries. */
    private int carried(class_1792 item) {
        int n = 0;
        for (int i = 0; i < player.method_31548().method_5439(); i++) if (player.method_31548().method_5438(i).method_31574(item)) n += player.method_31548().method_5438(i).method_7947();
        return n;
    }

    /** Right-click in the air with the main hand. */
    private void useItem() {
        player.interactionManager.method_14256(player, Scene.world, player.method_6047(), class_1268.field_5808);
    }

    /** Right-click the top of a block with the main hand. */
    private void useOn(class_2338 pos) {
        player.interactionManager.method_14262(player, Scene.world, player.method_6047(), class_1268.field_5808,
                new class_3965(class_243.method_24953(pos), class_2350.field_11036, pos, false));
    }

    @Test
    void I5_theSeventeenthRawBrownMushroomInADayGivesHungerThree() {
        player.method_7344().method_7580(0);
        hold(new class_1799(class_1802.field_17516, 17));
        for (int i = 0; i < 16; i++) {
            useItem();
            Scene.tick(32);
        }
        assertEquals(1, player.method_6047().method_7947());
        assertFalse(player.method_6059(class_1294.field_5903), "16 in a day are fine");
        useItem();
        Scene.tick(32);
        assertTrue(player.method_6047().method_7960());
        class_1293 hunger = player.method_6112(class_1294.field_5903);
        assertEquals(2, hunger.method_5578());
        assertEquals(1200, hunger.method_5584(), 1);
    }

    @Test
    void I5_theCookedBrownMushroomIsAFoodOfTwoPips() {
        class_1799 cooked = new class_1799(Scene.item("better-than-ocelots:cooked_brown_mushroom"));
        assertEquals(0, cooked.method_57824(net.minecraft.class_9334.field_50075).comp_2491());
        assertEquals(2, (int) cooked.method_57824(com.granularhunger.GranularHunger.HUNGER_PIPS));
        player.method_7344().method_7580(10);
        hold(cooked);
        useItem();
        Scene.tick(32);
        assertTrue(player.method_6047().method_7960(), "eaten");
    }

    @Test
    void I19_finishingWebUntanglingGivesBackAStoneChisel() {
        hold(new class_1799(Scene.item("animageddon:web_untangling")));
        useItem();
        Scene.tick(1);
        assertEquals(1, carried(Scene.item("tough_environment:chisel_stone")));
    }

    /** The sounds the player has been sent, by id path. */
    private java.util.List<String> soundsHeard() {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (Object packet : player.field_13987.sentPackets) if (packet instanceof net.minecraft.class_2767 sound) out.add(sound.sound().method_14833().method_12832());
        return out;
    }

    @Test
    void I17_holdingUseCarvesTheUnfinishedFishHookIntoABoneFishHook() {
        class_1799 unfinished = new class_1799(Scene.item("better-than-ocelots:unfinished_fish_hook"));
        hold(unfinished);
        useItem();
        Scene.tick(41);
        assertEquals(599 - 10, unfinished.method_7919(), "one point of wear per 4 ticks");
        assertTrue(soundsHeard().contains("block.bone_block.hit"));
        Scene.tick(2400);
        assertTrue(player.method_6047().method_31574(Scene.item("better-than-ocelots:bone_fish_hook")));
        assertFalse(player.method_6115());
        assertTrue(soundsHeard().contains("block.bone_block.break"));
    }
}
