package ixveren.java;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1303;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_5134;
import net.minecraft.class_8109;
import net.minecraft.class_1438;
import ixveren.java.hunger.AnimalHunger;
import ixveren.java.client.HungerTextures;
import java.util.ArrayList;
import net.minecraft.class_276;
import net.minecraft.class_310;
import ixveren.java.battery.BatteryContent;
import net.minecraft.class_1439;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2846;
import net.minecraft.class_3965;
import net.minecraft.class_1495;
import net.minecraft.class_1496;
import ixveren.java.hunger.HardcoreSheep;
import java.util.ArrayDeque;
import java.util.Arrays;
import net.minecraft.class_5819;
import net.minecraft.class_1767;
import org.btwr.animageddon.data.ModDataAttachments;
import org.btwr.animageddon.data.attachments.ChickenEggAttachedData;
import org.btwr.animageddon.data.attachments.CowMilkAttachedData;
import ixveren.java.hunger.BreedingHarness;
import ixveren.java.hunger.WolfHunger;
import net.minecraft.class_1472;
import ixveren.java.sparse.SparseGrass;
import net.minecraft.class_1428;
import net.minecraft.class_1452;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_7923;
import net.minecraft.class_8153;
import ixveren.java.villager.BtwVillagerLogic;
import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1430;
import net.minecraft.class_1493;
import net.minecraft.class_1498;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The animal jobs (A1-A13), each run from a player's action or the server's ticks in the stand-in game. */
class AnimalJobsTest {
    private class_3222 player;

    @BeforeEach
    void scene() {
        player = Scene.reset();
    }

    private static <T extends class_1297> T spawn(class_1299<T> type, double x, double z) {
        return Scene.spawn(type, x, 64.0, z);
    }

    private static int panic(class_1297 animal) {
        return ((PanicAnimal) animal).bts$getPanicTicks();
    }

    @Test
    void A1_hittingACowPanicsTheUntamedAnimalsAroundItWhoRunOff() {
        class_1430 cow = spawn(class_1299.field_6085, 0.5, 3.5);
        class_1430 neighbour = spawn(class_1299.field_6085, 6.5, 3.5);
        class_1430 distant = spawn(class_1299.field_6085, 20.5, 3.5);
        class_1498 tamedHorse = spawn(class_1299.field_6139, 2.5, 5.5);
        tamedHorse.tame = true;
        class_1493 wolf = spawn(class_1299.field_6055, 3.5, 3.5);

        player.field_13987.attackEntity(cow);

        assertEquals(AnimalPanic.PANIC_TICKS, panic(cow));
        assertEquals(AnimalPanic.PANIC_TICKS, panic(neighbour));
        assertEquals(0, panic(distant));
        assertEquals(0, panic(tamedHorse));
        assertEquals(0, panic(wolf));
        double x = neighbour.method_23317(), z = neighbour.method_23321();
        Scene.tick(20);
        assertEquals(AnimalPanic.PANIC_TICKS - 20, panic(neighbour));
        assertTrue(Math.abs(neighbour.method_23317() - x) + Math.abs(neighbour.method_23321() - z) > 1.0, "the panicking cow runs off");
        Scene.tick(AnimalPanic.PANIC_TICKS);
        assertEquals(0, panic(cow));
    }

    @Test
    void A1_aPanickingCowKicksThePlayerStandingBehindIt() {
        class_1430 cow = spawn(class_1299.field_6085, 0.5, 3.5);  // facing south, so behind it is north
        player.method_5808(0.5, 64.0, 2.5, 0.0F, 0.0F);
        player.field_13987.attackEntity(cow);
        Scene.tick(1);
        assertEquals(13.0F, player.method_6032());
        assertTrue(player.method_18798().field_1350 < 0.0 && player.method_18798().field_1351 > 0.0, "launched away from the cow");
    }

    /** A player hits a fresh cow (facing south, at z 3.5) from where it stands, and is or isn't kicked on the next tick. */
    private boolean kickedFrom(double x, double y, double z) {
        player.method_6033(20.0F);
        player.field_6008 = 0;
        player.method_5808(x, y, z, 0.0F, 0.0F);
        class_1430 cow = spawn(class_1299.field_6085, 0.5, 3.5);
        player.field_13987.attackEntity(cow);
        Scene.tick(1);
        cow.method_31472();
        return player.method_6032() < 20.0F;
    }

    @Test
    void A1_theKickReachesTwoBlocksBehindOnTheSameGround() {
        assertTrue(kickedFrom(0.5, 64.0, 1.5));
        assertFalse(kickedFrom(0.5, 64.0, 0.5), "three blocks behind");
        assertFalse(kickedFrom(1.5, 64.0, 2.5), "beside the kick zone");
        assertFalse(kickedFrom(0.5, 65.0, 2.5), "a block up");
        assertFalse(kickedFrom(0.5, 64.0, 4.5), "in front");
        class_1430 otherCow = spawn(class_1299.field_6085, 0.5, 2.5);
        kickedFrom(0.5, 64.0, 0.5);
        assertEquals(otherCow.method_6063(), otherCow.method_6032(), "kickers never kick kickers");
    }

