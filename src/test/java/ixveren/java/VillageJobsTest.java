package ixveren.java;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.datafixers.util.Either;
import java.util.List;
import net.fabricmc.loader.impl.launch.GameHost;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3341;
import net.minecraft.class_3443;
import net.minecraft.class_3449;
import net.minecraft.class_3499;
import net.minecraft.class_3781;
import net.minecraft.class_3790;
import net.minecraft.class_1923;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1628;
import net.minecraft.class_1959;
import net.minecraft.class_5321;
import org.btwr.animageddon.data.ModDataAttachments;
import org.btwr.animageddon.entity.JungleSpiderEntity;
import org.btwr.animageddon.entity.ModEntities;
import org.btwr.animageddon.entity.projectile.SpiderWebEntity;
import net.minecraft.class_5483;
import net.minecraft.class_1564;
import net.minecraft.class_3763;
import net.minecraft.class_3765;
import net.minecraft.class_2806;
import net.minecraft.class_3447;
import ixveren.java.structure.SwampHutFurnisher;
import net.minecraft.class_1641;
import net.minecraft.class_1646;
import net.minecraft.class_3730;
import net.minecraft.class_3852;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Village, villager and world jobs (V1-V20), each run from a player's action or the world's ticks. */
class VillageJobsTest {
    class_3218 world;
    class_3222 player;

    @BeforeEach
    void scene() {
        player = Scene.reset();
        world = Scene.world;
        GameHost.server.method_27727().templates.clear();
    }

    static class_3195 structure(String id) {
        return GameHost.server.method_30611().<class_3195>method_30530(class_7924.field_41246).method_10223(class_2960.method_60656(id));
    }

    // A structure template the test fills: a 5x5 stone floor, the given blocks at their offsets and the given entities.
    class_3499 template(String id, Object... blocksAndEntities) {
        class_3499 template = GameHost.server.method_27727().method_15091(class_2960.method_60656(id));
        for (int x = 0; x < 5; x++) for (int z = 0; z < 5; z++) template.blocks.add(new class_3499.class_3501(new class_2338(x, 0, z), class_2246.field_10340.method_9564(), null));
        for (int i = 0; i < blocksAndEntities.length; i += 2) {
            class_2338 at = (class_2338) blocksAndEntities[i + 1];
            if (blocksAndEntities[i] instanceof class_2248 block) {
                template.blocks.add(new class_3499.class_3501(at, block.method_9564(), null));
            } else {
                class_2487 nbt = new class_2487();
                nbt.method_10582("id", net.minecraft.class_7923.field_41177.method_10221((class_1299<?>) blocksAndEntities[i]).toString());
                template.entities.add(new class_3499.class_3502(new class_243(at.method_10263() + 0.5, at.method_10264(), at.method_10260() + 0.5), at, nbt));
            }
        }
        return template;
    }

    // A jigsaw piece of the template, at the given corner; its box is the 5x4x5 the template fills.
    class_3790 piece(String template, class_2338 corner) {
        return new class_3790(GameHost.server.method_27727(), new class_3781(Either.left(class_2960.method_60656(template)), List.of()), corner,
                new class_3341(corner.method_10263(), corner.method_10264(), corner.method_10260(), corner.method_10263() + 4, corner.method_10264() + 3, corner.method_10260() + 4));
    }

    // The structure start, set in its chunk as structure generation leaves it; the pieces are built when the chunk generates near a player.
    class_3449 start(String structure, class_2338 at, class_3443... pieces) {
        class_3449 start = new class_3449(structure(structure), new class_1923(at), 0, List.of(pieces));
        world.method_8497(at.method_10263() >> 4, at.method_10260() >> 4).method_12184(structure(structure), start);
        return start;
    }

    // The player walks there; the chunks around load on the next tick.
    void visit(class_2338 at) {
        player.method_5808(at.method_10263() + 0.5, at.method_10264(), at.method_10260() + 0.5, 0.0F, 0.0F);
        Scene.tick(1);
    }

    class_2248 at(class_2338 pos) {
        return world.method_8320(pos).method_26204();
    }

    long count(class_1299<?> type) {
        return world.entities.stream().filter(e -> e.method_5864() == type && !e.method_31481()).count();
    }

