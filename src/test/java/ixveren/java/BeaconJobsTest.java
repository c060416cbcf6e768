package ixveren.java;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1560;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.class_1642;
import net.minecraft.class_1934;
import net.minecraft.class_1928;
import ixveren.java.vessel.DragonOrbMarking;
import ixveren.java.vessel.VesselOfDragonBlockEntity;
import ixveren.java.vessel.VesselOfDragonRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.class_1303;
import net.minecraft.class_1923;
import net.minecraft.class_238;
import net.minecraft.class_2614;
import net.minecraft.class_2794;
import net.minecraft.class_3195;
import net.minecraft.class_3341;
import net.minecraft.class_3443;
import net.minecraft.class_3449;
import net.minecraft.class_5138;
import net.minecraft.class_5281;
import net.minecraft.class_5819;
import net.minecraft.class_2378;
import net.minecraft.class_2893;
import net.minecraft.class_2975;
import net.minecraft.class_5321;
import net.minecraft.class_6796;
import net.minecraft.class_7924;
import net.fabricmc.loader.impl.launch.GameHost;
import net.minecraft.class_1707;
import net.minecraft.class_1713;
import net.minecraft.class_1937;
import java.util.Optional;
import net.minecraft.class_4208;
import net.minecraft.class_9291;
import net.minecraft.class_9334;
import net.minecraft.class_1430;
import net.minecraft.class_1542;
import net.minecraft.class_243;
import net.minecraft.class_3965;
import net.minecraft.class_1299;
import net.minecraft.class_1528;
import net.minecraft.class_2350;
import net.minecraft.class_2846;
import net.minecraft.class_310;
import net.minecraft.class_746;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Beacon and End jobs (B1-B11), each run from a player's action or the world's ticks in the stand-in game. */
class BeaconJobsTest {
    class_3218 world;
    class_3222 player;

    @BeforeEach
    void scene() {
        player = Scene.reset();
        world = Scene.world;
    }

    void set(class_2338 pos, class_2248 block) {
        world.method_8652(pos, block.method_9564(), 3);
    }

    class_1799 hold(class_1792 item, int count) {
        class_1799 stack = new class_1799(item, count);
        player.method_6122(class_1268.field_5808, stack);
        return stack;
    }

    // The player right-clicks in the air with the main hand.
    class_1269 useInAir() {
        return player.interactionManager.method_14256(player, world, player.method_6047(), class_1268.field_5808);
    }

    // A stone floor 9x9 around the player's feet.
    void floor() {
        for (int x = -4; x <= 4; x++) for (int z = -4; z <= 4; z++) set(new class_2338(x, 63, z), class_2246.field_10340);
    }

    static final class_2338 BEACON = new class_2338(6, 70, 6);

    // A beacon at the position on a pyramid of the given tiers, each layer of one material.
    void beacon(class_2338 at, class_2248... layers) {
        for (int level = 1; level <= layers.length; level++) {
            for (int dx = -level; dx <= level; dx++) for (int dz = -level; dz <= level; dz++) set(at.method_10069(dx, -level, dz), layers[level - 1]);
        }
        set(at, class_2246.field_10327);
    }

    // The player right-clicks the top of the block with the main hand; the text it is shown.
    String use(class_2338 pos) {
        player.messages.clear();
        class_3965 hit = new class_3965(class_243.method_24953(pos), class_2350.field_11036, pos, false);
        player.interactionManager.method_14262(player, world, player.method_6047(), class_1268.field_5808, hit);
        return player.messages.isEmpty() ? null : player.messages.get(player.messages.size() - 1).getString();
    }

    // Runs the server up to and through the beacons' next 80-tick pulse; beacon lookups cached before then (40 ticks) are stale.
    void pulse() {
        Scene.tick(40);
        do Scene.tick(1); while (world.method_8510() % 80 != 0);
    }

    @Test
    void B1_aOneMaterialBeaconUnderOpenSkyShowsItsTierAndGivesItsEffectEvery80Ticks() {
        class_2248 gold = class_2246.field_10205;
        beacon(BEACON, gold, gold);
        assertEquals("Beacon active - Tier 2 - Haste", use(BEACON));
        beacon(BEACON.method_10069(-12, 0, 0), class_2246.field_10171);
        beacon(BEACON.method_10069(0, 0, -12), Scene.block("bwt:dung_block"));
        assertEquals("Beacon active - Tier 1 - Poison & Nausea", use(BEACON.method_10069(0, 0, -12)));
        pulse();
        for (var effect : List.of(class_1294.field_5917, class_1294.field_5925, class_1294.field_5899, class_1294.field_5916)) {
            assertTrue(player.method_6059(effect), effect.toString());
        }
        assertEquals(320, player.method_6112(class_1294.field_5925).method_5584());
    }