    @Test
    void A1_aBarnRaiserWearerPanicsOnlyTheAnimalHit() {
        player.method_5673(class_1304.field_6174, Scene.trimmed(class_1802.field_8523, "raiser"));
        class_1430 cow = spawn(class_1299.field_6085, 0.5, 3.5);
        class_1430 neighbour = spawn(class_1299.field_6085, 3.5, 3.5);
        player.field_13987.attackEntity(cow);
        assertEquals(AnimalPanic.PANIC_TICKS, panic(cow));
        assertEquals(0, panic(neighbour));
    }

    /** The items lying in the world. */
    private static List<class_1792> drops() {
        return Scene.world.entities.stream().filter(e -> e instanceof class_1542 && !e.method_31481()).map(e -> ((class_1542) e).method_6983().method_7909()).toList();
    }

    private static long xpOrbs() {
        return Scene.world.entities.stream().filter(e -> e instanceof class_1303).count();
    }

    /** The player, strong enough to kill with one blow, kills the animal; the loot is rolled from a seed that gives leather. */
    private void killByPlayer(class_1297 animal) {
        player.method_5996(class_5134.field_23721).method_6192(50.0);
        Scene.world.method_8409().method_43052(3L);
        player.field_13987.attackEntity(animal);
    }

    @Test
    void A12_aCowKilledByThePlayerDropsNoLeatherAndGivesXp() {
        killByPlayer(spawn(class_1299.field_6085, 0.5, 3.5));
        assertTrue(drops().contains(class_1802.field_8046));
        assertFalse(drops().contains(class_1802.field_8745));
        assertEquals(1, xpOrbs());
    }

    @Test
    void A12_aMooshroomStillDropsLeather() {
        killByPlayer(spawn(class_1299.field_6143, 0.5, 3.5));
        assertTrue(drops().contains(class_1802.field_8745));
    }

    @Test
    void A12_aBurningAnimalDropsBurnedMeatInsteadOfItsMeat() {
        class_1430 cow = spawn(class_1299.field_6085, 0.5, 3.5);
        cow.method_5639(5.0F);
        killByPlayer(cow);
        assertTrue(drops().contains(BtwVillagerLogic.modItem("animageddon", "burned_meat")));
        assertFalse(drops().contains(class_1802.field_8046));
    }

    @Test
    void A12_onlyAPlayerOrABwtSawKillGivesXp() {
        class_1430 sawn = spawn(class_1299.field_6085, 0.5, 3.5);
        class_1282 saw = new class_1282(class_8109.TYPES.method_40264(class_5321.method_29179(class_8109.REGISTRY, class_2960.method_60655("bwt", "saw"))).orElseThrow());
        sawn.method_5643(saw, 4.0F);  // the saw cuts again and again
        Scene.tick(20);
        sawn.method_5643(saw, 40.0F);
        assertTrue(sawn.method_29504());
        assertEquals(1, xpOrbs());

        class_1493 wolf = spawn(class_1299.field_6055, 2.5, 2.5);
        wolf.method_6173(true, false);
        wolf.method_6174(player.method_5667());
        class_1430 bitten = spawn(class_1299.field_6085, 2.5, 3.5);
        bitten.method_5643(Scene.world.method_48963().method_48812(wolf), 40.0F);
        assertTrue(bitten.method_29504());
        assertEquals(1, xpOrbs(), "a tamed wolf's kill gives none");
    }

    @Test
    void A12_aPossessedWolfDropsNoDung() {
        class_1493 wolf = spawn(class_1299.field_6055, 0.5, 3.5);
        class_1493 possessed = spawn(class_1299.field_6055, 20.5, 3.5);  // out of its possession's reach
        ixveren.java.possession.Possession.possess(possessed);
        hungerRunsOut(wolf);
        hungerRunsOut(possessed);
        useOn(wolf, class_1802.field_8046);
        useOn(possessed, class_1802.field_8046);
        assertTrue(wolf.bwt$isFed() && possessed.bwt$isFed());
        player.method_5814(0.5, 64.0, 12.5);  // out of the dung's pickup reach
        Scene.tick(1200);
        assertEquals(List.of(BtwVillagerLogic.modItem("bwt", "dung")), drops(), "bwt's fed wolf digests its meat; the possessed one drops nothing");
    }

    /** Lets the animal's hunger countdown run out on the next tick. */
    private static void hungerRunsOut(class_1297 animal) {
        animal.setAttached(ModAttachments.HUNGER_COUNTDOWN, 1);
        Scene.tick(1);
    }

    @Test
    void A2_hungerFallsALevelEachTimeTheDayLongCountdownRunsOut() {
        class_1430 cow = spawn(class_1299.field_6085, 0.5, 3.5);
        int countdown = AnimalHunger.hungerCountdown(cow);
        assertTrue(countdown <= AnimalHunger.FULL_HUNGER_COUNT && countdown > AnimalHunger.FULL_HUNGER_COUNT - 400);
        Scene.tick(100);
        assertEquals(countdown - 200, AnimalHunger.hungerCountdown(cow), "a fed cow filling its udder drains a tick more each tick");
        assertEquals(0.2, cow.method_45325(class_5134.field_23719), 1e-9);

        hungerRunsOut(cow);
        assertEquals(AnimalHunger.LEVEL_FAMISHED, AnimalHunger.hungerLevel(cow));
        assertEquals(AnimalHunger.FULL_HUNGER_COUNT, AnimalHunger.hungerCountdown(cow));
        assertEquals(0.15, cow.method_45325(class_5134.field_23719), 1e-9);
        hungerRunsOut(cow);
        assertEquals(AnimalHunger.LEVEL_STARVING, AnimalHunger.hungerLevel(cow));
        assertEquals(0.1, cow.method_45325(class_5134.field_23719), 1e-9);
        assertEquals(15.0F, cow.method_6032());
        hungerRunsOut(cow);
        assertEquals(10.0F, cow.method_6032(), "a starving animal takes damage each time the countdown runs out");
    }

