package ixveren.java;

import static ixveren.java.Scene.fill;
import static ixveren.java.Scene.spawn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.datafixers.util.Either;
import ixveren.java.poseidon.PoseidonsSpirit;
import ixveren.java.reef.HeartOfTheSeaBlock;
import ixveren.java.reef.ReefContent;
import ixveren.java.reef.ReefTarget;
import ixveren.java.trident.BrokenTridentBlock;
import ixveren.java.trident.BrokenTridentContent;
import java.util.List;
import net.fabricmc.loader.impl.launch.GameHost;
import net.minecraft.class_1109;
import net.minecraft.class_1113;
import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1685;
import net.minecraft.class_1923;
import net.minecraft.class_243;
import net.minecraft.class_2350;
import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_3341;
import net.minecraft.class_3449;
import net.minecraft.class_3499;
import net.minecraft.class_3781;
import net.minecraft.class_3790;
import net.minecraft.class_3965;
import net.minecraft.class_7924;
import net.minecraft.class_1304;
import net.minecraft.class_1311;
import net.minecraft.class_1294;
import net.minecraft.class_1433;
import net.minecraft.class_1477;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1944;
import net.minecraft.class_1959;
import net.minecraft.class_1972;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2404;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_276;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_746;
import net.minecraft.class_3612;
import net.minecraft.server.MinecraftServer;
import org.btwr.in_the_gloom.data.ModDataAttachments;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** W1-W7: the water jobs, through the stand-in game's ticks, spawning passes and the player's actions. */
class WaterJobsTest {
    private class_3218 world;
    private class_3222 player;

    @BeforeEach
    void reset() {
        player = Scene.reset();
        world = Scene.world;
    }

    // A pool of still water around the origin, from y 56 to 66, the player swimming in it at y 62.
    class_1477 squidInPoolBesidePlayer() {
        fill(-6, 56, -6, 6, 66, 6, class_2246.field_10382.method_9564());
        player.method_5808(0.5, 62.0, 0.5, 0.0F, 0.0F);
        return spawn(class_1299.field_6114, 3.5, 62.0, 0.5);
    }

    @Test
    void W1_aSquidReelsInASwimmerLatchesOntoItsFaceBlindsAndSinksItAndADolphinBreaksTheHold() {
        class_1477 squid = squidInPoolBesidePlayer();
        Scene.tick(1);
        assertTrue(player.method_5799());
        assertTrue(player.method_18798().field_1352 > 0.0, "the player is reeled toward the squid");
        assertEquals(player.method_5628(), (int) squid.getAttached(ModAttachments.SQUID_GRAB_TARGET_ID));

        player.method_5808(3.5, 62.0, 1.0, 0.0F, 0.0F);
        Scene.tick(2);
        assertEquals(squid.method_5628(), (int) player.getAttached(ModAttachments.HEADCRAB_SQUID_ID));
        assertTrue(player.method_6059(class_1294.field_5919));
        assertTrue(player.method_18798().field_1351 < 0.0, "the host sinks");
        assertTrue(squid.method_5707(player.method_33571()) < 0.5 * 0.5, "the squid is pinned before the host's eyes");

        spawn(class_1299.field_6087, 6.5, 62.0, 1.0);
        Scene.tick(1);
        assertEquals(-1, (int) player.getAttached(ModAttachments.HEADCRAB_SQUID_ID));
        assertEquals(-1, (int) squid.getAttached(ModAttachments.SQUID_GRAB_TARGET_ID));
    }

    @Test
    void W1_aLatchedSquidDealsTwoMagicDamageEveryTwoSeconds() {
        squidInPoolBesidePlayer();
        player.method_5808(3.5, 62.0, 1.0, 0.0F, 0.0F);
        Scene.tick(1);
        assertTrue((int) player.getAttached(ModAttachments.HEADCRAB_SQUID_ID) >= 0);
        Scene.tick(39);
        assertEquals(20.0F, player.method_6032());
        Scene.tick(1);
        assertEquals(18.0F, player.method_6032());
        assertEquals("magic", player.method_6081().method_5525());
        Scene.tick(40);
        assertEquals(16.0F, player.method_6032());
    }