    // A plains house with a workstation, a door, a crop, a hay bale and its villager, golem and animal.
    void plainsHouse(class_2338 corner) {
        template("village/plains/houses/plains_small_house_1", class_2246.field_17563, new class_2338(1, 1, 1), class_2246.field_10359, new class_2338(3, 1, 1),
                block("oak_door"), new class_2338(2, 1, 0), block("wheat"), new class_2338(3, 1, 3),
                class_1299.field_6077, new class_2338(1, 1, 3), class_1299.field_6147, new class_2338(2, 1, 2), class_1299.field_47754, new class_2338(3, 1, 2));
        start("village_plains", corner, piece("village/plains/houses/plains_small_house_1", corner));
    }

    static class_2248 block(String id) {
        return net.minecraft.class_7923.field_41175.method_10223(class_2960.method_60656(id));
    }

    @Test
    void V1_aVillageWithin2000BlocksOfSpawnLosesWorkstationsDoorsCropsAndAllItsMobs() {
        class_2338 corner = new class_2338(160, 64, 160);
        plainsHouse(corner);
        visit(corner);
        assertEquals(class_2246.field_10340, at(corner));
        for (class_2338 gone : List.of(corner.method_10069(1, 1, 1), corner.method_10069(3, 1, 1), corner.method_10069(2, 1, 0), corner.method_10069(3, 1, 3))) {
            assertEquals(class_2246.field_10124, at(gone));
        }
        assertEquals(0, count(class_1299.field_6077) + count(class_1299.field_6147) + count(class_1299.field_47754));
    }

    @Test
    void V1_within3000BlocksItLosesWorkstationsAndVillagersAndKeepsDoorsAndAnimals() {
        class_2338 corner = new class_2338(2400, 64, 0);
        plainsHouse(corner);
        visit(corner);
        assertEquals(class_2246.field_10124, at(corner.method_10069(1, 1, 1)));
        assertEquals(block("oak_door"), at(corner.method_10069(2, 1, 0)));
        assertEquals(class_2246.field_10359, at(corner.method_10069(3, 1, 1)));
        assertEquals(0, count(class_1299.field_6077) + count(class_1299.field_6147));
        assertEquals(1, count(class_1299.field_47754));
    }

    @Test
    void V1_halfTheCropsOfASemiAbandonedVillageTurnToGrassAndFartherVillagesStayWhole() {
        class_2338 semi = new class_2338(0, 64, 2400);
        class_2338 far = new class_2338(0, 64, 3600);
        for (class_2338 corner : List.of(semi, far)) {
            String id = "village/plains/houses/plains_big_farm_" + corner.method_10260();
            Object[] wheat = new Object[50];
            for (int i = 0; i < 25; i++) {
                wheat[2 * i] = block("wheat");
                wheat[2 * i + 1] = new class_2338(i % 5, 1, i / 5);
            }
            template(id, wheat);
            start("village_plains", corner, piece(id, corner));
            visit(corner);
        }
        long grass = 0;
        for (int i = 0; i < 25; i++) {
            class_2248 crop = at(semi.method_10069(i % 5, 1, i / 5));
            assertTrue(crop == block("wheat") || crop == class_2246.field_10479);
            if (crop == class_2246.field_10479) grass++;
            assertEquals(block("wheat"), at(far.method_10069(i % 5, 1, i / 5)));
        }
        assertTrue(grass > 5 && grass < 20, grass + " of 25 crops turned to grass");
    }

    @Test
    void V1_naturalZombieVillagersAreGoneFromEveryBiome() {
        for (var biome : GameHost.server.method_30611().<net.minecraft.class_1959>method_30530(net.minecraft.server.MinecraftServer.BIOME).method_40270().toList()) {
            assertFalse(biome.comp_349().method_30966().method_31004(class_1311.field_6302).method_34994().stream().anyMatch(s -> s.field_9389 == class_1299.field_6054));
        }
    }
    List<String> zombieJobsIn(class_2338 corner) {
        return world.entities.stream().filter(e -> e instanceof class_1641 z && !e.method_31481() && z.method_5947()
                        && new class_3341(corner.method_10263(), corner.method_10264(), corner.method_10260(), corner.method_10263() + 4, corner.method_10264() + 3, corner.method_10260() + 4).method_14662(e.method_24515()))
                .map(e -> job(((class_1641) e).method_7231().method_16924())).toList();
    }

    static String job(class_3852 profession) {
        return class_7923.field_41195.method_10221(profession).method_12832();
    }