    @Test
    void B1_mixedMaterialsOrARoofKeepABeaconDarkAndHigherTiersReachFarther() {
        class_2248 gold = class_2246.field_10205;
        beacon(BEACON, gold);
        set(BEACON.method_10069(1, -1, 1), class_2246.field_10201);
        assertEquals("This beacon isn't active: the block at 7, 69, 7 is minecraft:diamond_block but the rest of the pyramid is minecraft:gold_block"
                + " - beacons need ONE material throughout.", use(BEACON));
        pulse();
        assertFalse(player.method_6059(class_1294.field_5917));

        beacon(BEACON, gold, class_2246.field_10201);
        assertEquals("Beacon active - Tier 1 - Haste", use(BEACON));
        set(BEACON.method_10086(5), class_2246.field_10340);
        assertEquals("This beacon has no clear view of the sky (or, in the Nether, of bedrock below).", use(BEACON));
        pulse();
        assertFalse(player.method_6059(class_1294.field_5917));

        set(BEACON.method_10086(5), class_2246.field_10033);
        player.method_5808(BEACON.method_10263() + 21.5, 64.0, 0.5, 0.0F, 0.0F);
        pulse();
        assertFalse(player.method_6059(class_1294.field_5917), "tier 1 reaches 20 blocks");
        beacon(BEACON, gold, gold);
        pulse();
        assertTrue(player.method_6059(class_1294.field_5917), "tier 2 reaches 40 blocks");
    }

    @Test
    void B1_aNetheriteBeaconSpreadsBlightOntoAGrassBlockWithinItsRadiusFromTheWorldsBottomToItsTop() {
        world.method_8450().method_20746(class_1928.field_19399).value = 0;  // /gamerule randomTickSpeed 0: covered grass stays grass
        int radius = BeaconMaterials.blightRadiusForLevel(1);
        class_2338 low = new class_2338(BEACON.method_10263() - radius, world.method_31607(), BEACON.method_10260() - radius);
        class_2338 high = new class_2338(BEACON.method_10263() + radius, world.method_31600() - 1, BEACON.method_10260() + radius);
        Scene.fill(low.method_10263(), low.method_10264(), low.method_10260(), high.method_10263(), high.method_10264(), high.method_10260(), class_2246.field_10219.method_9564());
        for (int y = BEACON.method_10264() + 1; y < world.method_31600(); y++) set(new class_2338(BEACON.method_10263(), y, BEACON.method_10260()), class_2246.field_10124);  // the beam's open sky
        beacon(BEACON, class_2246.field_22108);
        class_2338 gold = BEACON.method_10069(-30, 0, 0);  // btwr's own beacon blight would reach 8 blocks around this one
        Scene.fill(gold.method_10263() - 8, gold.method_10264() - 8, gold.method_10260() - 8, gold.method_10263() + 8, gold.method_10264() + 8, gold.method_10260() + 8, class_2246.field_10219.method_9564());
        Scene.fill(gold.method_10263(), gold.method_10264() + 1, gold.method_10260(), gold.method_10263(), gold.method_10264() + 8, gold.method_10260(), class_2246.field_10124.method_9564());
        beacon(gold, class_2246.field_10205);
        class_2248 blight = Scene.block("btwr:blight");
        for (int pulses = 0; pulses < 5 && !anyIn(low, high, blight); pulses++) pulse();
        pulse();
        assertTrue(anyIn(low, high, blight));
        assertFalse(anyIn(gold.method_10069(-8, -8, -8), gold.method_10069(8, 8, 8), blight), "only the mod's netherite beacon blights");
    }

    boolean anyIn(class_2338 low, class_2338 high, class_2248 block) {
        for (class_2338 at : class_2338.method_10097(low, high)) if (world.method_8320(at).method_27852(block)) return true;
        return false;
    }

    // How many of the item lie in the world, then the items cleared away.
    int pickUp(class_1792 item) {
        int count = world.entities.stream().filter(e -> e instanceof class_1542 drop && drop.method_6983().method_31574(item)).mapToInt(e -> ((class_1542) e).method_6983().method_7947()).sum();
        world.entities.removeIf(e -> e instanceof class_1542);
        return count;
    }