    // A pool of still water 16 deep filling the chunk at 48 0, under a player hovering at y -45.
    void darkPoolUnderPlayer() {
        fill(48, -64, 0, 63, -49, 15, class_2246.field_10382.method_9564());
        player.method_5808(0.5, -45.0, 0.5, 0.0F, 0.0F);
    }

    List<class_1477> squid() {
        return world.entities.stream().filter(e -> e instanceof class_1477 && !e.method_31481()).map(e -> (class_1477) e).toList();
    }

    @Test
    void W2_vanillaSquidSpawnsAreGoneAndSquidSpawnOnlyInDarkWaterFarFromPlayers() {
        var biomes = GameHost.server.method_30611().<class_1959>method_30530(MinecraftServer.BIOME);
        for (var biome : List.of(class_1972.field_9423, class_1972.field_9438)) {
            assertTrue(biomes.method_29107(biome).method_30966().method_31004(class_1311.field_6300).method_34994().stream().noneMatch(s -> s.field_9389 == class_1299.field_6114));
        }
        darkPoolUnderPlayer();
        for (int i = 0; i < 20 && squid().isEmpty(); i++) Scene.tick(1);
        assertFalse(squid().isEmpty());
        for (class_1477 s : squid()) {
            assertTrue(world.method_22339(s.method_24515()) <= 1, "spawned in light " + world.method_22339(s.method_24515()));
            assertTrue(s.method_5858(player) > 24 * 24);
        }
    }

    @Test
    void W2_spawningStopsPastTenSquidPer256ActiveChunksAndPersistentSquidDoNotCount() {
        darkPoolUnderPlayer();
        int cap = 10 * 17 * 17 / 256;
        Scene.tick(100);
        int count = squid().size();
        assertTrue(count > cap && count <= cap + 4, count + " squid");
        Scene.tick(50);
        assertEquals(count, squid().size());
        squid().forEach(class_1477::method_5971);
        Scene.tick(20);
        assertTrue(squid().size() > count);
    }

    @Test
    void W2_squidWithin64BlocksOfAPlayerNeverDespawn() {
        class_1477 near = spawn(class_1299.field_6114, 50.5, 64.0, 0.5);
        class_1477 far = spawn(class_1299.field_6114, 100.5, 64.0, 0.5);
        class_1477 gone = spawn(class_1299.field_6114, 140.5, 64.0, 0.5);
        near.method_16826(700);
        Scene.tick(20);
        assertFalse(near.method_31481());
        assertTrue(near.despawnCounter <= 1);
        assertEquals(20, far.despawnCounter);
        assertTrue(gone.method_31481());
    }