    @Test
    void V4_eachWorkplaceOfANewVillageSpawnsAPersistentZombieVillagerOfItsBiomesJobAndHousesAddFarmers() {
        class_2338 corner = new class_2338(4000, 64, 0);
        String[] pieces = {"village/plains/houses/plains_butcher_shop_1", "village/plains/houses/plains_shepherds_house_1",
                "village/desert/houses/desert_mason_1", "village/plains/houses/plains_big_house_1"};
        class_3443[] placed = new class_3443[pieces.length];
        for (int i = 0; i < pieces.length; i++) {
            template(pieces[i]);
            placed[i] = piece(pieces[i], corner.method_10069(16 * i, 0, 0));
        }
        start("village_plains", corner, placed);
        visit(corner.method_10069(24, 0, 0));
        assertEquals(List.of("butcher"), zombieJobsIn(corner));
        assertEquals(List.of("cleric"), zombieJobsIn(corner.method_10069(16, 0, 0)));
        assertEquals(List.of("librarian"), zombieJobsIn(corner.method_10069(32, 0, 0)));
        List<String> farmers = zombieJobsIn(corner.method_10069(48, 0, 0));
        assertFalse(farmers.isEmpty());
        assertTrue(farmers.stream().allMatch("farmer"::equals));
    }

    @Test
    void V4_aJoblessZombieVillagerTakesTheJobItsHomeClaimsTheNearestHomeClaimingFirst() {
        class_2338 corner = new class_2338(0, 64, 0);
        template("village/plains/houses/plains_library_1");
        template("village/plains/houses/plains_butcher_shop_1");
        template("village/plains/villagers/unemployed");
        start("village_plains", corner, piece("village/plains/houses/plains_library_1", corner),
                piece("village/plains/villagers/unemployed", corner.method_10069(0, 0, 8)),
                piece("village/plains/villagers/unemployed", corner.method_10069(8, 0, 8)),
                piece("village/plains/houses/plains_butcher_shop_1", corner.method_10069(40, 0, 8)));
        visit(corner);
        class_1641 first = class_1299.field_6054.method_47821(world, corner.method_10069(2, 1, 10), class_3730.field_16459);
        class_1641 second = class_1299.field_6054.method_47821(world, corner.method_10069(10, 1, 10), class_3730.field_16459);
        Scene.tick(1);
        assertEquals("librarian", job(first.method_7231().method_16924()));
        assertEquals("butcher", job(second.method_7231().method_16924()));
    }

    @Test
    void V4_aVillagerNotBornByBreedingOrCureTurnsZombieKeepingItsMappedJob() {
        class_1646 villager = class_1299.field_6077.method_47821(world, new class_2338(0, 64, 0), class_3730.field_16459);
        villager.method_7195(villager.method_7231().method_16921(class_7923.field_41195.method_10223(class_2960.method_60656("fletcher"))));
        Scene.tick(1);
        assertTrue(villager.method_31481());
        class_1641 zombie = (class_1641) world.entities.stream().filter(e -> e instanceof class_1641).findFirst().orElseThrow();
        assertEquals("butcher", job(zombie.method_7231().method_16924()));

        zombie.method_7199(null, 2);
        Scene.tick(3);
        class_1646 cured = (class_1646) world.entities.stream().filter(e -> e instanceof class_1646 && !e.method_31481()).findFirst().orElseThrow();
        assertEquals("butcher", job(cured.method_7231().method_16924()));
        Scene.tick(2);
        assertFalse(cured.method_31481());
    }
    @Test
    void V6_aNewSwampHutGetsABrewingStandAndACauldronAtItsSpots() {
        class_3447 hut = new class_3447(world.method_8409(), 320, 320);
        start("swamp_hut", new class_2338(320, 64, 320), hut);
        visit(new class_2338(320, 64, 320));
        assertEquals(class_2246.field_10333, at(hut.method_33781(4, 2, 5)));
        assertEquals(class_2246.field_10593, at(hut.method_33781(4, 2, 6)));
    }