    // The player mines iron ore with a diamond pickaxe, the world's random seeded; the raw iron it drops.
    int mineIronOre(long seed) {
        class_2338 ore = new class_2338(2, 64, 0);
        set(ore, class_2246.field_10212);
        hold(class_1802.field_8377, 1);
        world.field_9229.method_43052(seed);
        mine(ore);
        Scene.tick(100);
        return pickUp(class_1802.field_33400);
    }

    // The player kills a cow at one health, the world's random seeded; the beef it drops.
    int killCow(long seed) {
        class_1430 cow = Scene.spawn(class_1299.field_6085, 2.5, 64.0, 2.5);
        cow.method_6033(1.0F);
        hold(class_1802.field_8162, 1);
        world.field_9229.method_43052(seed);
        player.field_13987.attackEntity(cow);
        return pickUp(class_1802.field_8046);
    }

    @Test
    void B2_aDiamondBeaconShowsFortuneAndOreBreaksRollFortunePlusTwo() {
        beacon(BEACON, class_2246.field_10201);
        pulse();
        assertTrue(player.method_6059(BeaconStatusEffects.FORTUNE));
        int blessed = mineIronOre(SEED);
        set(BEACON, class_2246.field_10124);
        Scene.tick(41);
        assertEquals(1, mineIronOre(SEED));
        assertEquals(3, blessed);
    }

    @Test
    void B2_anEmeraldBeaconShowsLootingAndAddsTwoLevelsOfCount() {
        beacon(BEACON, class_2246.field_10234);
        pulse();
        assertTrue(player.method_6059(BeaconStatusEffects.LOOTING));
        int blessed = killCow(SEED);
        set(BEACON, class_2246.field_10124);
        Scene.tick(41);
        int plain = killCow(SEED);
        assertTrue(blessed > plain, blessed + " beef near the beacon, " + plain + " without");
    }

    static final long SEED = 6L;

    @Test
    void B3_aCompassUsedOnAnActiveBeaconBindsToItAndPointsOnlyWithinItsRange() {
        beacon(BEACON, class_2246.field_10205);
        class_1799 compass = hold(class_1802.field_8251, 1);
        assertEquals("Compass bound to this beacon (20 block range).", use(BEACON));
        class_4208 target = class_4208.method_19443(world.method_27983(), BEACON);
        assertEquals(new class_9291(Optional.of(target), true), compass.method_57824(class_9334.field_49614));
        Scene.tick(20);
        assertEquals(new class_9291(Optional.of(target), true), compass.method_57824(class_9334.field_49614), "the beacon is no lodestone, yet it stays bound");
        player.method_5808(BEACON.method_10263() + 25.5, 64.0, 0.5, 0.0F, 0.0F);
        Scene.tick(10);
        assertEquals(new class_9291(Optional.of(target), false), compass.method_57824(class_9334.field_49614), "out of range the needle spins");
        player.method_5808(0.5, 64.0, 0.5, 0.0F, 0.0F);
        Scene.tick(10);
        assertEquals(new class_9291(Optional.of(target), true), compass.method_57824(class_9334.field_49614));
    }

    // The player dies and asks to respawn; the player that takes its place.
    class_3222 dieAndRespawn() {
        player.method_5643(world.method_48963().method_48830(), 100.0F);
        Scene.tick(20);
        player.field_13987.performRespawn();
        return player.field_13987.method_32311();
    }

    @Test
    void B4_aNetheriteBeaconStoresARespawnPointAndDyingWithinItsRangeRespawnsThere() {
        beacon(BEACON, class_2246.field_22108);
        pulse();
        player.sneaking = true;  // hardcore_spawn would bind the player's spawn to the active beacon on this sneaking click
        assertTrue(use(BEACON).endsWith(" (Soulforged Steel Beacon)"));
        assertEquals(new BeaconBindingPoint(world.method_27983(), BEACON.method_10084(), 1), player.getAttached(ModAttachments.BEACON_BINDING_POINT));
        assertNull(player.method_26280());
        player.sneaking = false;
        player = dieAndRespawn();
        assertEquals(new class_243(BEACON.method_10263() + 0.5, BEACON.method_10264() + 1.1, BEACON.method_10260() + 0.5), player.method_19538());
        assertTrue(player.method_5805());

        player.method_5808(BEACON.method_10263() + 45.5, 64.0, 0.5, 0.0F, 0.0F);
        player = dieAndRespawn();
        assertEquals(class_243.method_24955(world.method_43126()), player.method_19538(), "beyond the tier's 40 blocks: the world spawn");
    }

