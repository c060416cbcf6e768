package ixveren.java;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.granularhunger.GranularHunger;
import ixveren.java.fishing.FishingBait;
import ixveren.java.lectern.LecternScrolls;
import ixveren.java.scute.ScuteContent;
import ixveren.java.totem.TotemSecondUse;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import ixveren.java.client.enchanter.InfernalEnchanterScreen;
import ixveren.java.enchanter.EnchanterRegistry;
import ixveren.java.enchanter.InfernalEnchanterBlockEntity;
import ixveren.java.enchanter.InfernalEnchanterMenu;
import ixveren.java.villager.BtwVillagerLogic;
import net.minecraft.class_276;
import net.minecraft.class_1646;
import net.minecraft.class_1665;
import net.minecraft.class_1472;
import net.minecraft.class_3532;
import net.minecraft.class_1703;
import net.minecraft.class_2248;
import net.minecraft.class_1268;
import net.minecraft.class_1718;
import net.minecraft.class_1713;
import net.minecraft.class_1887;
import net.minecraft.class_7924;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1324;
import net.minecraft.class_1536;
import net.minecraft.class_1542;
import net.minecraft.class_1642;
import net.minecraft.class_1708;
import net.minecraft.class_1713;
import net.minecraft.class_1714;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1842;
import net.minecraft.class_1844;
import net.minecraft.class_1847;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2588;
import net.minecraft.class_2675;
import net.minecraft.class_2680;
import net.minecraft.class_2767;
import net.minecraft.class_2794;
import net.minecraft.class_2846;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3195;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3341;
import net.minecraft.class_3443;
import net.minecraft.class_3449;
import net.minecraft.class_3965;
import net.minecraft.class_4174;
import net.minecraft.class_5134;
import net.minecraft.class_5138;
import net.minecraft.class_5272;
import net.minecraft.class_5281;
import net.minecraft.class_5819;
import net.minecraft.class_638;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9334;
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

    private static <T extends class_1297> T spawn(class_1299<T> type, double x, double z) {
        return Scene.spawn(type, x, 64.0, z);
    }

    /** The player's killing blow on a living entity, its random seeded first. */
    private void kill(class_1309 entity, long seed) {
        entity.method_59922().method_43052(seed);
        entity.method_6033(1.0F);
        player.field_13987.attackEntity(entity);
    }

    /** How many of the item lie on the ground, picked up afterwards. */
    private static int dropped(class_1792 item) {
        int n = 0;
        for (class_1297 e : new ArrayList<>(Scene.world.entities)) {
            if (e instanceof class_1542 drop && !e.method_31481() && drop.method_6983().method_31574(item)) {
                n += drop.method_6983().method_7947();
                e.method_31472();
            }
        }
        return n;
    }

    /** Right-click in the air with the main hand. */
    private void useItem() {
        player.interactionManager.method_14256(player, player.method_51469(), player.method_6047(), class_1268.field_5808);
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
        assertEquals(0, cooked.method_57824(class_9334.field_50075).comp_2491());
        assertEquals(2, (int) cooked.method_57824(GranularHunger.HUNGER_PIPS));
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
    private List<String> soundsHeard() {
        List<String> out = new ArrayList<>();
        for (Object packet : player.field_13987.sentPackets) if (packet instanceof class_2767 sound) out.add(sound.sound().method_14833().method_12832());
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

    @Test
    void I2_aQuillHeldAtALecternWritesACopyInTwelveStagesAndStringTiesThePair() {
        class_2338 lectern = new class_2338(0, 64, 2);
        Scene.world.method_8652(lectern, class_2246.field_16330.method_9564(), 3);
        class_1792 knockback = Scene.item("better-than-ocelots:arcane_scroll_knockback");
        hold(new class_1799(knockback));
        useOn(lectern);
        hold(new class_1799(Scene.item("better-than-ocelots:empty_scroll")));
        useOn(lectern);
        class_1799 quill = new class_1799(Scene.item("better-than-ocelots:quill_and_ink"));
        hold(quill);
        useOn(lectern);
        assertEquals(LecternScrolls.ScrollSlot.OPEN, Scene.world.method_8320(lectern).method_11654(LecternScrolls.SCROLL));
        List<LecternScrolls.VellumSlot> stages = new ArrayList<>();
        for (int tick = 0; tick < 2999; tick++) {
            Scene.tick(1);
            LecternScrolls.VellumSlot stage = Scene.world.method_8320(lectern).method_11654(LecternScrolls.VELLUM);
            if (stages.isEmpty() || stages.get(stages.size() - 1) != stage) stages.add(stage);
        }
        assertEquals(12, stages.size(), "w0 to w11: " + stages);
        assertEquals(LecternScrolls.VellumSlot.W11, stages.get(11));
        Scene.tick(1);
        assertEquals(LecternScrolls.VellumSlot.WRITTEN, Scene.world.method_8320(lectern).method_11654(LecternScrolls.VELLUM));
        assertEquals(1, quill.method_7919(), "one of the quill's three charges");
        assertFalse(player.method_6115());

        hold(new class_1799(class_1802.field_8276));
        useOn(lectern);
        assertEquals(LecternScrolls.VellumSlot.CLOSED_WEAPON, Scene.world.method_8320(lectern).method_11654(LecternScrolls.VELLUM));
        assertEquals(LecternScrolls.ScrollSlot.CLOSED_WEAPON, Scene.world.method_8320(lectern).method_11654(LecternScrolls.SCROLL));
        hold(class_1799.field_8037);
        useOn(lectern);
        assertEquals(2, carried(knockback), "the original and its copy");
        assertEquals(LecternScrolls.VellumSlot.NONE, Scene.world.method_8320(lectern).method_11654(LecternScrolls.VELLUM));
    }

    @Test
    void I2_letGoEarlyTheProgressStaysAndHempFibreTiesTooAndTheLastChargeDriesTheQuill() {
        class_2338 lectern = new class_2338(0, 64, 2);
        Scene.world.method_8652(lectern, class_2246.field_16330.method_9564(), 3);
        hold(new class_1799(Scene.item("better-than-ocelots:arcane_scroll_protection")));
        useOn(lectern);
        hold(new class_1799(Scene.item("better-than-ocelots:empty_scroll")));
        useOn(lectern);
        class_1799 quill = new class_1799(Scene.item("better-than-ocelots:quill_and_ink"));
        quill.method_7974(2);
        hold(quill);
        useOn(lectern);
        Scene.tick(1000);
        player.field_13987.releaseUseItem();
        Scene.tick(100);
        assertEquals(LecternScrolls.VellumSlot.W4, Scene.world.method_8320(lectern).method_11654(LecternScrolls.VELLUM));
        useOn(lectern);
        Scene.tick(2000);
        assertEquals(LecternScrolls.VellumSlot.WRITTEN, Scene.world.method_8320(lectern).method_11654(LecternScrolls.VELLUM));
        assertTrue(player.method_6047().method_31574(Scene.item("better-than-ocelots:empty_quill_and_ink")), "a dry quill");
        hold(class_1799.field_8037);
        useOn(lectern);
        hold(new class_1799(Scene.item("better-than-ocelots:arcane_scroll_knockback")));
        useOn(lectern);
        assertEquals(LecternScrolls.ScrollSlot.NONE, Scene.world.method_8320(lectern).method_11654(LecternScrolls.SCROLL), "another scroll cannot change a written copy");
        hold(new class_1799(Scene.item("bwt:hemp_fiber")));
        useOn(lectern);
        assertEquals(LecternScrolls.VellumSlot.CLOSED_ARMOR, Scene.world.method_8320(lectern).method_11654(LecternScrolls.VELLUM));
    }

    @Test
    void I1_fortyGlintingScrollsTheWitherAlwaysDropsKnockbackTheWardenSwiftSneakBatsRarelyFeatherFalling() {
        assertEquals(40, ArcaneScrolls.SCROLLS.size());
        assertTrue(new class_1799(Scene.item("better-than-ocelots:arcane_scroll_mending")).method_7958());
        kill(spawn(class_1299.field_6119, 3.5, 0.5), 1L);
        assertEquals(1, dropped(ArcaneScrolls.scrollFor("knockback")));
        kill(spawn(class_1299.field_38095, 3.5, 0.5), 1L);
        assertEquals(1, dropped(ArcaneScrolls.scrollFor("swift_sneak")));
        int scrolls = 0;
        for (long seed = 0; seed < 1000; seed++) {
            kill(spawn(class_1299.field_6108, 3.5, 0.5), seed);
            scrolls += dropped(ArcaneScrolls.scrollFor("feather_falling"));
        }
        assertTrue(scrolls >= 1 && scrolls <= 10, "about 1 bat in 250: " + scrolls);
    }

    @Test
    void I3_miscItemsAndBlocksWithTheirFoodValuesAndMobDropsAtTheirRates() {
        class_4174 meat = new class_1799(BtwMiscItems.MYSTERY_MEAT).method_57824(class_9334.field_50075);
        assertEquals(4, meat.comp_2491());
        assertEquals(0.5F, meat.comp_2495().get(0).comp_2497());
        assertEquals(2, meat.comp_2495().get(0).comp_2496().method_5578());
        assertEquals(5, new class_1799(BtwMiscItems.COOKED_MYSTERY_MEAT).method_57824(class_9334.field_50075).comp_2491());
        assertTrue(Scene.item("better-than-ocelots:ancient_manuscript") != class_1802.field_8162);
        assertEquals(3, BtwMiscBlocks.ENDER_BLOCK.method_9564().method_26213());
        int glands = 0, warts = 0, wings = 0;
        for (long seed = 0; seed < 200; seed++) {
            kill(spawn(class_1299.field_6114, 3.5, 0.5), seed);
            glands += dropped(BtwMiscItems.MYSTERIOUS_GLAND);
            kill(spawn(class_1299.field_6145, 3.5, 0.5), seed);
            warts += dropped(BtwMiscItems.WITCH_WART);
            kill(spawn(class_1299.field_6108, 3.5, 0.5), seed);
            int batWings = dropped(BtwMiscItems.BAT_WING);
            assertTrue(batWings == 1 || batWings == 2);
            wings += batWings;
        }
        assertTrue(glands > 20 && glands < 60, "20% of squids: " + glands);
        assertTrue(warts > 130 && warts < 170, "75% of witches: " + warts);
        assertTrue(wings > 250 && wings < 350, "1-2 wings a bat: " + wings);
        for (class_1299<?> type : List.of(class_1299.field_6077, class_1299.field_6105)) {
            kill((class_1309) spawn(type, 3.5, 0.5), 1L);
            int meatDropped = dropped(BtwMiscItems.MYSTERY_MEAT);
            assertTrue(meatDropped >= 1 && meatDropped <= 3);
        }
    }

    private static class_4174 food(class_1792 item) {
        return item.method_57347().method_57829(class_9334.field_50075);
    }

    private static float hungerChance(class_1792 item) {
        for (class_4174.class_9423 effect : food(item).comp_2495()) if (effect.comp_2496().method_5579() == class_1294.field_5903) return effect.comp_2497();
        return 0.0F;
    }

    @Test
    void I4_btwFoodValuesNoSaturationStewWithoutNutritionAndTheHungerChanceRules() {
        assertEquals(4, food(Scene.item("animageddon:cheval")).comp_2491());
        assertEquals(0.5F, hungerChance(Scene.item("animageddon:cheval")));
        assertEquals(5, food(Scene.item("animageddon:cooked_cheval")).comp_2491());
        assertEquals(2, food(Scene.item("animageddon:burned_meat")).comp_2491());
        assertEquals(600, new class_1799(Scene.item("self_sustainable:wicker_weaving")).method_7936());
        for (class_1792 item : class_7923.field_41178) if (food(item) != null) assertEquals(0.0F, food(item).comp_2492(), item.toString());
        assertEquals(0, food(class_1802.field_8766).comp_2491());
        assertEquals(10, (int) class_1802.field_8766.method_57347().method_57829(GranularHunger.HUNGER_PIPS));
        assertEquals(0.5F, hungerChance(class_1802.field_8323), "Hunger among several effects");
        assertEquals(1.0F, food(class_1802.field_8323).comp_2495().get(0).comp_2497(), "poison keeps its own chance");
        assertEquals(0.5F, hungerChance(class_1802.field_8726), "raw chicken, Hunger its only effect");

        player.method_7344().method_7580(10);
        hold(new class_1799(Scene.item("animageddon:cooked_cheval")));
        useItem();
        Scene.tick(32);
        assertEquals(15, player.method_7344().method_7586());
        assertEquals(5.0F, player.method_7344().saturationLevel, "no saturation gained");
    }

    @Test
    void I11_aTotemThatSavesThePlayerComesBackSpentSavesOnceMoreAndIsThenGone() {
        hold(new class_1799(class_1802.field_8288));
        class_1642 zombie = spawn(class_1299.field_6051, 1.5, 0.5);
        player.method_6033(1.0F);
        zombie.method_6121(player);
        assertTrue(player.method_5805());
        assertEquals(1.0F, player.method_6032());
        class_1799 spent = player.method_6047();
        assertTrue(spent.method_31574(class_1802.field_8288) && TotemSecondUse.isSpent(spent));
        assertEquals(1.0F, class_5272.get(class_1802.field_8288, BetterThanWolvesTilling.id("totem_used")).unclampedCall(spent, null, player, 0), "the spent model");
        player.field_6008 = 0;
        zombie.method_6121(player);
        assertTrue(player.method_5805(), "saved once more");
        assertTrue(player.method_6047().method_7960(), "then gone");
        player.field_6008 = 0;
        zombie.method_6121(player);
        assertFalse(player.method_5805());
    }

    /** The player dies and asks to respawn; the new player takes its place. */
    private void dieAndRespawn() {
        player.method_5768();
        player.field_13987.performRespawn();
        player = player.field_13987.field_14140;
    }

    @Test
    void I12_aRecoveryCompassIsKeptThroughFiveDeathsEachAddingOneDamage() {
        hold(new class_1799(class_1802.field_38747));
        player.method_31548().method_7394(new class_1799(class_2246.field_10566, 3));
        for (int death = 1; death <= 5; death++) {
            dieAndRespawn();
            assertEquals(1, carried(class_1802.field_38747), "death " + death);
            for (int i = 0; i < player.method_31548().method_5439(); i++) {
                if (player.method_31548().method_5438(i).method_31574(class_1802.field_38747)) assertEquals(death, player.method_31548().method_5438(i).method_7919());
            }
        }
        assertEquals(0, dropped(class_1802.field_38747), "the compass never fell");
        assertEquals(3, dropped(class_2246.field_10566.method_8389()), "the rest of the inventory fell at the first death");
        int meat = dropped(BtwMiscItems.MYSTERY_MEAT);
        assertTrue(meat >= 5 && meat <= 15, "each player death drops 1-3 mystery meat (I3): " + meat);
        dieAndRespawn();
        assertEquals(0, carried(class_1802.field_38747), "spent after five deaths");
    }

    /** A structure start of one piece with the given box, set in its chunk. */
    private static void placeStructure(class_3218 world, String id, class_3341 box) {
        class_3443 piece = new class_3443(null, 0, box) {
            public void method_14931(class_5281 w, class_5138 s, class_2794 g, class_5819 r, class_3341 b, class_1923 c, class_2338 p) { }
        };
        class_3195 structure = world.method_30349().<class_3195>method_30530(class_7924.field_41246).method_10223(class_2960.method_60656(id));
        class_2338 corner = new class_2338(box.method_35415(), box.method_35416(), box.method_35417());
        world.method_8497(corner.method_10263() >> 4, corner.method_10260() >> 4).method_12184(structure, new class_3449(structure, new class_1923(corner), 0, List.of(piece)));
    }

    /** The particles the player has been sent since the last call. */
    private List<class_2675> particlesSeen() {
        List<class_2675> out = new ArrayList<>();
        for (Object packet : player.field_13987.sentPackets) if (packet instanceof class_2675 particle) out.add(particle);
        player.field_13987.sentPackets.clear();
        return out;
    }

    /** The mean direction, on the ground plane, the particles are sent along. */
    private static class_243 pointing(List<class_2675> particles) {
        double x = 0, z = 0;
        for (class_2675 p : particles) {
            x += p.offsetX();
            z += p.offsetZ();
        }
        return new class_243(x, 0, z).method_1029();
    }

    @Test
    void I15_inTheNetherThePileOutlinesTheFortressPieceOrPointsToTheNearestFortressOnceInFiveSeconds() {
        class_3218 nether = Scene.world.method_8503().method_3847(class_1937.field_25180);
        player.method_14251(nether, 0.5, 64.0, 0.5, 0.0F, 0.0F);
        placeStructure(nether, "fortress", new class_3341(200, 50, 0, 210, 60, 10));
        hold(new class_1799(Scene.item("better-than-ocelots:pile_of_soul_sand")));
        useItem();
        List<class_2675> toward = particlesSeen();
        assertEquals(24, toward.size());
        assertTrue(pointing(toward).field_1352 > 0.99, "east, toward the fortress's chunk");
        useItem();
        assertTrue(particlesSeen().isEmpty(), "cooling down");
        Scene.tick(100);
        player.method_5808(205.5, 55.0, 5.5, 0.0F, 0.0F);
        useItem();
        List<class_2675> outline = particlesSeen();
        assertTrue(outline.stream().anyMatch(p -> p.x() == 200 && p.y() == 50 && p.z() == 0) && outline.stream().anyMatch(p -> p.x() == 211 && p.y() == 61 && p.z() == 11), "the piece's corners");
        assertTrue(outline.stream().anyMatch(p -> p.parameters() == class_2398.field_11240));
    }

    @Test
    void I15_inTheOverworldThePilePointsBackToTheLastRespawnForNineMinutes() {
        player.method_5808(40.5, 64.0, 0.5, 0.0F, 0.0F);
        dieAndRespawn();
        class_243 respawn = player.method_19538();
        player.method_5808(respawn.field_1352, respawn.field_1351, respawn.field_1350 + 30.0, 0.0F, 0.0F);
        hold(new class_1799(Scene.item("better-than-ocelots:pile_of_soul_sand")));
        particlesSeen();
        useItem();
        assertTrue(pointing(particlesSeen()).field_1350 < -0.99, "north, back to the respawn");
        Scene.tick(10801);
        useItem();
        assertTrue(particlesSeen().isEmpty(), "forgotten after nine minutes");
    }

    /** A 3x3 stone wall two blocks north of the player, level with its eyes, with dirt at one corner; the player faces it. */
    private void wallAhead() {
        for (int x = -2; x <= 2; x++) for (int y = 63; y <= 67; y++) Scene.world.method_8652(new class_2338(x, y, -2), class_2246.field_10340.method_9564(), 3);
        Scene.world.method_8652(new class_2338(1, 66, -2), class_2246.field_10566.method_9564(), 3);
        player.method_5808(0.5, 64.0, 0.5, 180.0F, 0.0F);
    }

    /** The player starts hitting the block and holds the button until it breaks; the ticks that took. */
    private int mine(class_2338 pos) {
        player.interactionManager.method_14263(pos, class_2846.class_2847.field_12968, class_2350.field_11035, 320, 0);
        int ticks = 0;
        for (; ticks < 1000 && !Scene.world.method_8320(pos).method_26215(); ticks++) Scene.tick(1);
        return ticks;
    }

    @Test
    void I13_miningStoneWithTheMaceBreaksTheThreeByThreeFacingThePlayer() {
        wallAhead();
        class_1799 mace = new class_1799(class_1802.field_49814);
        hold(mace);
        mine(new class_2338(0, 65, -2));
        int broken = 0;
        for (int x = -2; x <= 2; x++) for (int y = 63; y <= 67; y++) if (Scene.world.method_8320(new class_2338(x, y, -2)).method_26215()) broken++;
        assertEquals(8, broken, "the 3x3 but for the dirt");
        assertTrue(Scene.world.method_8320(new class_2338(1, 66, -2)).method_27852(class_2246.field_10566));
        assertFalse(Scene.world.method_8320(new class_2338(2, 65, -2)).method_26215());
        assertEquals(8, mace.method_7919(), "one use a block");
        assertEquals(1000, mace.method_7936());
    }

    @Test
    void I13_toughEnvironmentsBareHandsMiningPenaltyGoesWithAPickaxeOrTheMaceInHand() {
        class_1324 speed = player.method_5996(class_5134.field_49076);
        class_2960 penalty = class_2960.method_60655("tough_environment", "generic_modifier");
        Scene.tick(1);
        assertEquals(-0.84, speed.method_6199(penalty).comp_2449(), 1e-9);
        hold(new class_1799(class_1802.field_8403));
        Scene.tick(1);
        assertNull(speed.method_6199(penalty), "a new item in hand clears it");
        hold(new class_1799(class_1802.field_49814));
        Scene.tick(1);
        assertNull(speed.method_6199(penalty), "none with the mace");
        class_2338 dirt = new class_2338(0, 64, -2);
        Scene.world.method_8652(dirt, class_2246.field_10566.method_9564(), 3);
        assertEquals(15, mine(dirt), "dirt with the mace, at full speed");
        hold(class_1799.field_8037);
        Scene.world.method_8652(dirt, class_2246.field_10566.method_9564(), 3);
        assertEquals(94, mine(dirt), "and bare-handed at 16%");
    }

    @Test
    void I13_sneakingTheMaceMinesOneBlock() {
        wallAhead();
        hold(new class_1799(class_1802.field_49814));
        player.sneaking = true;
        assertEquals(6, mine(new class_2338(0, 65, -2)), "as fast as a diamond pickaxe");
        assertTrue(Scene.world.method_8320(new class_2338(0, 65, -2)).method_26215());
        assertFalse(Scene.world.method_8320(new class_2338(0, 64, -2)).method_26215());
    }

    @Test
    void I13_theClientOutlinesTheOtherSmashableBlocksOfTheThreeByThree() {
        class_310 client = class_310.method_1551();
        class_638 world = client.field_1687;
        Map<Long, class_2680> before = new HashMap<>(world.blockStates);
        try {
            for (int x = -2; x <= 2; x++) for (int y = 63; y <= 67; y++) world.method_8652(new class_2338(x, y, -2), class_2246.field_10340.method_9564(), 3);
            world.method_8652(new class_2338(1, 66, -2), class_2246.field_10566.method_9564(), 3);
            client.field_1724.method_5808(0.5, 64.0, 0.5, 180.0F, 0.0F);
            client.field_1724.method_6122(class_1268.field_5808, new class_1799(class_1802.field_49814));
            client.render(true);
            class_243 camera = client.field_1773.method_19418().method_19326();
            Set<class_2338> outlined = new HashSet<>();
            for (class_238 box : client.framebuffer.boxes) outlined.add(class_2338.method_49637(box.field_1323 + camera.field_1352 + 0.5, box.field_1322 + camera.field_1351 + 0.5, box.field_1321 + camera.field_1350 + 0.5));
            Set<class_2338> expected = new HashSet<>();
            for (int x = -1; x <= 1; x++) for (int y = 64; y <= 66; y++) expected.add(new class_2338(x, y, -2));
            expected.remove(new class_2338(0, 65, -2));
            expected.remove(new class_2338(1, 66, -2));
            assertEquals(expected, outlined);
        } finally {
            world.blockStates.clear();
            world.blockStates.putAll(before);
            client.field_1724.method_6122(class_1268.field_5808, class_1799.field_8037);
        }
    }

    /** The block is set there and the player right-clicks it with an empty hand; the menu it opens. */
    @SuppressWarnings("unchecked")
    private <T extends class_1703> T open(class_2248 block, class_2338 pos) {
        Scene.world.method_8652(pos, block.method_9564(), 3);
        hold(class_1799.field_8037);
        useOn(pos);
        return (T) player.currentScreenHandler;
    }

    /** The player right-clicks a crafting table and gets its grid. */
    private class_1714 craftingTable() {
        return open(class_2246.field_9980, new class_2338(0, 64, 2));
    }

    /** Each stack goes from the hotbar into its grid slot (0-8, row by row) by two clicks. */
    private void lay(class_1714 grid, class_1799... stacks) {
        for (int i = 0; i < stacks.length; i++) {
            if (stacks[i].method_7960()) continue;
            player.method_31548().method_5447(0, stacks[i]);
            grid.method_7593(37, 0, class_1713.field_7790, player);
            grid.method_7593(1 + i, 0, class_1713.field_7790, player);
        }
    }

    /** The result is taken onto the cursor. */
    private class_1799 take(class_1714 grid) {
        grid.method_7593(0, 0, class_1713.field_7790, player);
        return grid.method_34255();
    }

    @Test
    void I6_aLoneBowInTheCraftingGridGivesTwoStringAndLeavesTwoSticks() {
        class_1714 grid = craftingTable();
        lay(grid, class_1799.field_8037, new class_1799(class_1802.field_8102));
        class_1799 string = take(grid);
        assertTrue(string.method_31574(class_1802.field_8276));
        assertEquals(2, string.method_7947());
        assertTrue(grid.method_7611(2).method_7677().method_31574(class_1802.field_8600));
        assertEquals(2, grid.method_7611(2).method_7677().method_7947());
    }

    @Test
    void I6_aBowWithAnythingElseIsNoSalvage() {
        class_1714 grid = craftingTable();
        lay(grid, new class_1799(class_1802.field_8102), new class_1799(class_1802.field_8600));
        assertTrue(grid.method_7611(0).method_7677().method_7960());
    }

    @Test
    void I14_anEyeRingedByTheEightExplorerMapsCraftsAStrongholdMapThatFindsTheNearestStronghold() {
        placeStructure(Scene.world, "stronghold", new class_3341(600, 20, 40, 630, 40, 70));
        String[] maps = {"filled_map.monument", "filled_map.bto.desert_pyramid", "filled_map.mansion", "filled_map.explorer_swamp",
                "filled_map.trial_chambers", "filled_map.explorer_jungle", "filled_map.bto.ancient_city", "filled_map.buried_treasure"};
        class_1799[] ring = new class_1799[9];
        for (int i = 0, m = 0; i < 9; i++) {
            if (i == 4) {
                ring[i] = new class_1799(class_1802.field_8449);
                continue;
            }
            ring[i] = new class_1799(class_1802.field_8204);
            ring[i].method_57379(class_9334.field_50239, class_2561.method_43471(maps[m++]));
        }
        class_1714 grid = craftingTable();
        lay(grid, ring);
        class_1799 map = take(grid);
        assertTrue(map.method_31574(Scene.item("better-than-ocelots:stronghold_map")));
        grid.method_7593(20, 0, class_1713.field_7790, player);
        Scene.tick(20);
        class_1799 resolved = player.method_31548().method_5438(19);
        assertTrue(resolved.method_31574(class_1802.field_8204));
        assertEquals("filled_map.bto.stronghold", ((class_2588) resolved.method_57824(class_9334.field_50239).method_10851()).method_11022());
    }

    /** A square pond of still water 3 deep south of the player, its surface at y 63; the line lands over (0, 63, 3). */
    private static void pond(int width) {
        for (int x = -width / 2; x <= width / 2; x++) for (int z = 4 - width / 2; z <= 4 + width / 2; z++) for (int y = 61; y <= 63; y++)
            Scene.world.method_8652(new class_2338(x, y, z), class_2246.field_10382.method_9564(), 3);
    }

    /** The player casts toward the pond and waits up to the given ticks for a bite; the line, bitten or not. */
    private class_1536 castAndWait(int ticks) {
        player.method_5808(0.5, 64.0, 0.5, 0.0F, 30.0F);
        useItem();
        class_1536 line = player.field_7513;
        for (int i = 0; i < ticks && line.field_7173 <= 0; i++) Scene.tick(1);
        return line;
    }

    @Test
    void I16_usingARodWithBaitInTheHotbarBaitsItAndOnlyTheBaitedRodGetsABiteAtNight() {
        Scene.world.timeOfDay = 18000L;  // a full-moon night
        pond(7);
        hold(new class_1799(class_1802.field_8378));
        player.method_31548().method_5447(3, new class_1799(class_1802.field_8511, 2));
        useItem();
        assertTrue(player.method_6047().method_31574(FishingBait.BAITED_FISHING_ROD));
        assertEquals(1, player.method_31548().method_5438(3).method_7947(), "one bait used up");
        assertNull(player.field_7513, "baiting casts no line");

        class_1536 line = castAndWait(3000);
        assertTrue(line.field_7173 > 0, "a bite");
        useItem();
        assertEquals(1, dropped(class_1802.field_8429) + dropped(class_1802.field_8209) + dropped(class_1802.field_8323), "a fish");
        assertTrue(player.method_6047().method_31574(class_1802.field_8378), "the catch unbaits the rod");
        assertEquals(1, player.method_6047().method_7919());
        assertEquals(32, player.method_6047().method_7936());
    }

    @Test
    void I16_noBiteWithoutBaitUnderARoofOrInASmallPond() {
        Scene.world.timeOfDay = 18000L;
        pond(7);
        hold(new class_1799(class_1802.field_8378));
        assertEquals(0, castAndWait(3000).field_7173, "a plain rod");
        useItem();
        hold(new class_1799(FishingBait.BAITED_FISHING_ROD));
        Scene.world.method_8652(new class_2338(0, 70, 4), class_2246.field_10340.method_9564(), 3);
        for (int x = -3; x <= 3; x++) for (int z = 0; z <= 8; z++) Scene.world.method_8652(new class_2338(x, 70, z), class_2246.field_10340.method_9564(), 3);
        assertEquals(0, castAndWait(3000).field_7173, "under a roof");
        useItem();
        for (int x = -3; x <= 3; x++) for (int z = 0; z <= 8; z++) Scene.world.method_8652(new class_2338(x, 70, z), class_2246.field_10124.method_9564(), 3);
        Scene.world.method_8652(new class_2338(-2, 61, 2), class_2246.field_10340.method_9564(), 3);
        assertEquals(0, castAndWait(3000).field_7173, "the water around is not all still and deep");
    }

    @Test
    void I16_aRodAndABaitCraftABaitedRod() {
        class_1714 grid = craftingTable();
        class_1799 rod = new class_1799(class_1802.field_8378);
        rod.method_7974(5);
        lay(grid, rod, new class_1799(class_1802.field_8680));
        class_1799 baited = take(grid);
        assertTrue(baited.method_31574(FishingBait.BAITED_FISHING_ROD));
        assertEquals(5, baited.method_7919(), "the rod's damage carries over");
    }

    private static class_1799 potion(class_6880<class_1842> potion) {
        return class_1844.method_57400(class_1802.field_8574, potion);
    }

    private static class_6880<class_1842> potionIn(class_1708 stand, int slot) {
        return stand.method_7611(slot).method_7677().method_57824(class_9334.field_49651).potion().orElseThrow();
    }

    /** The player opens the brewing stand and lays the potions and the ingredient (and fuel) in by clicks; the ticks the brew takes. */
    private int brew(class_1708 stand, class_1799 ingredient, class_1799 fuel, class_1799... potions) {
        class_1799[] slots = {potions.length > 0 ? potions[0] : class_1799.field_8037, potions.length > 1 ? potions[1] : class_1799.field_8037,
                potions.length > 2 ? potions[2] : class_1799.field_8037, ingredient, fuel};
        for (int i = 0; i < slots.length; i++) {
            if (slots[i].method_7960()) continue;
            player.method_31548().method_5447(0, slots[i]);
            stand.method_7593(32, 0, class_1713.field_7790, player);
            stand.method_7593(i, 0, class_1713.field_7790, player);
        }
        class_1799 placed = stand.method_7611(3).method_7677();
        int ticks = 0;
        while (!placed.method_7960() && ticks < 1000) {
            Scene.tick(1);
            ticks++;
        }
        return ticks;
    }

    private class_1708 brewingStand() {
        return open(class_2246.field_10333, new class_2338(0, 64, 2));
    }

    @Test
    void I7_netherWartBrewsAwkwardWithoutBlazePowderAndPowderBrewsThreeTimesFaster() {
        class_1708 stand = brewingStand();
        int slow = brew(stand, new class_1799(class_1802.field_8790), class_1799.field_8037,
                potion(class_1847.field_8991), potion(class_1847.field_8991), potion(class_1847.field_8991));
        for (int slot = 0; slot < 3; slot++) assertEquals(class_1847.field_8999, potionIn(stand, slot));
        assertEquals(401, slow);
        int fast = brew(stand, new class_1799(BtwMiscItems.MYSTERIOUS_GLAND), new class_1799(class_1802.field_8183));
        assertEquals(class_1847.field_8963, potionIn(stand, 0));
        assertEquals(135, fast, "a third of the time");
    }

    @Test
    void I7_theBtwModifiersBrewTheirPotionsAndScuteBrewsResistance() {
        class_1708 stand = brewingStand();
        brew(stand, new class_1799(class_1802.field_47830), new class_1799(class_1802.field_8183), potion(class_1847.field_8999), potion(class_1847.field_8991));
        assertEquals(ScuteContent.RESISTANCE, potionIn(stand, 0));
        brew(stand, new class_1799(BtwMiscItems.WITCH_WART), class_1799.field_8037);
        assertEquals(ScuteContent.LONG_RESISTANCE, potionIn(stand, 0));
        brew(stand, new class_1799(Scene.item("btwr_ds:soul_flux")), class_1799.field_8037);
        assertEquals(ScuteContent.STRONG_RESISTANCE, potionIn(stand, 0));
        brew(stand, new class_1799(Scene.item("better-than-ocelots:venom_sack")), class_1799.field_8037);
        assertEquals(ScuteContent.STRONG_RESISTANCE, potionIn(stand, 0), "no mix from strong resistance");
        assertEquals(class_1847.field_8975, potionIn(stand, 1), "water, mundane by the scute, weakness by the venom sack");
    }

    /** An enchanting table with the given number of bookshelves around it, opened by the player. */
    private class_1718 enchantingTable(int bookshelves) {
        class_2338 table = new class_2338(0, 64, 4);
        for (int x = -2, n = 0; x <= 2; x++) for (int z = -2; z <= 2; z++) for (int y = 0; y <= 1; y++)
            if ((Math.abs(x) == 2 || Math.abs(z) == 2) && n++ < bookshelves) Scene.world.method_8652(table.method_10069(x, y, z), Scene.block("minecraft:bookshelf").method_9564(), 3);
        return open(Scene.block("minecraft:enchanting_table"), table);
    }

    /** The item is laid on the table by clicks, in place of the one there; the three slots' level costs. */
    private int[] costs(class_1718 table, class_1799 stack) {
        player.method_31548().method_5447(0, stack);
        table.method_7593(29, 0, class_1713.field_7790, player);
        table.method_7593(0, 0, class_1713.field_7790, player);
        table.method_34254(class_1799.field_8037);
        return table.enchantmentPower.clone();
    }

    @Test
    void I8_theTableCostsOneRandomAndHalfTheShelvesAndOffersOnlyItsTwelveEnchantmentsUpToLevelTwo() {
        Set<String> allowed = Set.of("fire_protection", "blast_protection", "projectile_protection", "respiration", "aqua_affinity", "thorns",
                "smite", "bane_of_arthropods", "knockback", "fire_aspect", "efficiency", "unbreaking");
        int offers = 0;
        for (int seed = 0; seed < 40; seed++) {
            player.enchantmentTableSeed = seed;
            class_1718 table = enchantingTable(20);
            int[] costs = costs(table, new class_1799(class_1802.field_8371));
            assertEquals(1, costs[0]);
            assertTrue(costs[1] == 0 || costs[1] >= 2 && costs[1] <= 10, "random up to the max: " + costs[1]);
            assertEquals(10, costs[2], "20 bookshelves / 2");
            for (int slot = 0; slot < 3; slot++) {
                if (table.enchantmentId[slot] < 0) continue;
                offers++;
                class_1887 offered = Scene.world.method_30349().method_30530(class_7924.field_41265).method_10200(table.enchantmentId[slot]);
                assertTrue(allowed.contains(Scene.world.method_30349().method_30530(class_7924.field_41265).method_10221(offered).method_12832()));
                assertTrue(table.enchantmentLevel[slot] <= 2);
            }
        }
        assertTrue(offers > 20, "offers were made: " + offers);
    }

    @Test
    void I8_bowsBooksWoodenToolsAndNotTableEnchantableItemsCostNothingAndFewShelvesGiveOnlyTheFirstSlot() {
        assertTrue(java.util.Arrays.equals(new int[] {1, 0, 0}, costs(enchantingTable(0), new class_1799(class_1802.field_8371))));
        class_1718 table = enchantingTable(30);
        assertEquals(15, costs(table, new class_1799(class_1802.field_8802))[2], "at most 15");
        for (class_1792 item : List.of(class_1802.field_8102, class_1802.field_8529, class_1802.field_8091, class_1802.field_8387))
            assertTrue(java.util.Arrays.equals(new int[3], costs(table, new class_1799(item))), item.toString());
    }

    @Test
    void I9_theInfernalEnchanterIsPlacedAndOpensItsMenuAndScreenAndIsTheClericsLevelItem() {
        class_2338 floor = new class_2338(0, 63, 2);
        Scene.world.method_8652(floor, class_2246.field_10340.method_9564(), 3);
        hold(new class_1799(EnchanterRegistry.INFERNAL_ENCHANTER_ITEM));
        useOn(floor);
        assertTrue(Scene.world.method_8321(floor.method_10084()) instanceof InfernalEnchanterBlockEntity);
        assertTrue(player.method_6047().method_7960(), "placed");
        useOn(floor.method_10084());
        assertTrue(player.currentScreenHandler instanceof InfernalEnchanterMenu);
        assertTrue(class_310.method_1551().field_1755 instanceof InfernalEnchanterScreen);
        class_310.method_1551().setScreen(null);
        class_1646 cleric = spawn(class_1299.field_6077, 3.5, 0.5);
        cleric.method_7195(cleric.method_7231().method_16921(class_7923.field_41195.method_10223(class_2960.method_60656("cleric"))));
        BtwVillagerLogic.setBtwLevel(cleric, 4);
        BtwVillagerLogic.setBtwProgress(cleric, 15);  // its bar full
        player.field_13987.interactEntity(cleric, class_1268.field_5808);
        assertTrue(cleric.method_8264().stream().anyMatch(offer -> offer.method_19272().method_31574(EnchanterRegistry.INFERNAL_ENCHANTER_ITEM)), "its level-up trade");
        class_310.method_1551().setScreen(null);
        mine(floor.method_10084());
        assertEquals(1, dropped(EnchanterRegistry.INFERNAL_ENCHANTER_ITEM) + carried(EnchanterRegistry.INFERNAL_ENCHANTER_ITEM), "mined, it drops itself");
    }

    @Test
    void I9_theSkullAboveBobsAndFacesTheNearestPlayer() {
        class_310 client = class_310.method_1551();
        class_638 world = client.field_1687;
        class_2338 pos = new class_2338(0, 64, 6);
        try {
            world.method_8652(pos, EnchanterRegistry.INFERNAL_ENCHANTER_BLOCK.method_9564(), 3);
            client.field_1724.method_5808(0.5, 64.0, 1.5, 0.0F, 0.0F);  // north of it
            world.time = 16;  // sin(1.6) ~ 1: the skull at its highest
            class_276.Draw high = skullDrawn(client);
            assertEquals(16, high.x2() - high.x1(), "facing north, the face spans the block");
            world.time = 47;  // sin(4.7) ~ -1: at its lowest
            class_276.Draw low = skullDrawn(client);
            assertTrue(high.y2() > low.y2(), "it bobs");
            client.field_1724.method_5808(6.5, 64.0, 6.5, 0.0F, 0.0F);  // east of it
            assertEquals(0, skullDrawn(client).x2() - skullDrawn(client).x1(), "turned to face east");
        } finally {
            world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
        }
    }

    private static class_276.Draw skullDrawn(class_310 client) {
        client.render(false);
        return client.framebuffer.draws.stream().filter(d -> d.texture() != null && d.texture().method_12832().equals("textures/entity/skeleton/skeleton.png")).findFirst().orElseThrow();
    }

    @Test
    void I10_aBurningMobThatHitsSetsItsVictimAlightForFourSeconds() {
        class_1642 zombie = spawn(class_1299.field_6051, 1.5, 0.5);
        zombie.method_6121(player);
        assertEquals(0, player.fireTicks, "a mob not burning");
        zombie.method_5639(8.0F);
        player.field_6008 = 0;
        zombie.method_6121(player);
        assertEquals(80, player.fireTicks);
    }

    @Test
    void I10_arrowsShotFromTippedArrowsDoDoubleBaseDamage() {
        double[] damage = new double[2];
        class_1792[] ammo = {class_1802.field_8107, class_1802.field_8087};
        for (int i = 0; i < 2; i++) {
            hold(new class_1799(class_1802.field_8102));
            player.method_31548().method_5447(5, new class_1799(ammo[i]));
            useItem();
            Scene.tick(20);
            player.field_13987.releaseUseItem();
            class_1297 arrow = Scene.world.entities.stream().filter(e -> e instanceof class_1665 && !e.method_31481()).findFirst().orElseThrow();
            damage[i] = ((class_1665) arrow).method_7448();
            arrow.method_31472();
        }
        assertEquals(2.0, damage[0]);
        assertEquals(4.0, damage[1]);
    }

    @Test
    void I18_knittingLooksLikeEatingWithoutItsSoundAndShowsARedToGreenBar() {
        class_1799 sinew = new class_1799(Scene.item("btwknitting:sinew_extraction"));
        hold(sinew);
        useItem();
        Scene.tick(40);
        assertTrue(player.method_6115());
        assertFalse(soundsHeard().contains("entity.generic.eat"), "no eating sound");
        class_310 client = class_310.method_1551();
        sinew.method_7974(300);
        Scene.tick(1);
        client.render(true);
        int x = client.window.scaledWidth / 2 - 88, y = client.window.scaledHeight - 19;
        assertTrue(client.method_1522().draws.contains(new class_276.Draw(null, null, x + 2, y + 13, x + 9, y + 14, 0xFF000000 | class_3532.method_15369(7 / 13.0F / 3.0F, 1.0F, 1.0F))), "the bar's hue by its fill");
        player.field_13987.releaseUseItem();
        player.method_7344().method_7580(10);

        // In first person it is drawn as a 32-tick loaf is eaten, then held at the mouth bobbing as at a meal's end; a stitch (the
        // slot's stack replaced by one a point further on) does not lower the hand as another stack would.
        class_1799 stitched = sinew.method_7972();
        stitched.method_7974(299);
        List<List<Integer>> knitting = drawnInHandWhileUsing(sinew, stitched), eating = drawnInHandWhileUsing(new class_1799(class_1802.field_8229, 2), null);
        assertNotEquals(knitting.get(0), knitting.get(20), "the hand moves as the item is used");
        assertEquals(eating.subList(0, 31), knitting.subList(0, 31));
        assertEquals(knitting.get(30), knitting.get(38));
    }

    /** The box of the client player's main-hand item (drawn before the hotbar's) in the frame after each of 39 ticks of the player
     *  using it; after the 20th, the slot holds {@code next} when given, as a stitch changes the stack. */
    private List<List<Integer>> drawnInHandWhileUsing(class_1799 stack, class_1799 next) {
        class_310 client = class_310.method_1551();
        class_2960 id = class_7923.field_41178.method_10221(stack.method_7909());
        hold(stack);
        for (int i = 0; i < 8; i++) {
            Scene.tick(1);
            client.render(true);
        }
        useItem();
        List<List<Integer>> boxes = new ArrayList<>();
        for (int tick = 1; tick < 40; tick++) {
            if (tick == 21 && next != null) hold(next);
            Scene.tick(1);
            client.render(true);
            class_276.Draw hand = client.method_1522().draws.stream().filter(d -> id.equals(d.texture())).findFirst().orElseThrow();
            boxes.add(List.of(hand.x1(), hand.y1(), hand.x2(), hand.y2()));
        }
        player.field_13987.releaseUseItem();
        return boxes;
    }

    @Test
    void I18_sheepDropNoBallOfWoolAndShearingIsVanillas() {
        class_1472 sheep = spawn(class_1299.field_6115, 1.5, 0.5);
        hold(new class_1799(class_1802.field_8868));
        player.field_13987.interactEntity(sheep, class_1268.field_5808);
        assertTrue(sheep.method_6629());
        assertTrue(dropped(class_1802.field_19044) >= 1, "its wool, by vanilla's shearing");
        kill(sheep, 1L);
        assertEquals(0, dropped(Scene.item("btwknitting:ball_of_wool")));
    }
}