    @Test
    void V6_anOlderHutIsFurnishedWhenItsChunkLoadsIntoAirOverItsSpruceFloor() {
        class_3447 hut = new class_3447(world.method_8409(), 320, 320);
        start("swamp_hut", new class_2338(320, 64, 320), hut);
        world.method_8497(20, 20).status = class_2806.field_12803;
        for (int x = 1; x <= 5; x++) for (int z = 1; z <= 7; z++) world.method_8652(hut.method_33781(x, 1, z), class_2246.field_9975.method_9564(), 3);
        world.method_8652(hut.method_33781(4, 2, 6), class_2246.field_9980.method_9564(), 3);
        visit(new class_2338(320, 64, 320));
        assertEquals(class_2246.field_10333, at(hut.method_33781(4, 2, 5)));
        assertEquals(class_2246.field_9980, at(hut.method_33781(4, 2, 6)));
        assertEquals(Boolean.TRUE, world.method_8497(20, 20).getAttached(SwampHutFurnisher.HUT_FURNISHED));
    }
    @Test
    void V17_raidEvokersAreRemovedAsTheyLoadWhileMansionEvokersAndOtherRaidersStay() {
        class_3765 raid = new class_3765(1, world, new class_2338(0, 64, 0));
        class_1564 raidEvoker = class_1299.field_6090.method_5883(world);
        class_3763 pillager = class_1299.field_6105.method_5883(world);
        raid.method_16516(1, raidEvoker, new class_2338(4, 64, 0), false);
        raid.method_16516(1, pillager, new class_2338(-4, 64, 0), false);
        class_1564 mansionEvoker = class_1299.field_6090.method_47821(world, new class_2338(0, 64, 8), class_3730.field_16474);
        assertTrue(raidEvoker.method_31481());
        assertFalse(pillager.method_31481());
        assertFalse(mansionEvoker.method_31481());
    }
    // A stone layer at the given height over the square of the given half-width around the origin.
    void layer(int y, int half) {
        layer(class_2338.field_10980, y, half);
    }

    void layer(class_2338 centre, int y, int half) {
        for (int x = -half; x <= half; x++) for (int z = -half; z <= half; z++) world.method_8652(centre.method_10069(x, 0, z).method_10086(y), class_2246.field_10340.method_9564(), 2);
    }

    List<class_1297> hostiles() {
        return world.entities.stream().filter(e -> e.method_5864().method_5891() == class_1311.field_6302 && !e.method_31481()).toList();
    }

    // Ticks until the spawners' next pass (every 40 ticks) has spawned something, at most 40 ticks.
    List<class_1297> spawnPass() {
        for (int i = 0; i < 40 && hostiles().isEmpty(); i++) Scene.tick(1);
        return hostiles();
    }

    static double horizontal(class_1297 a, class_1297 b) {
        return Math.hypot(a.method_23317() - b.method_23317(), a.method_23321() - b.method_23321());
    }

    @Test
    void V7_atNightOrInThunderHostilesSpawnOnTheSurface24To64BlocksFromThePlayer() {
        layer(63, 66);
        assertTrue(spawnPass().isEmpty());
        world.timeOfDay = 18000L;
        List<class_1297> spawned = spawnPass();
        assertFalse(spawned.isEmpty());
        for (class_1297 mob : spawned) {
            assertEquals(64.0, mob.method_23318());
            double d = horizontal(mob, player);
            assertTrue(d >= 23.0 && d <= 65.0, "spawned " + d + " blocks away");
        }
        spawned.forEach(class_1297::method_31472);
        world.timeOfDay = 6000L;
        world.raining = world.thundering = true;
        assertFalse(spawnPass().isEmpty());
    }

    @Test
    void V7_forAPlayerDeepUndergroundHostilesSpawnInRoofedAirPockets20To48BlocksAway() {
        layer(20, 50);
        layer(40, 50);
        player.method_5808(0.5, 21.0, 0.5, 0.0F, 0.0F);
        List<class_1297> spawned = spawnPass();
        assertFalse(spawned.isEmpty());
        for (class_1297 mob : spawned) {
            assertEquals(21.0, mob.method_23318());
            double d = horizontal(mob, player);
            assertTrue(d >= 19.0 && d <= 49.0, "spawned " + d + " blocks away");
        }
    }

    @Test
    void V7_spidersGetFiftyMoreWeightInPacksOfFourWhereBiomesSpawnThem() {
        var biomes = GameHost.server.method_30611().<net.minecraft.class_1959>method_30530(net.minecraft.server.MinecraftServer.BIOME);
        List<class_5483.class_1964> plains = biomes.method_10223(class_2960.method_60656("plains")).method_30966().method_31004(class_1311.field_6302).method_34994();
        assertTrue(plains.stream().anyMatch(s -> s.field_9389 == class_1299.field_6079 && s.weight == 50 && s.minGroupSize == 4 && s.maxGroupSize == 4));
        List<class_5483.class_1964> end = biomes.method_10223(class_2960.method_60656("the_end")).method_30966().method_31004(class_1311.field_6302).method_34994();
        assertTrue(end.stream().noneMatch(s -> s.field_9389 == class_1299.field_6079));
    }
    JungleSpiderEntity jungleSpider(class_2338 pos) {
        return ModEntities.JUNGLE_SPIDER.method_47821(world, pos, class_3730.field_16459);
    }