    // The player right-clicks the ender chest; the chest screen it opens.
    class_1707 open(class_2338 chest) {
        use(chest);
        return (class_1707) player.currentScreenHandler;
    }

    // The player picks up the stack in its hand (hotbar slot 0) and puts it into the open chest's first slot.
    void putFromHand(class_1707 chest) {
        chest.method_7593(54, 0, class_1713.field_7790, player);
        chest.method_7593(0, 0, class_1713.field_7790, player);
    }

    // What lies in the chest screen's first slot, as "item xN".
    static String firstSlot(class_1707 chest) {
        class_1799 stack = chest.method_7611(0).method_7677();
        return stack.method_7960() ? "empty" : class_7923.field_41178.method_10221(stack.method_7909()) + " x" + stack.method_7947();
    }

    // The server stops, saving the world, and a new one starts on the same save; the player joins again.
    void restart() {
        GameHost.server.stop();
        GameHost.startServer();
        world = GameHost.server.method_30002();
        player = GameHost.server.join(player.method_7334());
        player.method_5808(0.5, 64.0, 0.5, 0.0F, 0.0F);
    }

    @Test
    void B5_enderChestsOnAnEnderBeaconShareANetworkAndOthersKeepTheirOwnAcrossARestart() {
        class_2338 a = BEACON.method_10069(-1, 0, -1), b = BEACON.method_10069(1, 0, 1), lone = new class_2338(-3, 64, 3);
        Runnable build = () -> {
            beacon(BEACON, BtwMiscBlocks.ENDER_BLOCK);
            for (class_2338 chest : List.of(a, b, lone)) set(chest, class_2246.field_10443);
        };
        build.run();
        hold(class_1802.field_8477, 5);
        putFromHand(open(a));
        assertEquals("minecraft:diamond x5", firstSlot(open(b)));
        assertEquals("empty", firstSlot(open(lone)));
        hold(class_1802.field_8687, 2);
        putFromHand(open(lone));

        restart();
        build.run();
        assertEquals("minecraft:diamond x5", firstSlot(open(b)));
        assertEquals("minecraft:emerald x2", firstSlot(open(lone)));
    }

    @Test
    void B5_theBeaconTierPicksTheNetworkOfItsDimensionOfAllDimensionsOrOfThePlayer() {
        class_2338 chest = BEACON.method_10069(-1, 0, -1);
        class_2248 ender = BtwMiscBlocks.ENDER_BLOCK;
        set(chest, class_2246.field_10443);
        beacon(BEACON, ender);
        hold(class_1802.field_8477, 1);
        putFromHand(open(chest));
        beacon(BEACON, ender, ender);
        assertEquals("empty", firstSlot(open(chest)), "tier 2 is another network of the dimension");
        beacon(BEACON, ender, ender, ender);
        hold(class_1802.field_8687, 3);
        putFromHand(open(chest));

        world = GameHost.server.method_3847(class_1937.field_25181);
        player.method_14251(world, 0.5, 64.0, 0.5, 0.0F, 0.0F);
        set(chest, class_2246.field_10443);
        beacon(BEACON, ender, ender, ender);
        assertEquals("minecraft:emerald x3", firstSlot(open(chest)), "tier 3 reaches every dimension");
        beacon(BEACON, ender, ender, ender, ender);
        assertEquals("empty", firstSlot(open(chest)), "tier 4 is the player's own");
    }

    @Test
    void B11_everyOverworldBiomeGetsTheFourAncientDebrisFeaturesAtUndergroundOres() {
        class_2378<class_6796> placed = GameHost.server.method_30611().method_30530(class_7924.field_41245);
        for (var dimension : GameHost.server.dimensionBiomes.entrySet()) {
            for (var biome : dimension.getValue()) {
                List<class_5321<class_6796>> ores = biome.comp_349().features.getOrDefault(class_2893.class_2895.field_13176, List.of());
                for (String size : List.of("small", "buried", "large", "medium")) {
                    class_2960 id = class_2960.method_60655("better-than-ocelots", "ancient_debris_overworld_" + size);
                    boolean added = ores.stream().anyMatch(key -> key.method_29177().equals(id));
                    assertEquals(dimension.getKey() == class_1937.field_25179, added, biome + " " + id);
                    class_2975 feature = placed.method_10223(id).feature().comp_349();
                    assertEquals("minecraft:ancient_debris", feature.config().getAsJsonArray("targets").get(0).getAsJsonObject()
                            .getAsJsonObject("state").get("Name").getAsString());
                }
            }
        }
    }

