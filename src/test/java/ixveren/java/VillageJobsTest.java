package ixveren.java;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.datafixers.util.Either;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.impl.launch.GameHost;
import net.minecraft.*;
import ixveren.java.blastfurnace.BlastFurnaceContent;
import ixveren.java.mud.MudContent;
import ixveren.java.snow.SnowBlocks;
import ixveren.java.strata.LooseBrickBlocks;
import ixveren.java.client.villager.BtwTradeScreen;
import ixveren.java.villager.BtwTradeMenu;
import ixveren.java.villager.BtwVillagerLogic;
import ixveren.java.villager.VillagerBreeding;
import org.btwr.animageddon.data.ModDataAttachments;
import org.btwr.animageddon.entity.JungleSpiderEntity;
import org.btwr.animageddon.entity.ModEntities;
import org.btwr.animageddon.entity.projectile.SpiderWebEntity;
import ixveren.java.structure.SwampHutFurnisher;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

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
                nbt.method_10582("id", class_7923.field_41177.method_10221((class_1299<?>) blocksAndEntities[i]).toString());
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

    void set(class_2338 pos, class_2248 block) {
        world.method_8652(pos, block.method_9564(), 3);
    }

    // The player right-clicks the side of the block with what it holds.
    void useOn(class_2338 pos, class_2350 side) {
        player.interactionManager.method_14262(player, world, player.method_6047(), class_1268.field_5808,
                new class_3965(class_243.method_24953(pos), side, pos, false));
    }

    class_2248 at(class_2338 pos) {
        return world.method_8320(pos).method_26204();
    }

    long count(class_1299<?> type) {
        return world.entities.stream().filter(e -> e.method_5864() == type && !e.method_31481()).count();
    }

    // A plains house with a workstation, a door, a crop, a hay bale and its villager, golem and animal.
    void plainsHouse(class_2338 corner, class_3443... more) {
        template("village/plains/houses/plains_small_house_1", class_2246.field_17563, new class_2338(1, 1, 1), class_2246.field_10359, new class_2338(3, 1, 1),
                Scene.block("minecraft:oak_door"), new class_2338(2, 1, 0), Scene.block("minecraft:wheat"), new class_2338(3, 1, 3),
                class_1299.field_6077, new class_2338(1, 1, 3), class_1299.field_6147, new class_2338(2, 1, 2), class_1299.field_47754, new class_2338(3, 1, 2));
        List<class_3443> pieces = new java.util.ArrayList<>(List.of(more));
        pieces.add(0, piece("village/plains/houses/plains_small_house_1", corner));
        start("village_plains", corner, pieces.toArray(class_3443[]::new));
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
    void V1_within3000BlocksItLosesWorkstationsVillagersAndHalfItsCropsAndFartherVillagesStayWhole() {
        Object[] wheat = new Object[50];
        for (int i = 0; i < 25; i++) {
            wheat[2 * i] = Scene.block("minecraft:wheat");
            wheat[2 * i + 1] = new class_2338(i % 5, 1, i / 5);
        }
        template("village/plains/houses/plains_big_farm_1", wheat);
        class_2338 semi = new class_2338(2400, 64, 0);
        class_2338 far = new class_2338(3600, 64, 0);
        plainsHouse(semi, piece("village/plains/houses/plains_big_farm_1", semi.method_10069(16, 0, 0)));
        start("village_plains", far, piece("village/plains/houses/plains_big_farm_1", far));
        visit(semi);
        assertEquals(class_2246.field_10124, at(semi.method_10069(1, 1, 1)));
        assertEquals(Scene.block("minecraft:oak_door"), at(semi.method_10069(2, 1, 0)));
        assertEquals(class_2246.field_10359, at(semi.method_10069(3, 1, 1)));
        assertEquals(0, count(class_1299.field_6077) + count(class_1299.field_6147));
        assertEquals(1, count(class_1299.field_47754));
        visit(far);
        long grass = 0;
        for (int i = 0; i < 25; i++) {
            class_2248 crop = at(semi.method_10069(16 + i % 5, 1, i / 5));
            assertTrue(crop == Scene.block("minecraft:wheat") || crop == class_2246.field_10479);
            if (crop == class_2246.field_10479) grass++;
            assertEquals(Scene.block("minecraft:wheat"), at(far.method_10069(i % 5, 1, i / 5)));
        }
        assertTrue(grass > 5 && grass < 20, grass + " of 25 crops turned to grass");
    }

    @Test
    void V1_naturalZombieVillagersAreGoneFromEveryBiome() {
        for (String biome : List.of("plains", "jungle", "ocean", "river", "snowy_plains")) {
            assertTrue(monsters(biome).stream().noneMatch(s -> s.field_9389 == class_1299.field_6054), biome);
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
        for (int x = 1; x <= 5; x++) for (int z = 1; z <= 7; z++) set(hut.method_33781(x, 1, z), class_2246.field_9975);
        set(hut.method_33781(4, 2, 6), class_2246.field_9980);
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
        for (int x = -half; x <= half; x++) for (int z = -half; z <= half; z++) set(centre.method_10069(x, 0, z).method_10086(y), class_2246.field_10340);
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
        for (int x = -66; x <= 66; x++) for (int z = -66; z <= 66; z++) world.blockLight.put(new class_2338(x, 64, z).method_10063(), 7);
        assertTrue(spawnPass().isEmpty(), "the monsters' spawn rule refuses a spot in block light");
        world.blockLight.clear();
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
        assertTrue(monsters("plains").stream().anyMatch(s -> s.field_9389 == class_1299.field_6079 && s.weight == 50 && s.minGroupSize == 4 && s.maxGroupSize == 4));
        assertTrue(monsters("the_end").stream().noneMatch(s -> s.field_9389 == class_1299.field_6079));
    }

    JungleSpiderEntity jungleSpider(class_2338 pos) {
        return ModEntities.JUNGLE_SPIDER.method_47821(world, pos, class_3730.field_16459);
    }

    @Test
    void V8_jungleSpidersIgnoreCobwebsAndPoison() {
        set(new class_2338(0, 64, 5), class_2246.field_10343);
        set(new class_2338(5, 64, 5), class_2246.field_10343);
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
    void V8_aWebThatHitsAWallBreaksTheSilentPlantBeforeItAndTakesItsPlace() {
        class_2338 flower = new class_2338(0, 65, 4);
        set(flower.method_10074(), class_2246.field_10340);
        set(flower, class_2246.field_42734);
        jungleSpider(new class_2338(0, 64, 9));
        Scene.tick(1);  // it sees the player and shoots; then a wall rises in the web's path
        for (class_2338 stone : List.of(flower.method_10095(), flower.method_10095().method_10074())) set(stone, class_2246.field_10340);
        Scene.tick(8);
        assertEquals(class_2246.field_10343, at(flower));
        assertTrue(world.entities.stream().noneMatch(e -> e instanceof SpiderWebEntity));
    }

    @Test
    void V8_jungleSpidersSpawnInJunglesUnlessASpiderEyeBeaconIsNearAndTheirEggAndVenomSackExist() {
        assertTrue(monsters("plains").stream().noneMatch(s -> s.field_9389 == ModEntities.JUNGLE_SPIDER));
        var plains = world.biome;
        world.biome = biome("jungle");
        layer(63, 66);
        world.timeOfDay = 18000L;
        long jungleSpiders = 0;
        for (int pass = 0; pass < 3 && jungleSpiders == 0; pass++) {
            List<class_1297> spawned = spawnPass();
            jungleSpiders = spawned.stream().filter(e -> e instanceof JungleSpiderEntity).count();
            spawned.forEach(class_1297::method_31472);
        }
        world.biome = plains;
        assertTrue(jungleSpiders > 0);

        // Within 80 blocks of a three-tier spider-eye beacon their spawn rule refuses them.
        class_2338 beacon = new class_2338(2000, 63, 0);
        for (int tier = 1; tier <= 3; tier++) {
            for (int dx = -tier; dx <= tier; dx++) for (int dz = -tier; dz <= tier; dz++) set(beacon.method_10069(dx, -tier, dz), Scene.block("btwr:spider_eye_block"));
        }
        set(beacon, class_2246.field_10327);
        assertFalse(class_1317.method_20638(ModEntities.JUNGLE_SPIDER, world, class_3730.field_16459, beacon.method_10069(40, 1, 0), world.field_9229));
        assertTrue(class_1317.method_20638(ModEntities.JUNGLE_SPIDER, world, class_3730.field_16459, beacon.method_10069(0, 1, 160), world.field_9229));

        assertTrue(Scene.item("better-than-ocelots:venom_sack") != class_1802.field_8162);
        hold("better-than-ocelots:jungle_spider_spawn_egg");
        useOn(new class_2338(3, 63, 3), class_2350.field_11036);
        assertTrue(world.entities.stream().anyMatch(e -> e instanceof JungleSpiderEntity && e.method_24515().equals(new class_2338(3, 64, 3))));
        assertTrue(player.method_6047().method_7960());
    }

    static final Path QUESTS = FabricLoader.getInstance().getConfigDir().resolve("ftbquests/quests");

    @Test
    void V18_theStartCopiesTheBeginnersGuideIntoTheFtbQuestsBook() throws IOException {
        assertTrue(Files.exists(QUESTS.resolve("chapters/5C8F1B2D3E4A5061.snbt")));
        assertTrue(Files.readString(QUESTS.resolve("chapter_groups.snbt")).contains("4B7E0A1C2D3E4F50"));
        assertTrue(Files.readString(QUESTS.resolve("lang/en_us.snbt")).contains("chapter_group.4B7E0A1C2D3E4F50.title: \"Beginner's Guide\""));
        assertEquals("1", Files.readString(FabricLoader.getInstance().getConfigDir().resolve("better-than-ocelots/pack_version.txt")).trim());
    }

    // The start run again as the README's start command runs it, in its own game directory.
    static void startIn(Path gameDir) throws Exception {
        String agent = ManagementFactory.getRuntimeMXBean().getInputArguments().stream().filter(a -> a.startsWith("-javaagent:")).findFirst().orElseThrow();
        Process start = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), agent, "-Dfabric.gameDir=" + gameDir,
                "-cp", System.getProperty("java.class.path"), "net.fabricmc.loader.impl.launch.Launcher")
                .redirectErrorStream(true).redirectOutput(gameDir.resolve("start.log").toFile()).start();
        assertEquals(0, start.waitFor());
    }

    @Test
    void V18_itMergesIntoAnExistingBookRemovesLegacyChaptersAndCopiesOnlyWhenItsVersionIsNewer(@TempDir Path gameDir) throws Exception {
        Path quests = gameDir.resolve("config/ftbquests/quests");
        Files.createDirectories(quests.resolve("chapters"));
        Files.createDirectories(quests.resolve("lang"));
        Files.writeString(quests.resolve("chapter_groups.snbt"), "{\n\tchapter_groups: [\n\t\t{\n\t\t\tid: \"0123456789ABCDEF\"\n\t\t}\n\t]\n}\n");
        Files.writeString(quests.resolve("lang/en_us.snbt"), "{\n\tchapter_group.0123456789ABCDEF.title: \"My Book\"\n}\n");
        Files.writeString(quests.resolve("chapters/08B3AEA1BDA20244.snbt"), "{ }");
        Files.writeString(quests.resolve("chapters/my_chapter.snbt"), "{ }");
        startIn(gameDir);
        String groups = Files.readString(quests.resolve("chapter_groups.snbt"));
        assertTrue(groups.contains("0123456789ABCDEF") && groups.contains("4B7E0A1C2D3E4F50"));
        String lang = Files.readString(quests.resolve("lang/en_us.snbt"));
        assertTrue(lang.contains("\"My Book\"") && lang.contains("\"Beginner's Guide\""));
        assertFalse(Files.exists(quests.resolve("chapters/08B3AEA1BDA20244.snbt")));
        assertTrue(Files.exists(quests.resolve("chapters/my_chapter.snbt")));

        // Installed at the bundled version: a later start copies nothing again, yet still clears legacy chapters.
        Path chapter = quests.resolve("chapters/5C8F1B2D3E4A5061.snbt");
        Files.writeString(chapter, "edited");
        Files.writeString(quests.resolve("chapters/F23AE30BE96C0AF7.snbt"), "{ }");
        startIn(gameDir);
        assertEquals("edited", Files.readString(chapter));
        assertFalse(Files.exists(quests.resolve("chapters/F23AE30BE96C0AF7.snbt")));
    }

    // The player starts using the item in its main hand, with the given item in the off hand.
    void use(String item, String offHand) {
        player.method_6122(class_1268.field_5808, new class_1799(Scene.item(item)));
        player.method_6122(class_1268.field_5810, new class_1799(Scene.item(offHand)));
        player.interactionManager.method_14256(player, world, player.method_6047(), class_1268.field_5808);
    }

    @Test
    void V19_usingAProgressiveCraftingItemRampsTheTickRateUpToThreeTimesUntilTheUseStops() {
        class_8915 ticks = GameHost.server.method_54833();
        float rate = ticks.method_54748();
        use("self_sustainable:wicker_weaving", "minecraft:air");
        Scene.tick(1);
        assertTrue(ticks.method_54748() > rate && ticks.method_54748() < rate * 1.1F);
        Scene.tick(320);
        assertEquals(rate * 3.0F, ticks.method_54748(), 0.001F);
        player.stopUsingItem();
        Scene.tick(1);
        assertEquals(rate, ticks.method_54748());
    }

    @Test
    void V19_aTaggedProgressiveItemInEitherHandCountsAndOtherUsesDoNot() {
        class_8915 ticks = GameHost.server.method_54833();
        float rate = ticks.method_54748();
        use("minecraft:shield", "minecraft:air");
        Scene.tick(20);
        assertEquals(rate, ticks.method_54748());
        player.stopUsingItem();
        use("minecraft:shield", "btwknitting:knitting_project");
        Scene.tick(20);
        assertTrue(ticks.method_54748() > rate);
        player.stopUsingItem();
        Scene.tick(1);
    }

    @Test
    void V19_theOptionsScreenToggleTurnsTheSpeedupOffAndItsConfigFileKeepsIt() throws IOException {
        Path config = FabricLoader.getInstance().getConfigDir().resolve("better-than-ocelots-progressive-speedup.json");
        class_310 client = class_310.method_1551();
        client.setScreen(new class_429(null, client.field_1690));
        class_339 toggle = (class_339) client.field_1755.children.stream()
                .filter(c -> c instanceof class_5676<?>).findFirst().orElseThrow();
        float rate = GameHost.server.method_54833().method_54748();
        try {
            client.field_1755.method_25402(toggle.method_46426() + 1, toggle.method_46427() + 1, 0);
            assertFalse(JsonParser.parseString(Files.readString(config)).getAsJsonObject().get("enabled").getAsBoolean());
            use("self_sustainable:wicker_weaving", "minecraft:air");
            Scene.tick(20);
            assertEquals(rate, GameHost.server.method_54833().method_54748());
            player.stopUsingItem();
        } finally {
            client.field_1755.method_25402(toggle.method_46426() + 1, toggle.method_46427() + 1, 0);
            client.setScreen(null);
        }
        assertTrue(JsonParser.parseString(Files.readString(config)).getAsJsonObject().get("enabled").getAsBoolean());
    }
    class_1646 villager(String job, class_2338 at) {
        class_1646 villager = class_1299.field_6077.method_5883(world);
        villager.method_5808(at.method_10263() + 0.5, at.method_10264(), at.method_10260() + 0.5, 0.0F, 0.0F);
        villager.method_7195(villager.method_7231().method_16921(class_7923.field_41195.method_10223(class_2960.method_60656(job))));
        world.method_8649(villager);
        return villager;
    }

    // The player right-clicks the villager with an empty hand; the screen the client opens, drawn once.
    BtwTradeScreen trade(class_1646 villager) {
        player.method_6122(class_1268.field_5808, class_1799.field_8037);
        player.field_13987.interactEntity(villager, class_1268.field_5808);
        class_310 client = class_310.method_1551();
        client.render(false);
        return client.field_1755 instanceof BtwTradeScreen screen ? screen : null;
    }

    // The screen's rows: the grid columns it shows (those not empty), in order.
    static List<Integer> rows(BtwTradeScreen screen) {
        List<Integer> rows = new java.util.ArrayList<>();
        for (int i = 0; i < BtwTradeMenu.GRID_SIZE; i++) if (screen.field_2797.getHintState(i) != BtwTradeMenu.STATE_EMPTY) rows.add(i);
        return rows;
    }

    // The player is given the column's cost, clicks its row, takes the result and closes the screen; what was bought.
    class_1799 buy(BtwTradeScreen screen, int column) {
        BtwTradeMenu.GridHint hint = screen.field_2797.getHint(column);
        player.method_31548().method_7394(hint.itemA().method_7972());
        if (!hint.itemB().method_7960()) player.method_31548().method_7394(hint.itemB().method_7972());
        screen.method_25402(screen.field_2776 + 10, screen.field_2800 + 23 + 20 * rows(screen).indexOf(column), 0);
        screen.method_25402(screen.field_2776 + 228, screen.field_2800 + 45, 0);
        class_1799 bought = player.currentScreenHandler.method_34255().method_7972();
        class_310.method_1551().field_1724.method_7346();
        return bought;
    }

    int columnIn(BtwTradeScreen screen, int state) {
        for (int i : rows(screen)) if (screen.field_2797.getHintState(i) == state) return i;
        return -1;
    }

    @Test
    void V2_anEmptyHandOnAVillagerOpensTheGridAndFiveTradesBringTheLevelUpTrade() {
        class_1646 librarian = villager("librarian", new class_2338(1, 64, 0));
        BtwTradeScreen screen = trade(librarian);
        assertEquals(BtwTradeMenu.STATE_GUARANTEED, screen.field_2797.getHintState(0));
        assertEquals(Scene.item("better-than-ocelots:ancient_manuscript"), screen.field_2797.getHint(0).result().method_7909());
        assertEquals(1, screen.field_2797.getBtwLevel());
        assertEquals(5, screen.field_2797.getPipsRequired());
        for (int trade = 1; trade <= 5; trade++) {
            int column = columnIn(screen, BtwTradeMenu.STATE_REGULAR);
            assertEquals(-1, columnIn(screen, BtwTradeMenu.STATE_LEVEL_UP));
            assertFalse(buy(screen, column).method_7960());
            assertEquals(trade, BtwVillagerLogic.getBtwProgress(librarian));
            screen = trade(librarian);
        }
        int levelUp = columnIn(screen, BtwTradeMenu.STATE_LEVEL_UP);
        assertTrue(levelUp > 0);
        buy(screen, levelUp);
        assertEquals(2, BtwVillagerLogic.getBtwLevel(librarian));
        assertEquals(0, BtwVillagerLogic.getBtwProgress(librarian));
        assertEquals(7, trade(librarian).field_2797.getPipsRequired());
    }
    @Test
    void V2_spareInputsForASecondTradeGetNoSecondResultOnceTheOffersOneUseIsTaken() {
        class_1646 librarian = villager("librarian", new class_2338(1, 64, 0));
        BtwTradeScreen screen = trade(librarian);
        int column = columnIn(screen, BtwTradeMenu.STATE_REGULAR);
        BtwTradeMenu.GridHint hint = screen.field_2797.getHint(column);
        List<class_1799> costs = hint.itemB().method_7960() ? List.of(hint.itemA()) : List.of(hint.itemA(), hint.itemB());
        for (class_1799 cost : costs) player.method_31548().method_7394(cost.method_46651(cost.method_7947() * 2));
        screen.method_25402(screen.field_2776 + 10, screen.field_2800 + 23 + 20 * rows(screen).indexOf(column), 0);
        // The spare cost left in the inventory goes into the inputs too, enough for a second trade.
        for (int input = 0; input < costs.size(); input++) {
            for (class_1735 slot : screen.field_2797.field_7761) {
                if (slot.field_7874 > 2 && slot.field_7874 < 39 && slot.method_7677().method_31574(costs.get(input).method_7909())) {
                    screen.method_25402(screen.field_2776 + slot.x + 8, screen.field_2800 + slot.y + 8, 0);
                    screen.method_25402(screen.field_2776 + screen.field_2797.method_7611(input).x + 8, screen.field_2800 + screen.field_2797.method_7611(input).y + 8, 0);
                }
            }
        }
        screen.method_25402(screen.field_2776 + 228, screen.field_2800 + 45, 0);
        assertFalse(player.currentScreenHandler.method_34255().method_7960());
        assertTrue(player.currentScreenHandler.method_7611(2).method_7677().method_7960());
        assertEquals(1, BtwVillagerLogic.getBtwProgress(librarian));
    }
    @Test
    void V2_eachLevelNeedsItsPipsBeforeTheLevelUpTradeAndAMasteredVillagerNeverLevels() {
        class_1646 farmer = villager("farmer", new class_2338(1, 64, 0));
        int[] pips = {5, 7, 10, 15};
        for (int level = 1; level <= 5; level++) {
            BtwVillagerLogic.setBtwLevel(farmer, level);
            BtwVillagerLogic.setBtwProgress(farmer, level < 5 ? pips[level - 1] - 1 : 99);
            assertEquals(-1, columnIn(trade(farmer), BtwTradeMenu.STATE_LEVEL_UP), "level " + level);
            class_310.method_1551().field_1724.method_7346();
            if (level == 5) break;
            BtwVillagerLogic.setBtwProgress(farmer, pips[level - 1]);
            assertTrue(columnIn(trade(farmer), BtwTradeMenu.STATE_LEVEL_UP) >= 0, "level " + level);
            class_310.method_1551().field_1724.method_7346();
        }
    }

    @Test
    void V2_aClericLevelsUpForTheVesselOfTheDragonAndTheInfernalEnchanter() {
        class_1646 cleric = villager("cleric", new class_2338(1, 64, 0));
        BtwVillagerLogic.setBtwLevel(cleric, 4);
        BtwVillagerLogic.setBtwProgress(cleric, 15);
        BtwTradeScreen screen = trade(cleric);
        assertEquals(Scene.item("better-than-ocelots:infernal_enchanter"), screen.field_2797.getHint(columnIn(screen, BtwTradeMenu.STATE_LEVEL_UP)).itemA().method_7909());
        class_310.method_1551().field_1724.method_7346();
        BtwVillagerLogic.setBtwLevel(cleric, 2);
        BtwVillagerLogic.setBtwProgress(cleric, 7);
        screen = trade(cleric);
        int levelUp = columnIn(screen, BtwTradeMenu.STATE_LEVEL_UP);
        assertEquals(Scene.item("better-than-ocelots:vessel_of_the_dragon"), screen.field_2797.getHint(levelUp).itemA().method_7909());
        buy(screen, levelUp);
        assertEquals(3, BtwVillagerLogic.getBtwLevel(cleric));
    }

    @Test
    void V2_masteredVillagersAreDrawnWithTheirOwnSkins() {
        class_310 client = class_310.method_1551();
        class_1646 librarian = villager("librarian", new class_2338(1, 64, 0));
        Scene.tick(1);
        client.render(true);
        assertEquals(List.of("minecraft:textures/entity/villager/villager.png"), drawnTextures(client));
        BtwVillagerLogic.setBtwLevel(librarian, 5);
        BtwVillagerLogic.setBtwLevel(villager("cleric", new class_2338(1, 64, 2)), 4);
        Scene.tick(1);
        client.render(true);
        assertEquals(List.of("better-than-ocelots:textures/entity/villager/librarian_mastered.png", "better-than-ocelots:textures/entity/villager/priest_mastered.png",
                "better-than-ocelots:textures/entity/villager/priest_mastered_eyes.png"), drawnTextures(client).stream().sorted().toList());
    }
    static List<String> drawnTextures(class_310 client) {
        return client.framebuffer.draws.stream().filter(d -> d.texture() != null).map(d -> d.texture().toString()).filter(t -> t.contains("/villager/")).toList();
    }
    static int love(class_1646 villager) {
        return ((VillagerBreeding.Love) villager).btw$getLove();
    }

    @Test
    void V5_cakeGivesTwoAdultVillagersLoveAndTheyMakeABabyOfAParentsClass() {
        class_1646 first = villager("librarian", new class_2338(0, 64, 3));
        class_1646 second = villager("librarian", new class_2338(2, 64, 3));
        for (class_1646 villager : List.of(first, second)) {
            player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_17534));
            player.field_13987.interactEntity(villager, class_1268.field_5808);
            assertTrue(player.method_6047().method_7960());
            assertEquals(600, love(villager));
        }
        assertFalse(first.method_19184());
        Scene.tick(10);
        List<class_1646> babies = world.entities.stream().filter(e -> e instanceof class_1646 v && v.method_6109()).map(e -> (class_1646) e).toList();
        assertEquals(1, babies.size());
        assertTrue(List.of("librarian", "cleric", "cartographer").contains(job(babies.get(0).method_7231().method_16924())));
        assertEquals(0, love(first) + love(second));
        assertTrue(first.method_5618() > 5900);

        player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_17534));
        player.field_13987.interactEntity(first, class_1268.field_5808);
        assertEquals(0, love(first), "a parent on its cooldown takes no love");
        assertEquals(1, player.method_6047().method_7947());
    }
    static String mapName(class_1799 map) {
        return ixveren.java.villager.CartographerTrades.explorerMapName(map);
    }

    @Test
    void V3_aCartographerSellsExplorerMapsToTheNearestStructuresMarkedWithTheModsTypes() {
        String[] structures = {"monument", "desert_pyramid", "mansion", "swamp_hut", "trial_chambers", "jungle_pyramid", "ancient_city"};
        for (int i = 0; i < structures.length; i++) start(structures[i], new class_2338(320 + 160 * i, 64, 640), new class_3447(world.method_8409(), 320 + 160 * i, 640));
        start("desert_pyramid", new class_2338(-1600, 64, 1600), new class_3447(world.method_8409(), -1600, 1600));
        class_1646 cartographer = villager("cartographer", new class_2338(1, 64, 0));
        BtwVillagerLogic.setBtwLevel(cartographer, 4);
        BtwTradeScreen screen = trade(cartographer);
        List<String> sold = rows(screen).stream().filter(i -> screen.field_2797.getHintState(i) == BtwTradeMenu.STATE_GUARANTEED)
                .map(i -> mapName(screen.field_2797.getHint(i).result())).toList();
        assertEquals(List.of("filled_map.monument", "filled_map.bto.desert_pyramid", "filled_map.mansion", "filled_map.explorer_swamp",
                "filled_map.trial_chambers", "filled_map.explorer_jungle", "filled_map.bto.ancient_city"), sold);

        int desert = rows(screen).stream().filter(i -> "filled_map.bto.desert_pyramid".equals(mapName(screen.field_2797.getHint(i).result()))).findFirst().orElseThrow();
        class_1799 map = buy(screen, desert);
        assertEquals("filled_map.bto.desert_pyramid", mapName(map));
        class_9308.class_9309 marker = map.method_57824(class_9334.field_49647).decorations().get("+");
        assertEquals(ixveren.java.villager.BtoMapDecorations.DESERT_PYRAMID, marker.type());
        assertEquals(480.0, marker.x());
        assertEquals(640.0, marker.z());
    }

    @Test
    void V3_aCartographerWithNoStructureWithin100ChunksSaysSo() {
        start("monument", new class_2338(1616, 64, 0), new class_3447(world.method_8409(), 1616, 0));
        trade(villager("cartographer", new class_2338(1, 64, 0)));
        assertEquals("message.better-than-ocelots.cartographer_no_maps",
                ((class_2588) player.messages.get(player.messages.size() - 1).method_10851()).method_11022());
    }
    static final class_2338 AT = new class_2338(2, 64, 0);

    class_1799 hold(class_1799 stack) {
        player.method_6122(class_1268.field_5808, stack);
        return stack;
    }

    class_1799 hold(String item) {
        return hold(new class_1799(Scene.item(item)));
    }

    // The player mines the block with what it holds, the server ticking until the block changes or the ticks run out.
    int mine(class_2338 pos, int maxTicks) {
        class_2680 before = world.method_8320(pos);
        player.interactionManager.method_14263(pos, class_2846.class_2847.field_12968, class_2350.field_11036, 320, 0);
        int ticks = 0;
        while (world.method_8320(pos) == before && ticks < maxTicks) {
            Scene.tick(1);
            ticks++;
        }
        return ticks;
    }

    int dropped(String item) {
        return world.entities.stream().filter(e -> e instanceof class_1542 && !e.method_31481()).map(e -> ((class_1542) e).method_6983())
                .filter(s -> s.method_31574(Scene.item(item))).mapToInt(class_1799::method_7947).sum();
    }

    void clearDrops() {
        world.entities.stream().filter(e -> e instanceof class_1542).forEach(class_1297::method_31472);
    }

    // The block is set at AT and mined out with the tool, the drops of earlier breaks cleared first; the ticks it took.
    int dig(class_2248 block, String tool) {
        clearDrops();
        set(AT, block);
        hold(tool);
        return mine(AT, 400);
    }

    @Test
    void V9_coarseDirtRollsTheModsTableLooseDirtForAnIronShovelElseDirtAndGravelPiles() {
        dig(class_2246.field_10253, "minecraft:iron_shovel");
        assertEquals(1, dropped("tough_environment:dirt_loose"));
        assertEquals(0, dropped("tough_environment:pile_dirt"));
        dig(class_2246.field_10253, "minecraft:stone_shovel");
        assertEquals(0, dropped("tough_environment:dirt_loose"));
        assertEquals(3, dropped("tough_environment:pile_dirt"));
        assertEquals(3, dropped("tough_environment:pile_gravel"));
    }

    @Test
    void V9_anOvenRollsTheModsTableSilkTouchKeepsItElseEightBricks() {
        dig(Scene.block("self_sustainable:oven_brick"), "minecraft:iron_pickaxe");
        assertEquals(8, dropped("minecraft:brick"));
        assertEquals(0, dropped("self_sustainable:oven_brick"));
        clearDrops();
        set(AT, Scene.block("self_sustainable:oven_brick_mortared"));
        hold("minecraft:iron_pickaxe").method_7978(GameHost.server.method_30611().<class_1887>method_30530(class_7924.field_41265)
                .method_40264(class_1893.field_9099).orElseThrow(), 1);
        mine(AT, 200);
        assertEquals(1, dropped("self_sustainable:oven_brick_mortared"));
        assertEquals(0, dropped("minecraft:brick"));
    }

    @Test
    void V20_breakingMasonryPlaysTheZombieDoorBreakSoundAtHalfPitch() {
        player.field_13987.sentPackets.clear();
        set(AT, Scene.block("minecraft:bricks"));
        hold("minecraft:iron_pickaxe");
        mine(AT, 200);
        assertTrue(player.field_13987.sentPackets.stream().anyMatch(p -> p instanceof class_2767 sound
                && sound.sound() == class_3417.field_14742 && sound.pitch() == 0.5F));
        player.field_13987.sentPackets.clear();
        set(AT, class_2246.field_10340);
        mine(AT, 200);
        assertTrue(player.field_13987.sentPackets.stream().noneMatch(p -> p instanceof class_2767 sound && sound.sound() == class_3417.field_14742));
    }
    int layers(class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        return state.method_27852(class_2246.field_10477) ? state.method_11654(class_2488.field_11518) : 0;
    }

    void snow(class_2338 pos, int layers) {
        world.method_8652(pos, class_2246.field_10477.method_9564().method_11657(class_2488.field_11518, layers), 3);
    }

    // Random ticks often enough that a block gets one every few dozen ticks, rarely two in one tick.
    void randomTicks() {
        world.method_8450().method_20746(class_1928.field_19399).value = 64;
    }

    // Runs the server until the block at the position changes, up to the given ticks; the states it went through.
    List<class_2680> watch(class_2338 pos, int ticks) {
        List<class_2680> seen = new java.util.ArrayList<>(List.of(world.method_8320(pos)));
        for (int i = 0; i < ticks; i++) {
            Scene.tick(1);
            if (world.method_8320(pos) != seen.get(seen.size() - 1)) seen.add(world.method_8320(pos));
        }
        return seen;
    }

    List<class_5483.class_1964> monsters(String biome) {
        return biome(biome).comp_349().method_30966().method_31004(class_1311.field_6302).method_34994();
    }

    class_6880<class_1959> biome(String id) {
        return ((class_2370<class_1959>) GameHost.server.method_30611().<class_1959>method_30530(net.minecraft.server.MinecraftServer.BIOME))
                .method_40264(class_5321.method_29179(net.minecraft.server.MinecraftServer.BIOME, class_2960.method_60656(id))).orElseThrow();
    }

    @Test
    void V10_snowLayersMeltOneAtATimeInLightAbove11() {
        randomTicks();
        class_2338 dim = AT.method_10069(3, 0, 0);
        for (class_2338 pos : List.of(AT, dim)) {
            set(pos.method_10074(), class_2246.field_10340);
            snow(pos, 3);
        }
        world.blockLight.put(AT.method_10063(), 12);
        world.blockLight.put(dim.method_10063(), 11);
        List<Integer> melted = watch(AT, 1500).stream().map(s -> s.method_27852(class_2246.field_10477) ? s.method_11654(class_2488.field_11518) : 0).toList();
        assertEquals(List.of(3, 2, 1, 0), melted);
        assertEquals(3, layers(dim));
    }

    @Test
    void V10_whileItSnowsLayersGrowUpTo8BetweenFullSidesAndTo2InTheOpen() {
        var plains = world.biome;
        world.biome = biome("snowy_plains");
        world.raining = true;
        randomTicks();
        class_2338 open = AT.method_10069(4, 0, 0);
        set(AT.method_10074(), class_2246.field_10340);
        set(open.method_10074(), class_2246.field_10340);
        for (class_2350 side : new class_2350[] {class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034}) set(AT.method_10093(side), class_2246.field_10340);
        snow(AT, 1);
        snow(open, 1);
        Scene.tick(1500);
        world.biome = plains;
        assertEquals(8, layers(AT));
        assertEquals(2, layers(open));
    }

    @Test
    void V10_snowSlowsWalkersPerLayerAndWontLieOnWarmBlocks() {
        set(AT.method_10074(), class_2246.field_10340);
        snow(AT, 5);
        class_1646 walker = villager("farmer", AT);
        walker.method_24830(true);
        walker.method_18800(0.2, 0.0, 0.0);
        walker.method_5773();
        assertEquals(0.2 * 0.9, walker.method_18798().field_1352, 1.0E-6);

        set(AT.method_10069(2, -1, 0), class_2246.field_17350);
        set(AT.method_10069(4, -1, 0), class_2246.field_10340);
        for (int dx : new int[] {2, 4}) {
            hold("minecraft:snow");
            useOn(AT.method_10069(dx, -1, 0), class_2350.field_11036);
        }
        assertEquals(0, layers(AT.method_10069(2, 0, 0)));
        assertEquals(1, layers(AT.method_10069(4, 0, 0)));
    }

    @Test
    void V10_snowNeedsNoToolAndAShovelTakesTwoLayersFromADeeperPile() {
        snow(AT, 1);
        hold(class_1799.field_8037);
        mine(AT, 100);
        assertEquals(1, dropped("minecraft:snowball"));
        clearDrops();
        snow(AT, 5);
        hold("minecraft:iron_shovel");
        mine(AT, 100);
        assertEquals(3, layers(AT));
        assertEquals(1, dropped("minecraft:snowball"));
        clearDrops();
        snow(AT, 2);
        mine(AT, 100);
        assertEquals(0, layers(AT));
        assertEquals(2, dropped("minecraft:snowball"));
    }

    @Test
    void V11_looseSnowAndItsSlabFallUnlessASolidSnowNeighbourHoldsThem() {
        for (int x = 0; x < 6; x++) set(new class_2338(x, 63, 4), class_2246.field_10340);
        set(new class_2338(0, 67, 4), SnowBlocks.LOOSE_SNOW);
        set(new class_2338(2, 67, 4), SnowBlocks.LOOSE_SNOW_SLAB);
        set(new class_2338(5, 67, 4), SnowBlocks.SOLID_SNOW);
        set(new class_2338(4, 67, 4), SnowBlocks.LOOSE_SNOW);
        Scene.tick(60);
        assertEquals(SnowBlocks.LOOSE_SNOW, world.method_8320(new class_2338(0, 64, 4)).method_26204());
        assertEquals(SnowBlocks.LOOSE_SNOW_SLAB, world.method_8320(new class_2338(2, 64, 4)).method_26204());
        assertEquals(SnowBlocks.LOOSE_SNOW, world.method_8320(new class_2338(4, 67, 4)).method_26204());
    }

    @Test
    void V11_looseSnowHardensToSolidInTheColdAndMeltsInTheWarmWhereSolidSnowSoftens() {
        randomTicks();
        var plains = world.biome;
        set(AT.method_10074(), class_2246.field_10340);
        set(AT, SnowBlocks.LOOSE_SNOW);
        world.biome = biome("snowy_plains");
        List<class_2680> cold = watch(AT, 3000);
        world.biome = plains;
        assertEquals(9, cold.size());
        assertEquals(SnowBlocks.SOLID_SNOW, cold.get(8).method_26204());

        assertEquals(SnowBlocks.LOOSE_SNOW, watch(AT, 1000).get(1).method_26204());
        set(AT, SnowBlocks.LOOSE_SNOW);
        assertEquals(class_2246.field_10382, watch(AT, 1000).get(1).method_26204());
    }

    @Test
    void V12_mudDugWithoutAnIronShovelGivesSixPilesElseLooseMud() {
        dig(class_2246.field_37576, "minecraft:stone_shovel");
        assertEquals(6, dropped("better-than-ocelots:pile_mud"));
        dig(class_2246.field_37576, "minecraft:iron_shovel");
        assertEquals(1, dropped("better-than-ocelots:mud_loose"));
        assertEquals(0, dropped("better-than-ocelots:pile_mud"));
    }

    @Test
    void V12_loosenedGroundUnderMudDropsItAsFallingLooseMudUnlessAnIronShovelDugIt() {
        set(AT.method_10074(), class_2246.field_10340);
        set(AT, class_2246.field_10566);
        set(AT.method_10084(), class_2246.field_37576);
        hold("minecraft:stone_shovel");
        mine(AT, 100);
        Scene.tick(20);
        assertEquals(MudContent.MUD_LOOSE, at(AT));
        assertEquals(class_2246.field_10124, world.method_8320(AT.method_10084()).method_26204());

        class_2338 other = AT.method_10069(3, 0, 0);
        set(other, class_2246.field_10566);
        set(other.method_10084(), class_2246.field_37576);
        hold("minecraft:iron_shovel");
        mine(other, 100);
        Scene.tick(20);
        assertEquals(class_2246.field_37576, world.method_8320(other.method_10084()).method_26204());
    }

    @Test
    void V13_redstoneBlocksGiveLight7AndLanternsBreakAtOnceWithAnEmptyHand() {
        set(AT, class_2246.field_10002);
        assertEquals(7, world.method_8314(class_1944.field_9282, AT));
        set(AT, class_2246.field_16541);
        hold(class_1799.field_8037);
        assertEquals(0, mine(AT, 10));
        assertEquals(1, dropped("minecraft:lantern"));
    }

    @Test
    void V13_brickStationsTake15SecondsAndDropNothingWithoutAnIronCapableToolOrAChisel() {
        set(AT, BlastFurnaceContent.BLAST_FURNACE);
        hold(class_1799.field_8037);
        assertEquals(300, mine(AT, 400));
        assertEquals(0, dropped("better-than-ocelots:blast_furnace_brick"));
        for (String tool : List.of("minecraft:iron_pickaxe", "tough_environment:chisel_diamond")) {
            set(AT, BlastFurnaceContent.BLAST_FURNACE);
            hold(tool);
            assertTrue(mine(AT, 400) <= 23, tool);
        }
        assertEquals(2, dropped("better-than-ocelots:blast_furnace_brick"));
    }

    @Test
    void V13_reinforcedDeepslateMakesProgressOnlyForANetheritePickaxeOrMattock() {
        set(AT, class_2246.field_38420);
        class_2680 state = world.method_8320(AT);
        hold("minecraft:diamond_pickaxe");
        assertEquals(0.0F, state.method_26165(player, world, AT));
        for (String tool : List.of("minecraft:netherite_pickaxe", "bwt:netherite_mattock")) {
            hold(tool);
            assertTrue(state.method_26165(player, world, AT) > 0.0F, tool);
        }
    }

    @Test
    void V14_aChiselOnAUniversalOresOreLeavesItsBaseStoneAndADust() {
        dig(Scene.block("universal_ores:andesite_iron_ore"), "tough_environment:chisel_iron");
        assertEquals(class_2246.field_10115, at(AT));
        assertEquals(1, dropped("tough_environment:dust_iron"));
        dig(class_2246.field_10212, "tough_environment:chisel_iron");
        assertEquals(0, dropped("tough_environment:dust_iron"));
    }

    @Test
    void V14_workingChiselsSkipStrataProblemsStrata3NeedsAnAdvancedOneAndEndStoneIsNeverStrata3() {
        assertEquals(8, dig(class_2246.field_27165, "tough_environment:chisel_iron"), "tuff, strata 2, at full speed with a chisel");
        assertEquals(57, dig(class_2246.field_27165, "minecraft:stone_pickaxe"), "a strata problem mines at a fifth");
        assertEquals(6, dig(class_2246.field_23869, "tough_environment:chisel_diamond"), "blackstone, strata 3, to an advanced one");
        set(AT, class_2246.field_23869);
        hold("tough_environment:chisel_iron");
        assertEquals(250, mine(AT, 250), "but not even slowly to another");
        assertEquals(15, dig(class_2246.field_10471, "minecraft:iron_pickaxe"), "end stone is not strata 3");
        assertEquals(class_2246.field_10124, at(AT), "and breaks through for an iron pickaxe");
    }

    @Test
    void V14_chiselledConvertingEndStoneDepletesIntoItsOwnBrokenBlock() {
        player.field_13987.sentPackets.clear();
        dig(class_2246.field_10471, "tough_environment:chisel_diamond");
        assertEquals(Scene.block("tough_environment:end_stone_converting"), at(AT));
        for (int level = 0; level < 8; level++) mine(AT, 400);
        assertEquals(Scene.block("tough_environment:endstone_broken"), at(AT));
        assertEquals(2, player.field_13987.sentPackets.stream().filter(p -> p instanceof class_2767).count(), "it cracks when chiselled first and at the brick level");
        dig(class_2246.field_10471, "tough_environment:chisel_iron");
        assertEquals(class_2246.field_10124, at(AT), "a chisel that is not advanced breaks it through");
    }

    @Test
    void V15_gildedBlackstoneMinedWithAModernPickaxeLeavesBlackstoneAndANugget() {
        dig(class_2246.field_23880, "minecraft:iron_pickaxe");
        assertEquals(class_2246.field_23869, at(AT));
        assertEquals(1, dropped("minecraft:gold_nugget"));
        dig(class_2246.field_23880, "minecraft:diamond_pickaxe");
        assertEquals(class_2246.field_10124, at(AT));
        assertEquals(0, dropped("minecraft:gold_nugget"));
    }

    @Test
    void V16_strataStonesLooseBricksSlabsAndStairsExistPlaceFallOrHoldAndAreInTheirTabs() {
        for (String item : List.of("blackstone_small_stone", "blackstone_brick", "end_stone_small_stone", "end_stone_brick", "calcite_small_stone", "basalt_small_stone")) {
            assertTrue(Scene.item("better-than-ocelots:" + item) != class_1802.field_8162, item);
        }
        var buildingBlocks = GameHost.ITEM_GROUPS.get(class_7706.field_40195).displayStacks;
        for (class_2248 block : List.of(LooseBrickBlocks.BLACKSTONE_BRICKS_LOOSE, LooseBrickBlocks.TUFF_BRICKS_LOOSE_STAIRS, Scene.block("better-than-ocelots:slab_calcite_loose"),
                Scene.block("better-than-ocelots:basalt_stairs"), Scene.block("better-than-ocelots:end_stone_slab"))) {
            assertTrue(buildingBlocks.stream().anyMatch(s -> s.method_31574(block.method_8389())), block.toString());
        }
        set(new class_2338(0, 63, 4), class_2246.field_10340);
        set(new class_2338(0, 66, 5), class_2246.field_10340);
        set(new class_2338(2, 66, 5), class_2246.field_10340);
        for (int x : new int[] {0, 2}) {
            hold(x == 0 ? "better-than-ocelots:blackstone_bricks_loose" : "better-than-ocelots:slab_blackstone_bricks_loose");
            useOn(new class_2338(x, 66, 5), class_2350.field_11043);
        }
        Scene.tick(40);
        assertEquals(LooseBrickBlocks.BLACKSTONE_BRICKS_LOOSE, world.method_8320(new class_2338(0, 64, 4)).method_26204());
        assertEquals(LooseBrickBlocks.BLACKSTONE_BRICKS_LOOSE_SLAB, world.method_8320(new class_2338(2, 66, 4)).method_26204());
    }
}