    @Test
    void A2_onlyFedAdultsFallInLoveOrFollowFood() {
        class_1430 hungry = spawn(class_1299.field_6085, 3.5, 3.5);
        hungerRunsOut(hungry);
        player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8861, 4));
        class_1430 fed = spawn(class_1299.field_6085, -2.5, 3.5);
        class_1430 calf = spawn(class_1299.field_6085, 0.5, 6.5);
        calf.method_7217(true);
        for (class_1430 cow : List.of(hungry, fed, calf)) player.field_13987.interactEntity(cow, class_1268.field_5808);
        assertFalse(hungry.method_6479());
        assertFalse(calf.method_6479());
        assertTrue(fed.method_6479());
        assertEquals(3, player.method_6047().method_7947());

        fed.method_6477();
        Scene.tick(20);
        assertTrue(fed.method_5858(player) < 2.5 * 2.5, "the fed cow follows the wheat");
        assertEquals(3.5, hungry.method_23321(), 1e-9);
        assertEquals(6.5, calf.method_23321(), 1e-9);
    }

    @Test
    void A2_hungryHorsesDontRegenerate() {
        class_1498 horse = spawn(class_1299.field_6139, 0.5, 3.5);
        horse.method_6033(10.0F);
        horse.method_59922().method_43052(1L);  // vanilla's 1-in-900 idle heal would come on the 60th tick
        hungerRunsOut(horse);
        Scene.tick(300);
        assertEquals(10.0F, horse.method_6032());
    }

    @Test
    void A2_onLoadCowsGetAtLeast15HpAndWolves20() {
        class_1430 cow = spawn(class_1299.field_6085, 0.5, 3.5);
        class_1493 wolf = spawn(class_1299.field_6055, 2.5, 3.5);
        assertEquals(15.0F, cow.method_6063());
        assertEquals(15.0F, cow.method_6032());
        assertEquals(20.0F, wolf.method_6063());
        assertEquals(20.0F, wolf.method_6032());
    }

    private static class_2248 block(int x, int y, int z) {
        return Scene.world.method_8320(new class_2338(x, y, z)).method_26204();
    }

    private static void place(class_2248 block, int x, int y, int z) {
        Scene.world.method_8501(new class_2338(x, y, z), block.method_9564());
    }

    @Test
    void A3_aStarvingCowGrazesGrassToSparseThenToDirt() {
        place(class_2246.field_10219, 0, 63, 3);
        class_1430 cow = spawn(class_1299.field_6085, 0.5, 3.5);
        hungerRunsOut(cow);
        hungerRunsOut(cow);
        int countdown = AnimalHunger.hungerCountdown(cow);
        Scene.tick(45);
        assertEquals(SparseGrass.SPARSE_GRASS, block(0, 63, 3));
        assertTrue(AnimalHunger.hungerCountdown(cow) > countdown, "grazing feeds it");
        Scene.tick(80);
        assertEquals(class_2246.field_10566, block(0, 63, 3));
    }

    @Test
    void A3_aPigLeavesLooseDirt() {
        place(class_2246.field_10219, 0, 63, 3);
        class_1452 pig = spawn(class_1299.field_6093, 0.5, 3.5);
        hungerRunsOut(pig);
        Scene.tick(85);
        assertEquals(SparseGrass.SPARSE_LOOSE_GRASS, block(0, 63, 3));
        Scene.tick(120);
        assertEquals(class_7923.field_41175.method_10223(class_2960.method_60655("tough_environment", "dirt_loose")), block(0, 63, 3));
    }

    @Test
    void A3_aHungryCowWalksUpToTenBlocksToPasture() {
        place(class_2246.field_10219, 8, 63, 0);
        place(class_2246.field_10219, -11, 63, 0);
        class_1430 cow = spawn(class_1299.field_6085, 0.5, 0.5);
        hungerRunsOut(cow);
        Scene.tick(130);
        assertEquals(8, cow.method_24515().method_10263());
        assertEquals(SparseGrass.SPARSE_GRASS, block(8, 63, 0));
        assertEquals(class_2246.field_10219, block(-11, 63, 0));
    }

    @Test
    void A3_aCowEatingMyceliumBecomesAMooshroom() {
        place(class_2246.field_10402, 0, 63, 3);
        class_1430 cow = spawn(class_1299.field_6085, 0.5, 3.5);
        hungerRunsOut(cow);
        Scene.tick(45);
        assertTrue(cow.method_31481());
        assertEquals(1, Scene.world.method_8390(class_1438.class, cow.method_5829().method_1014(1.0), e -> true).size());
    }

    @Test
    void A3_aSnifferEatsWeedsAndDropsDung() {
        Scene.world.method_8501(new class_2338(0, 63, 3), class_2246.field_10362.method_9564().method_11657(Weeds.WEEDS, 2));
        class_8153 sniffer = spawn(class_1299.field_42622, 0.5, 3.5);
        sniffer.setAttached(ModAttachments.SNIFFER_WEEDS_EATEN, 5);  // its sixth bite
        hungerRunsOut(sniffer);
        Scene.tick(45);
        assertEquals(0, Scene.world.method_8320(new class_2338(0, 63, 3)).method_11654(Weeds.WEEDS));
        assertEquals(class_2246.field_10362, block(0, 63, 3));
        assertEquals(List.of(BtwVillagerLogic.modItem("bwt", "dung")), drops());
    }

    /** An item dropped on the ground at the entity's feet. */
    private static class_1542 dropAt(class_1297 entity, class_1792 item) {
        place(class_2246.field_10566, entity.method_24515().method_10263(), 63, entity.method_24515().method_10260());
        class_1542 drop = new class_1542(Scene.world, entity.method_23317(), entity.method_23318(), entity.method_23321(), new class_1799(item));
        drop.method_6988();
        Scene.world.method_8649(drop);
        return drop;
    }

    @Test
    void A4_anAnimalEatsDroppedFoodNearbyAndABreedingItemSetsLove() {
        class_1430 cow = spawn(class_1299.field_6085, 0.5, 3.5);
        int countdown = AnimalHunger.hungerCountdown(cow);
        class_1542 wheat = dropAt(cow, class_1802.field_8861);
        Scene.tick(35);
        assertTrue(wheat.method_31481());
        assertTrue(AnimalHunger.hungerCountdown(cow) > countdown + 12000);
        assertTrue(cow.method_6479());
    }

    @Test
    void A4_chickensEatSeedsAndPigsAnyFood() {
        class_1428 chicken = spawn(class_1299.field_6132, 0.5, 3.5);
        class_1452 pig = spawn(class_1299.field_6093, 8.5, 3.5);
        class_1430 cow = spawn(class_1299.field_6085, 16.5, 3.5);
        class_1542 wheatByChicken = dropAt(chicken, class_1802.field_8861);
        class_1542 seeds = dropAt(chicken, class_1802.field_8317);
        class_1542 steakByPig = dropAt(pig, class_1802.field_8176);
        class_1542 steakByCow = dropAt(cow, class_1802.field_8176);
        Scene.tick(60);
        assertFalse(wheatByChicken.method_31481());
        assertTrue(seeds.method_31481());
        assertTrue(steakByPig.method_31481());
        assertFalse(steakByCow.method_31481());
    }

    private void useOn(class_1297 entity, class_1792 item) {
        player.method_6122(class_1268.field_5808, new class_1799(item));
        player.field_13987.interactEntity(entity, class_1268.field_5808);
    }

    @Test
    void A5_meatOnAWolfFeedsAndHealsItAndSetsBwtsFedFlag() {
        class_1493 wolf = spawn(class_1299.field_6055, 0.5, 3.5);
        hungerRunsOut(wolf);
        wolf.method_6033(10.0F);
        useOn(wolf, class_1802.field_8046);
        assertEquals(AnimalHunger.LEVEL_FED, AnimalHunger.hungerLevel(wolf));
        assertEquals(13.0F, wolf.method_6032());
        assertTrue(wolf.bwt$isFed());
        assertTrue(player.method_6047().method_7960());
    }

    @Test
    void A5_aWolfChopMakesAnUntamedManhunterThatMysteryMeatCalms() {
        class_1493 wolf = spawn(class_1299.field_6055, 0.5, 3.5);
        wolf.method_6173(true, true);
        wolf.method_6174(player.method_5667());
        useOn(wolf, BtwVillagerLogic.modItem("bwt", "wolf_chop"));
        assertTrue(WolfHunger.isManhunter(wolf));
        assertFalse(wolf.method_6181());
        useOn(wolf, BtwVillagerLogic.modItem("better-than-ocelots", "mystery_meat"));
        assertFalse(WolfHunger.isManhunter(wolf));
    }

    @Test
    void A5_aManhunterHuntsThePlayerDownAndTheKillFeedsTheWolvesNearby() {
        class_1493 manhunter = spawn(class_1299.field_6055, 0.5, 6.5);
        useOn(manhunter, BtwVillagerLogic.modItem("bwt", "wolf_chop"));
        class_1493 pack = spawn(class_1299.field_6055, 8.5, 8.5);
        hungerRunsOut(pack);
        Scene.tick(200);
        assertTrue(player.method_29504());
        assertEquals(AnimalHunger.LEVEL_FED, AnimalHunger.hungerLevel(pack));
        assertFalse(WolfHunger.isManhunter(manhunter));
    }

    @Test
    void A5_aHungryWolfHuntsLivestockItSeesAndOnlyAStarvingOneBigGame() {
        class_1493 famished = spawn(class_1299.field_6055, 0.5, 3.5);
        hungerRunsOut(famished);
        class_1493 starving = spawn(class_1299.field_6055, 40.5, 3.5);
        hungerRunsOut(starving);
        hungerRunsOut(starving);
        class_1493 fed = spawn(class_1299.field_6055, 80.5, 3.5);
        class_1430 cow = spawn(class_1299.field_6085, 2.5, 3.5);
        class_1430 bigGame = spawn(class_1299.field_6085, 42.5, 3.5);
        class_1472 sheep = spawn(class_1299.field_6115, 82.5, 3.5);
        Scene.tick(40);
        assertEquals(null, famished.method_5968());
        assertEquals(bigGame, starving.method_5968());
        assertEquals(null, fed.method_5968());
        Scene.fill(-2, 64, 6, 3, 65, 6, class_2246.field_10340.method_9564());
        spawn(class_1299.field_6115, 0.5, 8.5);
        Scene.tick(40);
        assertEquals(null, famished.method_5968(), "a wall hides the sheep behind it");
        class_1472 lamb = spawn(class_1299.field_6115, 2.5, 5.5);
        Scene.tick(40);
        assertEquals(lamb, famished.method_5968());
    }

    @Test
    void A6_theBreedingHarnessGoesOnAndOffAndHoldsTheAnimalFromRunningAndGrazing() {
        place(class_2246.field_10219, 0, 63, 3);
        class_1430 cow = spawn(class_1299.field_6085, 0.5, 3.5);
        useOn(cow, BtwVillagerLogic.modItem("bwt", "breeding_harness"));
        assertTrue(BreedingHarness.isWearing(cow));
        assertTrue(player.method_6047().method_7960(), "the harness is used up");
        hungerRunsOut(cow);

        player.field_13987.attackEntity(cow);
        Scene.tick(60);
        assertEquals(0.5, cow.method_23317(), 1e-9);
        assertEquals(3.5, cow.method_23321(), 1e-9);
        assertEquals(class_2246.field_10219, block(0, 63, 3));

        player.field_13987.interactEntity(cow, class_1268.field_5808);
        assertFalse(BreedingHarness.isWearing(cow));
        assertTrue(player.method_6047().method_31574(BtwVillagerLogic.modItem("bwt", "breeding_harness")), "taken off into the empty hand's inventory");
    }

    /** The cow's animageddon milk data, as animageddon attaches it, a few ticks from a full udder. */
    /** The milk data animageddon keeps on the cow from its first tick, the cow milked nearly a day ago. */
    private static CowMilkAttachedData milkData(class_1430 cow) {
        Scene.tick(1);
        CowMilkAttachedData data = cow.getAttached(ModDataAttachments.MILK_DATA);
        data.ticks = 23990;
        return data;
    }

    @Test
    void A7_aFedCowRefillsItsMilkAndAShearedFedSheepRegrowsItsNaturalWool() {
        class_1430 cow = spawn(class_1299.field_6085, 0.5, 3.5);
        CowMilkAttachedData milk = milkData(cow);
        class_1472 sheep = spawn(class_1299.field_6115, 4.5, 3.5);
        class_1767 natural = sheep.method_6633();
        sheep.method_6635(true);
        sheep.method_6631(natural == class_1767.field_7963 ? class_1767.field_7952 : class_1767.field_7963);  // dyed
        Scene.tick(100);
        assertTrue(milk.gotMilk);
        assertTrue(cow.getAttachedOrElse(ModAttachments.COW_HAS_MILK, false));
        assertEquals(100, sheep.getAttachedOrElse(ModAttachments.SHEEP_WOOL_COUNT, 0));
        sheep.setAttached(ModAttachments.SHEEP_WOOL_COUNT, 23999);
        Scene.tick(1);
        assertFalse(sheep.method_6629());
        assertEquals(natural, sheep.method_6633());
    }

    @Test
    void A7_aHarnessedAnimalMakesNeitherMilkNorWool() {
        class_1430 cow = spawn(class_1299.field_6085, 0.5, 3.5);
        CowMilkAttachedData milk = milkData(cow);
        class_1472 sheep = spawn(class_1299.field_6115, 4.5, 3.5);
        sheep.method_6635(true);
        useOn(cow, BtwVillagerLogic.modItem("bwt", "breeding_harness"));
        useOn(sheep, BtwVillagerLogic.modItem("bwt", "breeding_harness"));
        Scene.tick(100);
        assertFalse(milk.gotMilk, "animageddon's own day-long refill is cancelled: only a fed, free cow makes milk");
        assertEquals(23990, milk.ticks);
        assertEquals(0, sheep.getAttachedOrElse(ModAttachments.SHEEP_WOOL_COUNT, 0));
    }

    @Test
    void A7_famishedAnimalsLoseTheirMilkWoolAndEggs() {
        class_1430 cow = spawn(class_1299.field_6085, 0.5, 3.5);
        CowMilkAttachedData milk = milkData(cow);
        Scene.tick(20);
        class_1472 sheep = spawn(class_1299.field_6115, 4.5, 3.5);
        class_1428 chicken = spawn(class_1299.field_6132, 8.5, 3.5);
        Scene.tick(5);
        ChickenEggAttachedData egg = chicken.getAttached(ModDataAttachments.CHICKEN_EGG_DATA);
        assertEquals(5, egg.ticks);
        hungerRunsOut(cow);
        hungerRunsOut(sheep);
        hungerRunsOut(chicken);
        assertFalse(milk.gotMilk);
        assertFalse(cow.getAttachedOrElse(ModAttachments.COW_HAS_MILK, true));
        assertTrue(sheep.method_6629());
        assertEquals(0, egg.ticks);
    }

    @Test
    void A8_aNewSheepGetsANaturalColourAndALambTheBlendOfItsParents() {
        Scene.world.method_8409().method_43052(384L);  // after the sheep seeds its own random, the world's next roll of 100 is 0
        class_1472 sheep = spawn(class_1299.field_6115, 0.5, 3.5);
        assertEquals(class_1767.field_7963, sheep.method_6633());
        assertEquals(class_1767.field_7963, HardcoreSheep.naturalColor(sheep));

        class_1472 mother = spawn(class_1299.field_6115, 4.5, 3.5);
        class_1472 father = spawn(class_1299.field_6115, 5.5, 3.5);
        for (class_1472 parent : List.of(mother, father)) {
            HardcoreSheep.setNaturalColor(parent, class_1767.field_7944);  // both born gray
            useOn(parent, class_1802.field_8861);
        }
        Scene.tick(80);
        List<class_1472> lambs = Scene.world.method_8390(class_1472.class, mother.method_5829().method_1014(3.0), class_1472::method_6109);
        assertEquals(1, lambs.size());
        class_1767 colour = lambs.get(0).method_6633();
        assertTrue(List.of(class_1767.field_7944, class_1767.field_7963, class_1767.field_7954, class_1767.field_7951, class_1767.field_7961).contains(colour));
        assertEquals(colour, HardcoreSheep.naturalColor(lambs.get(0)));
    }

    /** A random that gives the listed numbers in turn (a boolean is a number other than 0). */
    private static class_5819 rolls(int... values) {
        ArrayDeque<Integer> queue = new ArrayDeque<>(Arrays.stream(values).boxed().toList());
        return new class_5819() {
            public int method_43054() { return queue.pop(); }
            public int method_43048(int bound) { int v = queue.pop(); assertTrue(v < bound); return v; }
            public long method_43055() { return queue.pop(); }
            public boolean method_43056() { return queue.pop() != 0; }
            public float method_43057() { return queue.pop(); }
            public double method_43058() { return queue.pop(); }
            public void method_43052(long seed) { }
        };
    }

    @Test
    void A8_spawnColourOdds() {
        assertEquals(class_1767.field_7963, HardcoreSheep.rollSpawnColor(rolls(4)));
        assertEquals(class_1767.field_7944, HardcoreSheep.rollSpawnColor(rolls(5)));
        assertEquals(class_1767.field_7944, HardcoreSheep.rollSpawnColor(rolls(9)));
        assertEquals(class_1767.field_7967, HardcoreSheep.rollSpawnColor(rolls(14)));
        assertEquals(class_1767.field_7954, HardcoreSheep.rollSpawnColor(rolls(15, 0)));
        assertEquals(class_1767.field_7951, HardcoreSheep.rollSpawnColor(rolls(50, 1)));
        assertEquals(class_1767.field_7961, HardcoreSheep.rollSpawnColor(rolls(99, 2)));
        assertEquals(class_1767.field_7952, HardcoreSheep.rollSpawnColor(rolls(15, 3)));
    }

    @Test
    void A8_blendTableInEitherOrder() {
        class_1767 black = class_1767.field_7963, white = class_1767.field_7952, gray = class_1767.field_7944, lightGray = class_1767.field_7967;
        assertEquals(gray, HardcoreSheep.blend(black, white, rolls(1)));
        assertEquals(lightGray, HardcoreSheep.blend(white, black, rolls(0)));
        assertEquals(gray, HardcoreSheep.blend(lightGray, black, rolls()));
        assertEquals(lightGray, HardcoreSheep.blend(white, gray, rolls()));
        assertEquals(class_1767.field_7966, HardcoreSheep.blend(class_1767.field_7951, black, rolls()));
        assertEquals(class_1767.field_7958, HardcoreSheep.blend(class_1767.field_7954, class_1767.field_7966, rolls()));
        assertEquals(class_1767.field_7946, HardcoreSheep.blend(class_1767.field_7964, class_1767.field_7947, rolls()));
        assertEquals(white, HardcoreSheep.blend(white, class_1767.field_7954, rolls(1)), "no entry: one parent");
    }

    @Test
    void A9_rottenFleshMakesAWolfTheBeastThatHuntsPlayersAndDropsItsLiver() {
        class_1493 wolf = spawn(class_1299.field_6055, 0.5, 6.5);
        wolf.method_6173(true, true);
        wolf.method_6174(player.method_5667());
        useOn(wolf, class_1802.field_8511);
        assertTrue(TheBeast.isBeast(wolf));
        assertFalse(wolf.method_6181());
        assertEquals(40.0F, wolf.method_6063());
        assertEquals(40.0F, wolf.method_6032());
        Scene.tick(2);
        assertEquals(player, wolf.method_5968());
        killByPlayer(wolf);
        assertTrue(drops().contains(BtwVillagerLogic.modItem("btwr", "beast_liver_raw")));
    }

    @Test
    void A9_aWolfReachingRottenFleshOnTheGroundBecomesTheBeast() {
        class_1493 wolf = spawn(class_1299.field_6055, 0.5, 3.5);
        place(class_2246.field_10566, 6, 63, 3);
        class_1542 flesh = new class_1542(Scene.world, 6.5, 64.0, 3.5, new class_1799(class_1802.field_8511));
        Scene.world.method_8649(flesh);
        Scene.tick(80);
        assertTrue(TheBeast.isBeast(wolf));
        assertTrue(flesh.method_31481());
    }

    @Test
    void A10_carrotCakeHealsAndBreedsTamedHorsesAndTemptsThem() {
        class_1792 cake = BtwVillagerLogic.modItem("better-than-ocelots", "carrot_cake");
        class_1498 mare = spawn(class_1299.field_6139, 3.5, 3.5);
        class_1495 donkey = spawn(class_1299.field_6067, 5.5, 3.5);
        for (class_1496 parent : List.of(mare, donkey)) {
            parent.tame = true;
            parent.method_6033(5.0F);
            useOn(parent, cake);
            assertEquals(parent.method_6063(), parent.method_6032());
            assertTrue(parent.method_6479());
        }
        Scene.tick(80);
        assertEquals(1, Scene.world.method_8390(net.minecraft.class_1500.class, mare.method_5829().method_1014(4.0), e -> true).size(), "a mule foal");

        class_1498 wild = spawn(class_1299.field_6139, 0.5, 9.5);
        useOn(wild, cake);
        assertEquals(10, wild.method_6729(), "an untamed horse gains temper");
        player.method_6122(class_1268.field_5808, new class_1799(cake));
        Scene.tick(40);
        assertTrue(wild.method_5858(player) < 9.0, "and follows the cake");
    }

    @Test
    void A10_goldenFoodsHealAndSpeedFoalGrowthButNoLongerTame() {
        class_1498 horse = spawn(class_1299.field_6139, 0.5, 3.5);
        horse.method_6033(10.0F);
        useOn(horse, class_1802.field_8071);
        assertEquals(14.0F, horse.method_6032());
        assertEquals(0, horse.method_6729());
        assertFalse(horse.method_6727());
        class_1498 foal = spawn(class_1299.field_6139, 4.5, 3.5);
        foal.method_7217(true);
        useOn(foal, class_1802.field_8463);
        assertEquals(-24000 + 240 * 20, foal.method_5618());
        assertTrue(player.method_6047().method_7960());
        class_1498 healthy = spawn(class_1299.field_6139, 8.5, 3.5);
        useOn(healthy, class_1802.field_8071);
        assertEquals(1, player.method_6047().method_7947(), "refused by a healthy grown horse");
    }

    /** Two wolves fed to love by the player, and the puppies born within four seconds. */
    private List<class_1493> puppiesOf(class_1493 a, class_1493 b, class_1792 food) {
        useOn(a, food);
        useOn(b, food);
        Scene.tick(80);
        return Scene.world.method_8390(class_1493.class, a.method_5829().method_1014(4.0), class_1493::method_6109);
    }

    @Test
    void A11_twoWolvesInLoveMateTamedOrNotAndThePuppyIsUntamed() {
        class_1493 tamedA = spawn(class_1299.field_6055, 0.5, 3.5), tamedB = spawn(class_1299.field_6055, 1.5, 3.5);
        for (class_1493 wolf : List.of(tamedA, tamedB)) {
            wolf.method_6173(true, true);
            wolf.method_6174(player.method_5667());
        }
        List<class_1493> puppies = puppiesOf(tamedA, tamedB, class_1802.field_8046);
        assertEquals(1, puppies.size());
        assertFalse(puppies.get(0).method_6181());
        class_1493 wildA = spawn(class_1299.field_6055, 20.5, 3.5), wildB = spawn(class_1299.field_6055, 21.5, 3.5);
        assertEquals(1, puppiesOf(wildA, wildB, BtwVillagerLogic.modItem("better-than-ocelots", "mystery_meat")).size(), "wild wolves, and mystery meat");
    }

    @Test
    void A11_sittingWolvesAndTheBeastNeverMate() {
        class_1493 sitting = spawn(class_1299.field_6055, 0.5, 3.5), mate = spawn(class_1299.field_6055, 1.5, 3.5);
        sitting.method_6179(true);
        assertEquals(0, puppiesOf(sitting, mate, class_1802.field_8046).size());
        class_1493 beast = spawn(class_1299.field_6055, 20.5, 3.5), wolf = spawn(class_1299.field_6055, 21.5, 3.5);
        useOn(beast, class_1802.field_8511);
        beast.method_6480(null);  // a Beast takes no food from a hand, so it is put in love
        useOn(wolf, class_1802.field_8046);
        Scene.tick(80);
        assertEquals(List.of(), Scene.world.method_8390(class_1493.class, beast.method_5829().method_1014(4.0), class_1493::method_6109));
    }

    /** The player right-clicks the top of the block at the position with the item in the main hand. */
    private void useOnBlock(class_1792 item, int x, int y, int z) {
        class_2338 pos = new class_2338(x, y, z);
        player.method_6122(class_1268.field_5808, new class_1799(item));
        player.interactionManager.method_14262(player, Scene.world, player.method_6047(), class_1268.field_5808, new class_3965(class_243.method_24953(pos), class_2350.field_11036, pos, false));
    }

    @Test
    void A1_breakingOrPlacingABlockPanicsTheAnimalsAround() {
        class_1430 cow = spawn(class_1299.field_6085, 4.5, 4.5);
        place(class_2246.field_10479, 0, 64, 3);  // short grass: a silent plant
        player.interactionManager.method_14263(new class_2338(0, 64, 3), class_2846.class_2847.field_12968, class_2350.field_11036, 320, 0);
        assertEquals(0, panic(cow));
        place(class_2246.field_10566, 0, 63, 3);
        player.interactionManager.method_14263(new class_2338(0, 63, 3), class_2846.class_2847.field_12968, class_2350.field_11036, 320, 0);
        assertEquals(AnimalPanic.PANIC_TICKS, panic(cow));
        class_1430 other = spawn(class_1299.field_6085, -4.5, 4.5);
        useOnBlock(class_7923.field_41178.method_10223(class_2960.method_60656("dirt")), 0, 63, 3);
        assertEquals(AnimalPanic.PANIC_TICKS, panic(other));
    }

    @Test
    void A13_aCarvedPumpkinOnIronBlocksMakesNoGolem() {
        place(class_2246.field_10085, 0, 64, 3);
        place(class_2246.field_10085, 0, 65, 3);
        place(class_2246.field_10085, -1, 65, 3);
        place(class_2246.field_10085, 1, 65, 3);
        useOnBlock(class_1802.CARVED_PUMPKIN, 0, 65, 3);
        assertEquals(class_2246.field_10147, block(0, 66, 3));
        assertEquals(class_2246.field_10085, block(0, 65, 3));
        assertEquals(List.of(), Scene.world.method_8390(class_1439.class, player.method_5829().method_1014(8.0), e -> true));

        useOnBlock(BatteryContent.CHARGED_BATTERY, 0, 64, 3);
        assertEquals(1, Scene.world.method_8390(class_1439.class, player.method_5829().method_1014(8.0), e -> true).size(), "a charged battery summons it");
        assertEquals(class_2246.field_10124, block(0, 66, 3));
        assertTrue(player.method_6047().method_7960());
    }

    @Test
    void A13_lightningNearAPlacedBatteryChargesIt() {
        place(class_2246.field_10340, 3, 63, 3);
        useOnBlock(BatteryContent.BATTERY, 3, 63, 3);
        assertEquals(BatteryContent.BATTERY_BLOCK, block(3, 64, 3));
        Scene.spawn(class_1299.field_6112, 4.5, 64.0, 4.5);  // a bolt, as a thunderstorm strikes
        Scene.tick(1);
        assertEquals(class_2246.field_10124, block(3, 64, 3));
        assertTrue(drops().contains(BatteryContent.CHARGED_BATTERY));
    }

    /** Animals as the server's spawn packets and synced attachments put them in the client world. */
    private static <T extends class_1297> T clientSide(class_1299<T> type, double x, double z) {
        T entity = type.method_5883(class_310.method_1551().field_1687);
        entity.method_5808(x, 64.0, z, 0.0F, 0.0F);
        return entity;
    }

    /** One client frame with the entities in the client world: what the framebuffer keeps of it. */
    private static List<class_276.Draw> frameWith(class_1297... entities) {
        class_310 client = class_310.method_1551();
        client.field_1687.entities.addAll(List.of(entities));
        try {
            client.render(true);
            return new ArrayList<>(client.framebuffer.draws);
        } finally {
            client.field_1687.entities.removeAll(List.of(entities));
        }
    }

    private static List<class_276.Draw> drawsOf(List<class_276.Draw> draws, class_2960 texture) {
        return draws.stream().filter(d -> texture.equals(d.texture())).toList();
    }

    @Test
    void A7_theClientDrawsTheUdderOfAMilkedCowAndTheFurOfAHungrySheep() {
        class_1430 milked = clientSide(class_1299.field_6085, 0.5, 3.5);
        milked.setAttached(ModAttachments.COW_HAS_MILK, true);
        class_1430 dry = clientSide(class_1299.field_6085, 3.5, 3.5);
        class_1472 hungry = clientSide(class_1299.field_6115, 6.5, 3.5);
        hungry.setAttached(ModAttachments.HUNGER_LEVEL, AnimalHunger.LEVEL_FAMISHED);
        class_1472 fed = clientSide(class_1299.field_6115, 9.5, 3.5);
        List<class_276.Draw> draws = frameWith(milked, dry, hungry, fed);
        assertEquals(1, drawsOf(draws, HungerTextures.COW_UDDER).size());
        assertEquals(1, drawsOf(draws, HungerTextures.SHEEP_FAMISHED_FUR).size());
        assertEquals(1, drawsOf(draws, HungerTextures.SHEEP_FAMISHED).size(), "and its famished skin");
    }

    @Test
    void A9_theClientDrawsTheBeastOneAndAHalfTimesLargerWithGlowingEyes() {
        class_1493 wolf = clientSide(class_1299.field_6055, 0.5, 3.5);
        class_1493 beast = clientSide(class_1299.field_6055, 3.5, 3.5);
        beast.setAttached(ModAttachments.BEAST, true);
        List<class_276.Draw> draws = frameWith(wolf, beast);
        class_276.Draw wolfBody = drawsOf(draws, class_2960.method_60656("textures/entity/wolf/wolf.png")).get(0);
        class_276.Draw beastBody = drawsOf(draws, class_2960.method_60655("better-than-ocelots", "textures/entity/beast.png")).get(0);
        assertEquals(1.5 * (wolfBody.x2() - wolfBody.x1()), beastBody.x2() - beastBody.x1(), 1.0);
        assertEquals(1, drawsOf(draws, class_2960.method_60655("better-than-ocelots", "textures/entity/beast_eyes.png")).size());
    }

    @Test
    void A1_hookingAnAnimalPanicsIt() {
        class_1430 cow = spawn(class_1299.field_6085, 0.5, 4.5);  // in front of the player, who faces south
        class_1430 neighbour = spawn(class_1299.field_6085, 4.5, 6.5);
        player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8378));
        player.interactionManager.method_14256(player, Scene.world, player.method_6047(), class_1268.field_5808);
        Scene.tick(10);
        assertEquals(cow, player.field_7513.hookedEntity);
        assertTrue(panic(cow) > 0);
        assertTrue(panic(neighbour) > 0);
    }
}