    // An experience orb of the given amount at the position, marked as the given kind of orb when one is named.
    class_1303 orb(class_243 at, int amount, AttachmentType<Boolean> mark) {
        class_1303 orb = new class_1303(world, at.field_1352, at.field_1351, at.field_1350, amount);
        if (mark != null) orb.setAttached(mark, true);
        world.method_8649(orb);
        return orb;
    }

    @Test
    void B9_aJungleTempleLoadingTurnsTheCobblestoneBesideItsHandCrankIntoAVesselThatSpillsDragonXp() {
        class_2338 corner = new class_2338(200, 60, 200), crank = corner.method_10069(2, 1, 2);
        class_3443 piece = new class_3443(null, 0, new class_3341(200, 60, 200, 208, 66, 208)) {
            // The temple's piece as bwt leaves it: a hand crank between stairs and cobblestone.
            public void method_14931(class_5281 world, class_5138 structures, class_2794 generator, class_5819 random, class_3341 box, class_1923 chunk, class_2338 pivot) {
                method_14917(world, Scene.block("bwt:blood_wood_stairs").method_9564(), 1, 1, 2, box);
                method_14917(world, Scene.block("bwt:hand_crank").method_9564(), 2, 1, 2, box);
                method_14917(world, class_2246.field_10445.method_9564(), 3, 1, 2, box);
            }
        };
        class_3195 temple = GameHost.server.method_30611().<class_3195>method_30530(class_7924.field_41246).method_10223(class_2960.method_60656("jungle_pyramid"));
        world.method_8497(corner.method_10263() >> 4, corner.method_10260() >> 4).method_12184(temple, new class_3449(temple, new class_1923(corner), 0, List.of(piece)));
        player.method_5808(corner.method_10263() + 0.5, 64.0, corner.method_10260() - 4.5, 0.0F, 0.0F);
        Scene.tick(1);
        class_2338 vesselPos = crank.method_10078();
        assertEquals(VesselOfDragonRegistry.VESSEL_BLOCK, world.method_8320(vesselPos).method_26204());
        int experience = ((VesselOfDragonBlockEntity) world.method_8321(vesselPos)).method_38244(null).method_10550("Experience");
        assertTrue(experience >= 100 && experience <= 200, "temple XP " + experience);

        hold(class_1802.field_8377, 1);
        mine(vesselPos);
        Scene.tick(200);
        assertTrue(world.method_8320(vesselPos).method_26215());
        List<class_1303> orbs = world.method_8390(class_1303.class, new class_238(vesselPos).method_1014(2.0), o -> true);
        assertEquals(experience, orbs.stream().mapToInt(o -> o.amount).sum());
        assertTrue(orbs.stream().allMatch(DragonOrbMarking::isDragonOrb));
        assertEquals(1, pickUp(VesselOfDragonRegistry.VESSEL_ITEM));
    }

    @Test
    void B10_dragonAndRedOrbsStayPutASoulSandHopperClearsTheDragonMarkAndRedOrbsNeverMerge() {
        class_243 feet = player.method_19538();
        class_1303 plain = orb(feet, 3, null), dragon = orb(feet, 3, ModAttachments.DRAGON_XP_ORB), red = orb(feet, 3, ModAttachments.RED_XP_ORB);
        Scene.tick(1);
        assertTrue(plain.method_31481(), "a plain orb is picked up");
        assertFalse(dragon.method_31481());
        assertFalse(red.method_31481());

        class_2338 hopper = new class_2338(8, 64, 8);
        set(hopper, class_2246.HOPPER);
        ((class_2614) world.method_8321(hopper)).inventory.set(0, new class_1799(class_1802.field_8067));
        dragon.method_5808(8.5, 64.2, 8.5, 0.0F, 0.0F);
        Scene.tick(1);
        assertFalse(DragonOrbMarking.isDragonOrb(dragon), "the soul sand filters the mark off");

        red.method_5808(-8.5, 64.0, -8.5, 0.0F, 0.0F);
        class_1303 red2 = orb(red.method_19538(), 3, ModAttachments.RED_XP_ORB);
        class_243 elsewhere = new class_243(-8.5, 64.0, 8.5);
        class_1303 plainA = orb(elsewhere, 3, null), plainB = orb(elsewhere, 3, null);
        Scene.tick(20);
        assertTrue(plainA.method_31481() != plainB.method_31481(), "plain orbs merge");
        assertFalse(red.method_31481() || red2.method_31481(), "red orbs never merge");
        assertEquals(List.of(1, 1), List.of(red.pickingCount, red2.pickingCount));
    }