    @Test
    void V8_jungleSpidersIgnoreCobwebsAndPoison() {
        world.method_8652(new class_2338(0, 64, 5), class_2246.field_10343.method_9564(), 3);
        world.method_8652(new class_2338(5, 64, 5), class_2246.field_10343.method_9564(), 3);
        JungleSpiderEntity jungle = jungleSpider(new class_2338(0, 64, 5));
        class_1628 spider = class_1299.field_6079.method_47821(world, new class_2338(5, 64, 5), class_3730.field_16459);
        Scene.tick(1);
        assertEquals(class_243.field_1353, jungle.movementMultiplier);
        assertEquals(new class_243(0.25, 0.05F, 0.25), spider.movementMultiplier);
        assertFalse(jungle.method_6092(new class_1293(class_1294.field_5899, 100)));
        assertTrue(spider.method_6092(new class_1293(class_1294.field_5899, 100)));
    }

    @Test
    void V8_aJungleSpiderShootsAWebOnFirstAggroAndBitesFor3WithPoisonAndHunger() {
        JungleSpiderEntity spider = jungleSpider(new class_2338(1, 64, 0));
        Scene.tick(1);
        assertEquals(player, spider.method_5968());
        assertEquals(1, world.entities.stream().filter(e -> e instanceof SpiderWebEntity).count());
        assertEquals(24000, spider.getAttached(ModDataAttachments.SPIDER_WEB_DATA).timeToNextWeb);
        assertEquals(17.0F, player.method_6032());
        assertEquals(300, player.method_6112(class_1294.field_5899).method_5584());
        assertEquals(600, player.method_6112(class_1294.field_5903).method_5584());
    }

    @Test
    void V8_jungleSpidersSpawnInJungleBiomesAndTheirEggAndVenomSackExist() {
        var biomes = GameHost.server.method_30611().<class_1959>method_30530(net.minecraft.server.MinecraftServer.BIOME);
        var plains = world.biome;
        world.biome = ((net.minecraft.class_2370<class_1959>) biomes).method_40264(class_5321.method_29179(net.minecraft.server.MinecraftServer.BIOME, class_2960.method_60656("jungle"))).orElseThrow();
        assertTrue(biomes.method_10223(class_2960.method_60656("plains")).method_30966().method_31004(class_1311.field_6302).method_34994().stream().noneMatch(s -> s.field_9389 == ModEntities.JUNGLE_SPIDER));
        layer(63, 66);
        world.timeOfDay = 18000L;
        long jungleSpiders = 0;
        for (int pass = 0; pass < 3 && jungleSpiders == 0; pass++) {
            List<class_1297> spawned = spawnPass();
            jungleSpiders += spawned.stream().filter(e -> e instanceof JungleSpiderEntity).count();
            spawned.forEach(class_1297::method_31472);
        }
        assertTrue(jungleSpiders > 0);

        // A spider-eye beacon of three tiers keeps them away within 80 blocks.
        class_2338 beacon = new class_2338(2000, 63, 0);
        layer(beacon.method_10086(-63), 63, 66);
        for (int tier = 1; tier <= 3; tier++) {
            for (int dx = -tier; dx <= tier; dx++) for (int dz = -tier; dz <= tier; dz++) world.method_8652(beacon.method_10069(dx, -tier, dz), Scene.block("btwr:spider_eye_block").method_9564(), 2);
        }
        world.method_8652(beacon, class_2246.field_10327.method_9564(), 3);
        player.method_5808(2000.5, 64.0, 0.5, 0.0F, 0.0F);
        for (int pass = 0; pass < 2; pass++) {
            List<class_1297> spawned = spawnPass();
            assertTrue(spawned.stream().noneMatch(e -> e instanceof JungleSpiderEntity));
            spawned.forEach(class_1297::method_31472);
        }
        world.biome = plains;

        assertTrue(Scene.item("better-than-ocelots:venom_sack") != net.minecraft.class_1802.field_8162);
        player.method_6122(net.minecraft.class_1268.field_5808, new net.minecraft.class_1799(Scene.item("better-than-ocelots:jungle_spider_spawn_egg")));
        player.interactionManager.method_14262(player, world, player.method_6047(), net.minecraft.class_1268.field_5808,
                new net.minecraft.class_3965(new class_243(3.5, 64.0, 3.5), net.minecraft.class_2350.field_11036, new class_2338(3, 63, 3), false));
        assertTrue(world.entities.stream().anyMatch(e -> e instanceof JungleSpiderEntity && e.method_24515().equals(new class_2338(3, 64, 3))));
        assertTrue(player.method_6047().method_7960());
    }
}