    @Test
    void W6_holdingATridentGivesPoseidonsSpiritSoHeavyArmourNoLongerSinksThePlayer() {
        squidInPoolBesidePlayer().method_31472();
        player.method_5673(class_1304.field_6174, new class_1799(class_1802.field_8523));
        player.method_5673(class_1304.field_6172, new class_1799(class_1802.field_8396));
        Scene.tick(2);
        assertTrue(player.method_18798().field_1351 < 0.0, "heavy armour sinks");

        player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8547));
        Scene.tick(1);
        assertTrue(player.method_6059(PoseidonsSpirit.EFFECT));
        player.method_18800(0.0, 0.0, 0.0);
        Scene.tick(2);
        assertEquals(0.0, player.method_18798().field_1351);

        player.method_6122(class_1268.field_5808, class_1799.field_8037);
        Scene.tick(1);
        assertFalse(player.method_6059(PoseidonsSpirit.EFFECT));
    }

    /** How long in_the_gloom has been glooming the player. */
    int gloom() {
        return player.getAttachedOrCreate(ModDataAttachments.PLAYER_GLOOM).gloomTime;
    }

    @Test
    void W6_underwaterWithWaterBreathingConduitPowerOrPoseidonsSpiritThereIsNoGloomAndTheClientSeesClearly() {
        squidInPoolBesidePlayer().method_31472();
        fill(-6, 67, -6, 6, 67, 6, class_2246.field_10340.method_9564());
        player.field_13987.requestTeleport(0.5, 62.0, 0.5, 0.0F, 0.0F);
        Scene.tick(2);
        assertTrue(player.method_5869());
        assertTrue(gloom() > 0, "the dark pool glooms the player");
        for (var effect : List.of(class_1294.field_5923, class_1294.field_5927)) {
            player.method_6092(new net.minecraft.class_1293(effect, 300));
            Scene.tick(2);
            assertEquals(0, gloom());
            player.method_6016(effect);
        }
        player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8547));
        Scene.tick(2);
        assertEquals(0, gloom());
        class_746 clientPlayer = class_310.method_1551().field_1724;
        assertTrue(clientPlayer.method_6059(PoseidonsSpirit.EFFECT), "the effect reaches the client's player");
        class_310.method_1551().tick();
        assertEquals(1.0F, clientPlayer.method_3140(), "full water vision");
        fill(-6, 70, -6, 6, 70, 6, class_2246.field_10340.method_9564());
        player.method_5808(0.5, 68.0, 0.5, 0.0F, 0.0F);
        Scene.tick(2);
        assertTrue(gloom() > 0, "out of the water the Spirit keeps no gloom away");
    }

    @Test
    void W7_stillAndFlowingWaterEachDimSkyLightByThree() {
        fill(10, 60, 10, 10, 61, 10, class_2246.field_10382.method_9564());
        world.method_8652(new class_2338(12, 61, 12), class_2246.field_10382.method_9564().method_11657(class_2404.field_11278, 3), 2);
        assertEquals(12, world.method_8314(class_1944.field_9284, new class_2338(10, 61, 10)));
        assertEquals(9, world.method_8314(class_1944.field_9284, new class_2338(10, 60, 10)));
        assertEquals(12, world.method_8314(class_1944.field_9284, new class_2338(12, 61, 12)));
        assertEquals(15, world.method_8314(class_1944.field_9284, new class_2338(12, 62, 12)));
    }

    // The player, holding the stack, right-clicks the top of the block at the position.
    net.minecraft.class_1269 useOnTop(class_1799 stack, class_2338 pos) {
        player.method_6122(class_1268.field_5808, stack);
        return player.interactionManager.method_14262(player, world, stack, class_1268.field_5808, new class_3965(class_243.method_24953(pos), class_2350.field_11036, pos, false));
    }

    @Test
    void W3_theHeartOfTheSeaUsedOnABlockPlacesTheHeartWaterloggedInWater() {
        fill(-2, 60, -2, 2, 60, 2, class_2246.field_10340.method_9564());
        world.method_8652(new class_2338(0, 61, 0), class_2246.field_10382.method_9564(), 2);
        class_1799 heart = new class_1799(class_1802.field_8207, 2);
        assertTrue(useOnTop(heart, new class_2338(0, 60, 0)).method_23665());
        class_2680 placed = world.method_8320(new class_2338(0, 61, 0));
        assertEquals(ReefContent.HEART_OF_THE_SEA, placed.method_26204());
        assertTrue(placed.method_11654(HeartOfTheSeaBlock.WATERLOGGED));
        assertEquals(1, heart.method_7947());

        useOnTop(heart, new class_2338(1, 60, 0));
        assertFalse(world.method_8320(new class_2338(1, 61, 0)).method_11654(HeartOfTheSeaBlock.WATERLOGGED));
    }

    @Test
    void W3_aReefGuidedDolphinIsCarriedByASneakingPlayerInAFullBarnRaiserSet() {
        var pieces = List.of(class_1802.field_8743, class_1802.field_8523, class_1802.field_8396, class_1802.field_8660);
        var slots = List.of(class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166);
        for (int i = 0; i < 4; i++) player.method_5673(slots.get(i), Scene.trimmed(pieces.get(i), "raiser"));
        player.sneaking = true;
        class_1433 guide = spawn(class_1299.field_6087, 1.5, 64.0, 0.5);
        class_1433 wild = spawn(class_1299.field_6087, -1.5, 64.0, 0.5);
        guide.setAttached(ModAttachments.REEF_GUIDE, new ReefTarget(new class_2338(40, 50, 40)));
        player.field_13987.interactEntity(wild, class_1268.field_5808);
        assertEquals(null, wild.method_5854());
        player.field_13987.interactEntity(guide, class_1268.field_5808);
        assertEquals(player, guide.method_5854());
    }

    // On a floor at the bottom of the world, level with the empty columns' tops, so that every bolt within 128 blocks
    // strikes the lightning rod beside the Broken Trident.
    @Test
    void W4_lightningNearABrokenTridentMakesARealTridentStuckInTheGroundThatThePlayerPicksUp() {
        fill(-3, -64, -3, 3, -64, 3, class_2246.field_10340.method_9564());
        assertTrue(GameHost.ITEM_GROUPS.get(net.minecraft.class_7706.field_40202).displayStacks.stream().anyMatch(s -> s.method_31574(BrokenTridentContent.BROKEN_TRIDENT_ITEM)));
        useOnTop(new class_1799(BrokenTridentContent.BROKEN_TRIDENT_ITEM), new class_2338(0, -64, 0));
        class_2338 at = new class_2338(0, -63, 0);
        assertEquals(BrokenTridentContent.BROKEN_TRIDENT_BLOCK, world.method_8320(at).method_26204());
        world.method_8652(at.method_10078(), net.minecraft.class_7923.field_41175.method_10223(class_2960.method_60656("lightning_rod")).method_9564(), 2);
        player.method_5808(8.5, -63.0, 8.5, 0.0F, 0.0F);
        world.raining = world.thundering = true;
        for (int i = 0; i < 5000 && tridents().isEmpty(); i++) Scene.tick(1);
        world.raining = world.thundering = false;
        assertEquals(1, tridents().size());
        assertTrue(world.method_8320(at).method_26215());
        Scene.tick(2);
        class_1685 trident = tridents().get(0);
        assertTrue(trident.inGround);
        assertEquals(-90.0F, trident.method_36455());

        player.method_5808(0.5, -63.0, 1.5, 0.0F, 0.0F);
        Scene.tick(1);
        assertTrue(trident.method_31481());
        assertTrue(player.method_31548().main.stream().anyMatch(s -> s.method_31574(class_1802.field_8547)));
    }

    List<class_1685> tridents() {
        return world.entities.stream().filter(e -> e instanceof class_1685 && !e.method_31481()).map(e -> (class_1685) e).toList();
    }

    // A monument start whose one piece, 5 blocks wide from x 206, spans the chunks at 12 12 and 13 12, with gold in each.
    @Test
    void W5_whenAMonumentLoadsItsGoldBecomesWaterAndOneWaterloggedBrokenTridentIsPlaced() {
        class_2960 id = class_2960.method_60656("monument/core");
        class_3499 template = GameHost.server.method_27727().method_15091(id);
        List<class_2338> gold = List.of(new class_2338(0, 1, 0), new class_2338(1, 0, 1), new class_2338(3, 0, 2));
        for (class_2338 at : gold) template.blocks.add(new class_3499.class_3501(at, class_2246.field_10205.method_9564(), null));
        class_2338 corner = new class_2338(206, 40, 200);
        class_3790 piece = new class_3790(GameHost.server.method_27727(), new class_3781(Either.left(id), List.of()), corner, new class_3341(206, 40, 200, 210, 43, 204));
        class_3195 monument = GameHost.server.method_30611().<class_3195>method_30530(class_7924.field_41246).method_10223(class_2960.method_60656("monument"));
        world.method_8497(12, 12).method_12184(monument, new class_3449(monument, new class_1923(12, 12), 0, List.of(piece)));

        player.method_5808(200.5, 64.0, 200.5, 0.0F, 0.0F);
        Scene.tick(2);
        class_2680 trident = world.method_8320(corner.method_10069(1, 0, 1));
        assertEquals(BrokenTridentContent.BROKEN_TRIDENT_BLOCK, trident.method_26204());
        assertTrue(trident.method_11654(BrokenTridentBlock.WATERLOGGED));
        assertEquals(class_2246.field_10382, world.method_8320(corner.method_10069(0, 1, 0)).method_26204());
        assertEquals(class_2246.field_10382, world.method_8320(corner.method_10069(3, 0, 2)).method_26204());
        Scene.tick(200);
        assertEquals(1, world.blockStates.values().stream().filter(s -> s.method_27852(BrokenTridentContent.BROKEN_TRIDENT_BLOCK)).count());
    }

    List<class_276.Draw> frame() {
        class_310 client = class_310.method_1551();
        client.render(true);
        return List.copyOf(client.framebuffer.draws);
    }

    static List<class_276.Draw> drawsOf(List<class_276.Draw> draws, class_2960 texture) {
        return draws.stream().filter(d -> texture.equals(d.texture())).toList();
    }

    @Test
    void W1_theClientDrawsTheGrabTentacleAndPinsTheLatchedSquidBeforeTheCamera() {
        class_2960 squidTexture = class_2960.method_60656("textures/entity/squid/squid.png");
        squidInPoolBesidePlayer();
        player.field_13987.requestTeleport(0.5, 62.0, 0.5, 0.0F, 0.0F);
        Scene.tick(1);
        assertEquals(2, drawsOf(frame(), squidTexture).size(), "the squid and its tentacle");

        player.field_13987.requestTeleport(3.5, 62.0, 1.0, 0.0F, 0.0F);
        Scene.tick(2);
        List<class_276.Draw> latched = drawsOf(frame(), squidTexture);
        assertEquals(2, latched.size(), "drawn once, before the camera, with its tentacle");
        for (class_276.Draw d : latched) assertTrue(Math.abs(d.x1()) <= 32 && Math.abs(d.y1()) <= 32, d.toString());
    }

    @Test
    void W3_underwaterTheClientPlaysTheHeartbeatWithin24BlocksAndPulsesTheHeart() throws InterruptedException {
        fill(-4, 55, -4, 4, 55, 4, class_2246.field_10340.method_9564());
        fill(-4, 56, -4, 4, 62, 4, class_2246.field_10382.method_9564());
        useOnTop(new class_1799(class_1802.field_8207), new class_2338(0, 55, 0));
        world.method_8652(new class_2338(30, 56, 0), ReefContent.HEART_OF_THE_SEA.method_9564().method_11657(HeartOfTheSeaBlock.WATERLOGGED, true), 3);
        player.field_13987.requestTeleport(0.5, 58.0, 0.5, 0.0F, 0.0F);
        Scene.tick(1);
        class_310 client = class_310.method_1551();
        class_2960 heart = net.minecraft.class_7923.field_41175.method_10221(ReefContent.HEART_OF_THE_SEA);
        List<class_1113> beats = new java.util.ArrayList<>();
        int smallest = Integer.MAX_VALUE, largest = 0;
        for (long end = System.currentTimeMillis() + 3200; System.currentTimeMillis() < end; Thread.sleep(20)) {
            for (class_276.Draw d : drawsOf(frame(), heart)) {
                smallest = Math.min(smallest, d.x2() - d.x1());
                largest = Math.max(largest, d.x2() - d.x1());
            }
            client.method_1483().playing.stream().filter(b -> b instanceof class_1109 p && p.method_4775().equals(ReefContent.HEARTBEAT.method_14833()) && !beats.contains(b)).forEach(beats::add);
        }
        assertFalse(beats.isEmpty());
        for (class_1113 beat : beats) assertEquals(0.5, ((class_1109) beat).field_5439, "only the heart within 24 blocks beats");
        assertEquals(16, smallest);
        assertTrue(largest >= 19, "pulsed to " + largest);

        player.field_13987.requestTeleport(0.5, 70.0, 0.5, 0.0F, 0.0F);
        frame();
        frame();
        assertTrue(client.method_1483().playing.stream().noneMatch(b -> b instanceof class_1109 p && p.method_4775().equals(ReefContent.HEARTBEAT.method_14833())), "out of the water it stops");
    }
}