    @Test
    void B6_anEyeOfEnderSummonsAnAngryEndermanInsteadOfFlying() {
        floor();
        class_1799 eyes = hold(class_1802.field_8449, 2);
        useInAir();
        assertEquals(1, eyes.method_7947());
        List<class_1560> endermen = world.method_8390(class_1560.class, player.method_5829().method_1014(8.0), e -> true);
        assertEquals(1, endermen.size());
        class_1560 enderman = endermen.get(0);
        double distance = Math.sqrt(enderman.method_5858(player));
        assertTrue(distance >= 2.0 && distance <= 6.0, "distance " + distance);
        assertEquals(player, enderman.method_5968());
        assertEquals(player.method_5667(), enderman.angryAt);
        assertEquals(List.of(player, enderman), world.entities, "no eye is thrown");
    }

    // The player starts hitting a block and keeps the button held.
    void mine(class_2338 pos) {
        player.interactionManager.method_14263(pos, class_2846.class_2847.field_12968, class_2350.field_11036, 320, 0);
    }

    @Test
    void B7_ancientDebrisYieldsOnlyAfterThePlayerKillsAWither() {
        class_2338 debris = new class_2338(2, 64, 0);
        set(debris, class_2246.field_22109);
        class_746 client = class_310.method_1551().field_1724;
        hold(class_1802.field_8377, 1);
        mine(debris);
        Scene.tick(1000);
        assertEquals(class_2246.field_22109, world.method_8320(debris).method_26204());
        assertEquals(0.0F, world.method_8320(debris).method_26165(client, client.method_37908(), debris), "the client agrees");

        class_1528 wither = Scene.spawn(class_1299.field_6119, 1.5, 64.0, 1.5);
        wither.method_6033(1.0F);
        try {
            player.field_13987.attackEntity(wither);
            assertTrue(wither.method_29504());
            assertTrue(world.method_8320(debris).method_26165(client, client.method_37908(), debris) > 0.0F, "the client agrees");
            mine(debris);
            Scene.tick(1000);
            assertTrue(world.method_8320(debris).method_26215());
        } finally {
            client.method_3143().method_15023(client, AncientDebrisUnlockStat.STAT, 0);
        }
    }

    @Test
    void B7_onlyAWitherKillUnlocksDebrisAndCreativePlayersAreExempt() {
        class_2338 debris = new class_2338(2, 64, 0);
        set(debris, class_2246.field_22109);
        class_1642 zombie = Scene.spawn(class_1299.field_6051, 1.5, 64.0, 1.5);
        zombie.method_6033(1.0F);
        player.field_13987.attackEntity(zombie);
        assertTrue(zombie.method_29504());
        assertEquals(0.0F, world.method_8320(debris).method_26165(player, world, debris));
        player.interactionManager.gameMode = class_1934.field_9220;
        assertTrue(world.method_8320(debris).method_26165(player, world, debris) > 0.0F);
        mine(debris);
        assertTrue(world.method_8320(debris).method_26215());
    }

    @Test
    void B8_fullNetheriteArmourGivesThreeEffectsRefreshedAsTheyRunLow() {
        player.method_5673(class_1304.field_6169, new class_1799(class_1802.field_22027));
        player.method_5673(class_1304.field_6174, new class_1799(class_1802.field_22028));
        player.method_5673(class_1304.field_6172, new class_1799(class_1802.field_22029));
        Scene.tick(1);
        assertFalse(player.method_6059(class_1294.field_5925), "three pieces are not the set");
        player.method_5673(class_1304.field_6166, new class_1799(class_1802.field_22030));
        Scene.tick(1);
        assertEquals(0, player.method_6112(class_1294.field_5924).method_5578());
        assertEquals(1, player.method_6112(class_1294.field_5914).method_5578());
        assertEquals(300, player.method_6112(class_1294.field_5925).method_5584());
        Scene.tick(39);
        assertEquals(261, player.method_6112(class_1294.field_5925).method_5584());
        assertEquals(61, player.method_6112(class_1294.field_5924).method_5584());
        Scene.tick(1);
        assertEquals(300, player.method_6112(class_1294.field_5925).method_5584());
        assertEquals(100, player.method_6112(class_1294.field_5924).method_5584());
    }
}
