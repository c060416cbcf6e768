package ixveren.java;

import static ixveren.java.Scene.trimmed;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import java.util.List;
import java.util.UUID;
import net.fabricmc.loader.impl.launch.GameHost;
import com.mojang.authlib.GameProfile;
import ixveren.java.coating.MembraneCisternBlock;
import ixveren.java.coating.MembraneCoating;
import ixveren.java.hunger.AnimalHunger;
import ixveren.java.scute.ArmadilloRollUp;
import ixveren.java.client.tools.ToolVariantModels;
import ixveren.java.scute.ScuteContent;
import ixveren.java.tools.NetheriteChisel;
import ixveren.java.tools.ToolVariants;
import ixveren.java.trim.GuestRoomPayloads;
import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1430;
import net.minecraft.class_1642;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_276;
import net.minecraft.class_310;
import net.minecraft.class_2561;
import net.minecraft.class_2588;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3532;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_4050;
import net.minecraft.class_418;
import net.minecraft.class_437;
import net.minecraft.class_4185;
import net.minecraft.class_5703;
import net.minecraft.class_9334;
import net.minecraft.class_5134;
import org.btwr.tough_environment.item.ModItems;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The armour and tool jobs (R1-R10), each run from a player's action, the server's ticks or the client in the stand-in game. */
class ArmourJobsTest {
    private class_3218 world;
    private class_3222 player;

    @BeforeEach
    void scene() {
        player = Scene.reset();
        world = Scene.world;
    }

    /** The player puts on each piece in its armour slot (head, chest, legs, feet in that order; null leaves a slot empty). */
    void wear(class_1799... pieces) {
        class_1304[] slots = {class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166};
        for (int i = 0; i < pieces.length; i++) if (pieces[i] != null) player.method_5673(slots[i], pieces[i]);
    }

    static class_1799 stack(class_1792 item) {
        return new class_1799(item);
    }

    /** A text as its keys, arguments and literals, siblings after. */
    static String text(Object text) {
        if (!(text instanceof class_2561 t)) return String.valueOf(text);
        StringBuilder b = new StringBuilder();
        if (t.method_10851() instanceof class_2588 tr) {
            b.append(tr.method_11022());
            if (tr.method_11023().length > 0) b.append(java.util.Arrays.stream(tr.method_11023()).map(ArmourJobsTest::text).toList());
        } else b.append(t.getString().substring(0, t.getString().length() - t.method_10855().stream().mapToInt(s -> s.getString().length()).sum()));
        for (class_2561 s : t.method_10855()) b.append(text(s));
        return b.toString();
    }

    List<String> tooltip(class_1799 stack) {
        return stack.method_7950(class_1792.class_9635.field_51353, player, class_1836.field_41070).stream().map(ArmourJobsTest::text).toList();
    }

    /** A zombie beside the player hits it once with the given attack damage. */
    void zombieHits(float damage) {
        class_1642 zombie = Scene.spawn(class_1299.field_6051, 1.5, 64.0, 0.5);
        zombie.method_5996(class_5134.field_23721).method_6192(damage);
        player.field_6008 = 0;
        zombie.method_6121(player);
        zombie.method_31472();
    }

    @Test
    void R1_armourPointsCutDamageFourPercentEachAndEveryHitWearsEachPieceByOne() {
        wear(null, stack(class_1802.field_8523), stack(class_1802.field_8396), null);
        Scene.tick(1);
        assertEquals(11.0, player.method_45325(class_5134.field_23724), "iron chest 3 plates and leggings 2.5 plates, 2 points a plate");
        zombieHits(20.0F);
        assertEquals(20.0F - 20.0F * (1.0F - 11 * 0.04F), player.method_6032(), 1.0E-4);
        assertEquals(1, player.method_6118(class_1304.field_6174).method_7919());
        assertEquals(1, player.method_6118(class_1304.field_6172).method_7919());
        assertEquals(240, player.method_6118(class_1304.field_6174).method_7936());
    }

    @Test
    void R1_theCutStopsAtTwentyPoints() {
        wear(stack(class_1802.field_22027), stack(class_1802.field_22028), stack(class_1802.field_22029), stack(class_1802.field_22030));
        player.method_5996(class_5134.field_23724).method_6192(10.0);
        Scene.tick(1);
        assertEquals(30.0, player.method_45325(class_5134.field_23724));
        zombieHits(10.0F);
        assertEquals(18.0F, player.method_6032(), 1.0E-4);
    }

    @Test
    void R1_weightRaisesExhaustionAndTheTooltipShowsIt() {
        wear(null, stack(class_1802.field_8523), stack(class_1802.field_8396), null);
        Scene.tick(1);
        player.field_13987.sprint(true);
        player.field_13987.onPlayerMove(10.5, 64.0, 0.5, true);
        assertEquals(1.0F * (1.0F + 15.0F / 44.0F), player.method_7344().exhaustion, 1.0E-4, "10 m sprinted, iron chest 8 and leggings 7");

        List<String> lines = tooltip(player.method_6118(class_1304.field_6174));
        assertTrue(lines.contains(" tooltip.better-than-ocelots.armour_weight[8]"), lines.toString());
        assertTrue(lines.contains(" tooltip.better-than-ocelots.armour_hunger[18.2]"), lines.toString());
        assertTrue(lines.contains(" tooltip.better-than-ocelots.armour_weight_total[15]"), lines.toString());
        assertTrue(tooltip(stack(Scene.item("minecraft:leather_helmet"))).contains(" tooltip.better-than-ocelots.armour_light"));
    }

    @Test
    void R1_atWeightTenThePlayerCanNeitherSprintNorSwimAndSinks() {
        Scene.fill(-4, 56, -4, 4, 66, 4, class_2246.field_10382.method_9564());
        player.method_5808(0.5, 60.0, 0.5, 0.0F, 0.0F);
        wear(null, stack(class_1802.field_8523), null, null);
        Scene.tick(1);
        player.field_13987.sprint(true);
        Scene.tick(12);
        assertTrue(player.method_5624() && player.swimming, "weight 8 swims");
        assertEquals(0.0, player.method_18798().field_1351);

        player.field_13987.sprint(false);
        wear(null, null, null, stack(class_1802.field_8660));
        Scene.tick(1);
        player.field_13987.sprint(true);
        Scene.tick(12);
        assertFalse(player.method_5624(), "weight 12 cannot sprint");
        assertFalse(player.swimming);
        assertTrue(player.method_18798().field_1351 < 0.0, "and sinks");
    }

    /** How far a zombie standing at x 0.5 on the block (over the one under it) walks in a tick toward a far target. */
    double walked(int x, class_2680 ground, class_2680 under) {
        world.method_8652(new class_2338(x, 62, 0), under, 2);
        world.method_8652(new class_2338(x, 63, 0), ground, 2);
        boolean layer = ground.method_26204() == class_2246.field_10477;
        class_1642 zombie = Scene.spawn(class_1299.field_6051, x + 0.5, layer ? 63.0 : 64.0, 0.5);
        zombie.method_5942().method_6337(x + 0.5, 64.0, 40.5, 1.0);
        Scene.tick(1);
        return zombie.method_23321() - 0.5;
    }

    @Test
    void R7_walkersGoSlowerOnSoftGroundFasterOnHardGroundAndOnLayersByTheGroundBelowLessAFifth() {
        class_2680 stone = class_2246.field_10340.method_9564(), sand = Scene.block("minecraft:sand").method_9564();
        double plain = walked(0, stone, stone);
        assertEquals(0.8, walked(2, sand, stone) / plain, 1.0E-6, "#slow_ground");
        assertEquals(0.4, walked(4, class_2246.field_37576.method_9564(), stone) / plain, 1.0E-6, "mud is #soul_sand_ground");
        assertEquals(1.2, walked(6, class_2246.field_10445.method_9564(), stone) / plain, 1.0E-6, "#hard_ground");
        assertEquals(1.0, walked(8, class_2246.field_9989.method_9564(), stone) / plain, 1.0E-6, "also #not_hard_ground");
        assertEquals(0.6, walked(10, class_2246.field_10477.method_9564(), sand) / plain, 1.0E-6, "snow over sand: 0.8 less 0.2");
        assertEquals(0.8, walked(12, class_2246.field_10477.method_9564(), stone) / plain, 1.0E-6, "snow over stone");
        assertEquals(0.4, walked(14, class_2246.field_10114.method_9564(), stone) / plain, 1.0E-6, "soul sand keeps its own");
    }

    /** The player right-clicks the top of the block with the stack in its main hand. */
    net.minecraft.class_1269 useOn(class_1799 stack, class_2338 pos) {
        player.method_6122(class_1268.field_5808, stack);
        return player.interactionManager.method_14262(player, world, stack, class_1268.field_5808, new class_3965(class_243.method_24953(pos), class_2350.field_11036, pos, false));
    }

    @Test
    void R2_gelPouredIntoACauldronMakesAGelCisternThatCoatsArmourToWeighHalfForAnHourOfWear() {
        class_2338 pos = new class_2338(2, 64, 0);
        world.method_8652(pos, class_2246.field_10593.method_9564(), 2);
        class_1799 gel = new class_1799(MembraneCoating.GEL, 2);
        useOn(gel, pos);
        assertEquals(MembraneCoating.CISTERN.method_9564(), world.method_8320(pos));
        useOn(gel, pos);
        assertEquals(2, world.method_8320(pos).method_11654(MembraneCisternBlock.LEVEL));

        class_1799 chest = stack(class_1802.field_8523);
        assertTrue(useOn(chest, pos).method_23665());
        assertEquals(MembraneCoating.MAX, (int) chest.method_57824(MembraneCoating.COATING));
        assertEquals(1, world.method_8320(pos).method_11654(MembraneCisternBlock.LEVEL));
        assertTrue(tooltip(chest).contains(" tooltip.better-than-ocelots.armour_weight[4] *"), "coated iron chest weighs 4 of 8");

        player.method_6122(class_1268.field_5808, class_1799.field_8037);
        wear(null, chest, null, null);
        Scene.tick(20);
        assertEquals(MembraneCoating.MAX - 1, (int) chest.method_57824(MembraneCoating.COATING), "a second of wear");
        chest.method_57379(MembraneCoating.COATING, 1);
        Scene.tick(20);
        assertFalse(chest.method_57826(MembraneCoating.COATING), "worn off");
    }

    @Test
    void R2_aFullCisternTakesNoMoreGelAndOnlyHeavyUncoatedArmourIsDipped() {
        class_2338 pos = new class_2338(2, 64, 0);
        world.method_8652(pos, MembraneCoating.CISTERN.method_9564().method_11657(MembraneCisternBlock.LEVEL, 4), 2);
        class_1799 gel = new class_1799(MembraneCoating.GEL, 1);
        useOn(gel, pos);
        assertEquals(1, gel.method_7947());
        class_1799 leather = stack(Scene.item("minecraft:leather_chestplate"));
        useOn(leather, pos);
        assertFalse(leather.method_57826(MembraneCoating.COATING), "light armour has no weight to halve");
        class_1799 coated = stack(class_1802.field_8523);
        coated.method_57379(MembraneCoating.COATING, MembraneCoating.MAX);
        useOn(coated, pos);
        assertEquals(4, world.method_8320(pos).method_11654(MembraneCisternBlock.LEVEL));
        coated.method_57379(MembraneCoating.COATING, 10);
        useOn(coated, pos);
        assertEquals(MembraneCoating.MAX, (int) coated.method_57824(MembraneCoating.COATING), "a worn coat is renewed");
        assertEquals(3, world.method_8320(pos).method_11654(MembraneCisternBlock.LEVEL));
    }

    @Test
    void R2_eatingPhantomMembraneGivesNightVision() {
        player.method_7344().foodLevel = 20;
        player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8614, 2));
        player.interactionManager.method_14256(player, world, player.method_6047(), class_1268.field_5808);
        Scene.tick(40);
        assertEquals(1, player.method_6047().method_7947());
        assertEquals(MembraneCoating.NIGHT_VISION_TICKS, player.method_6112(class_1294.field_5925).method_5584(), 40);
    }

    @Test
    void R2_theSlotShowsHowMuchCoatingIsLeftAboveTheDurabilityBar() {
        class_310 client = class_310.method_1551();
        class_1799 chest = stack(class_1802.field_8523);
        chest.method_57379(MembraneCoating.COATING, MembraneCoating.MAX / 2);
        chest.method_7974(120);
        client.field_1724.method_31548().main.set(0, chest);
        client.render(true);
        int x = client.window.scaledWidth / 2 - 88, y = client.window.scaledHeight - 19;
        List<class_276.Draw> draws = client.method_1522().draws;
        assertTrue(draws.contains(new class_276.Draw(null, null, x + 2, y + 13, x + 2 + 7, y + 14, 0xFF000000 | class_3532.method_15369(0.5F / 3.0F, 1.0F, 1.0F))), "the durability bar, half full");
        assertTrue(draws.contains(new class_276.Draw(null, null, x + 2, y + 11, x + 2 + 7, y + 12, 0xFFE580FF)), "the coating bar above it, half full, half way to purple");
        client.field_1724.method_31548().main.set(0, class_1799.field_8037);
    }

    void wearArmadilloSet(class_1657 wearer) {
        class_1792[] set = {ScuteContent.ARMADILLO_HELMET, ScuteContent.ARMADILLO_CHESTPLATE, ScuteContent.ARMADILLO_LEGGINGS, ScuteContent.ARMADILLO_BOOTS};
        class_1304[] slots = {class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166};
        for (int i = 0; i < 4; i++) wearer.method_5673(slots[i], stack(set[i]));
    }

    @Test
    void R3_aFullArmadilloSetCrawlsWhenSneakingAndRollsUpToTurnHitsIntoArmourWearUntilTheClientMoves() {
        wearArmadilloSet(player);
        player.field_13987.sneak(true);
        Scene.tick(1);
        assertEquals(class_4050.field_18079, player.method_18376(), "crawling");
        Scene.tick(ArmadilloRollUp.TICKS_TO_ROLL);
        assertTrue(ArmadilloRollUp.isRolled(player));
        assertEquals(Boolean.TRUE, player.getAttached(ModAttachments.ARMADILLO_ROLLED));

        zombieHits(4.5F);
        assertEquals(20.0F, player.method_6032());
        assertEquals(5, player.method_6118(class_1304.field_6174).method_7919(), "the hit, rounded up, goes onto each piece");

        class_310 client = class_310.method_1551();
        wearArmadilloSet(client.field_1724);
        client.field_1724.field_3913.field_3905 = 1.0F;
        client.tick();
        Scene.tick(1);
        assertFalse(ArmadilloRollUp.isRolled(player), "the client's move input unrolls the ball");
        client.field_1724.field_3913.field_3905 = 0.0F;
        client.tick();
        for (class_1304 slot : class_1304.values()) client.field_1724.method_5673(slot, class_1799.field_8037);

        Scene.tick(ArmadilloRollUp.TICKS_TO_ROLL);
        assertTrue(ArmadilloRollUp.isRolled(player));
        player.field_13987.onDisconnected();
        player = GameHost.server.join(player.method_7334());
        assertFalse(ArmadilloRollUp.isRolled(player), "leaving ends the roll");
        zombieHits(4.5F);
        assertEquals(15.5F, player.method_6032());
    }

    @Test
    void R3_aFullTurtleSetHalvesHitsFromBehind() {
        wear(stack(class_1802.field_8090), stack(ScuteContent.TURTLE_CHESTPLATE), stack(ScuteContent.TURTLE_LEGGINGS), stack(ScuteContent.TURTLE_BOOTS));
        Scene.tick(1);
        class_1642 behind = Scene.spawn(class_1299.field_6051, 0.5, 64.0, -1.0);
        behind.method_5996(class_5134.field_23721).method_6192(3.0);
        behind.method_6121(player);
        assertEquals(20.0F - 3.0F * 0.5F * (1.0F - 12 * 0.04F), player.method_6032(), 1.0E-4);
        player.field_6008 = 0;
        player.method_6033(20.0F);
        class_1642 front = Scene.spawn(class_1299.field_6051, 0.5, 64.0, 2.0);
        front.method_5996(class_5134.field_23721).method_6192(3.0);
        front.method_6121(player);
        assertEquals(20.0F - 3.0F * (1.0F - 12 * 0.04F), player.method_6032(), 1.0E-4);
    }

    @Test
    void R3_theTurtleShieldBlocksIsDisabledByAnAxeAndLetsItsHolderAttackWhileRaised() {
        player.method_6122(class_1268.field_5810, stack(ScuteContent.TURTLE_SHIELD));
        player.interactionManager.method_14256(player, world, player.method_6079(), class_1268.field_5810);
        class_1642 zombie = Scene.spawn(class_1299.field_6051, 0.5, 64.0, 2.0);
        Scene.tick(5);
        class_310 client = class_310.method_1551();
        class_1297 seen = client.field_1687.method_8469(zombie.method_5628());
        client.field_1765 = new class_3966(seen, seen.method_19538());
        client.field_1690.field_1886.press();
        client.tick();
        assertTrue(client.field_1724.method_6115());
        assertEquals(19.0F, zombie.method_6032(), "the attack goes through while the turtle shield is raised");
        client.field_1765 = null;
        zombie.method_6122(class_1268.field_5808, stack(class_1802.field_8475));
        zombie.method_5996(class_5134.field_23721).method_6192(5.0);
        zombie.method_6121(player);
        assertEquals(20.0F, player.method_6032(), "blocked");
        assertEquals(6, player.method_6079().method_7919(), "the turtle shield takes the hit");
        assertTrue(player.method_7357().isCoolingDown(ScuteContent.TURTLE_SHIELD), "the axe disables it");
        assertFalse(player.method_6115());
    }

    /** The pattern on the first pieces of a leather set (which weighs nothing), head first. */
    static class_1799[] trimmedSet(String pattern, int pieces) {
        String[] leather = {"helmet", "chestplate", "leggings", "boots"};
        class_1799[] set = new class_1799[4];
        for (int i = 0; i < pieces; i++) set[i] = trimmed(Scene.item("minecraft:leather_" + leather[i]), pattern);
        return set;
    }

    @Test
    void R5_animalsNearABarnRaiserGrowAndHungerSlowerAndAFullSetCarriesABabyAndSetsItDown() {
        wear(trimmedSet("raiser", 4));
        class_1430 near = Scene.spawn(class_1299.field_6085, 2.5, 64.0, 0.5), far = Scene.spawn(class_1299.field_6085, 40.5, 64.0, 0.5);
        near.method_7217(true);
        far.method_7217(true);
        Scene.tick(1);
        int nearHunger = AnimalHunger.hungerCountdown(near), farHunger = AnimalHunger.hungerCountdown(far);
        Scene.tick(40);
        assertEquals(far.method_5618() + 5 * 4, near.method_5618(), "5 ticks of growth a piece every 2 s");
        assertEquals(farHunger - AnimalHunger.hungerCountdown(far) - 2 * 40 / 4, nearHunger - AnimalHunger.hungerCountdown(near), "a quarter of a baby's drain refunded");

        Scene.fill(2, 63, 2, 2, 63, 2, class_2246.field_10340.method_9564());
        player.field_13987.sneak(true);
        assertTrue(player.field_13987.interactEntity(near, class_1268.field_5808).method_23665());
        assertEquals(player, near.method_5854(), "carried");
        useOn(class_1799.field_8037, new class_2338(2, 63, 2));
        assertEquals(null, near.method_5854());
        assertEquals(new class_243(2.5, 64.0, 2.5), near.method_19538(), "set down on the block");

        wear(null, null, null, stack(class_1802.field_8660));
        assertFalse(player.field_13987.interactEntity(far, class_1268.field_5808).method_23665(), "three pieces carry nothing");
    }

    @Test
    void R6_aFullNightsSleepInHostTrimmedArmourHealsAndFeedsByThePiecesWorn() {
        wear(trimmedSet("host", 2));
        player.method_6033(4.0F);
        player.method_7344().foodLevel = 6;
        class_2338 bed = new class_2338(2, 64, 0);
        world.method_8652(bed, Scene.block("minecraft:red_bed").method_9564(), 2);
        useOn(class_1799.field_8037, bed);
        assertFalse(player.method_6113(), "no sleep by day");
        world.timeOfDay = 14000L;
        useOn(class_1799.field_8037, bed);
        assertTrue(player.method_6113());
        Scene.tick(101);
        assertFalse(player.method_6113());
        assertTrue(world.method_8530(), "morning");
        assertEquals(4.0F + 20.0F * 2 * 0.25F, player.method_6032(), 1.0E-4, "a quarter of the max health a piece");
        assertEquals(6 + 2, player.method_7344().foodLevel, "a point of food a piece");
    }

    /** A second player, Host, joined at 30.5 70 30.5 in a full set of host-trimmed armour. */
    class_3222 hostInAFullSet() {
        class_3222 host = GameHost.server.join(new GameProfile(UUID.nameUUIDFromBytes("Host".getBytes()), "Host"));
        host.method_5808(30.5, 70.0, 30.5, 0.0F, 0.0F);
        for (int i = 0; i < 4; i++) host.method_5673(new class_1304[] {class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166}[i], trimmedSet("host", 4)[i]);
        return host;
    }

    @Test
    void R6_onDeathTheDeathScreenOffersOpenHouseButtonsThatRespawnThePlayerAtAHostInAFullSet() {
        class_3222 host = hostInAFullSet();
        player.method_5643(world.method_48963().method_48830(), 100.0F);

        class_310 client = class_310.method_1551();
        assertTrue(client.field_1755 instanceof class_418, "the death screen");
        List<class_4185> open = client.field_1755.children.stream().filter(c -> c instanceof class_4185 b && text(b.method_25369()).startsWith("deathScreen.better-than-ocelots.open_house")).map(c -> (class_4185) c).toList();
        assertEquals(1, open.size());
        assertEquals("deathScreen.better-than-ocelots.open_house[Host]", text(open.get(0).method_25369()));
        class_4185 button = open.get(0);
        client.field_1755.method_25402(button.method_46426() + 5, button.method_46427() + 5, 0);
        assertEquals(player, GameHost.server.method_3760().method_14602(player.method_5667()), "inactive for the first second");
        for (int i = 0; i < 20; i++) client.tick();
        client.field_1755.method_25402(button.method_46426() + 5, button.method_46427() + 5, 0);
        class_3222 respawned = GameHost.server.method_3760().method_14602(player.method_5667());
        assertTrue(respawned != player && respawned.method_5805());
        assertEquals(host.method_19538(), respawned.method_19538(), "at the host");
        client.setScreen(null);
    }

    @Test
    void R6_aHostChosenByAPlayerWhoLeavesBeforeRespawningIsForgotten() {
        class_3222 host = hostInAFullSet();
        player.method_5643(world.method_48963().method_48830(), 100.0F);
        ClientPlayNetworking.send(new GuestRoomPayloads.Choose(host.method_5667()));  // the Open House button's choice, then the connection drops
        player.field_13987.onDisconnected();
        class_3222 back = GameHost.server.join(player.method_7334());
        assertTrue(back.method_29504(), "comes back dead");
        back.field_13987.performRespawn();
        assertFalse(host.method_19538().equals(GameHost.server.method_3760().method_14602(player.method_5667()).method_19538()), "not at the host");
        class_310.method_1551().setScreen(null);
    }

    @Test
    void R4_aTrimShowsItsEffectAndPerPieceShareAndItsTemplateDescribesIt() {
        List<String> lines = tooltip(trimmedSet("sentry", 1)[0]);
        assertTrue(lines.contains(" minecraft:sentry  tooltip.better-than-ocelots.trim_percent[trim.better-than-ocelots.quickdraw, 25]"), lines.toString());
        assertTrue(lines.contains("tooltip.better-than-ocelots.trim_shift"), "hold shift for the details");
        List<String> template = tooltip(stack(Scene.item("minecraft:snout_armor_trim_smithing_template")));
        assertEquals(List.of("", "trim.better-than-ocelots.nether_resident", "tooltip.better-than-ocelots.trim_shift"), template.subList(1, 4));
        class_437.shiftDown = true;
        try {
            class_310.method_1551().field_1724.method_5673(class_1304.field_6169, trimmedSet("snout", 1)[0]);
            assertTrue(tooltip(stack(Scene.item("minecraft:snout_armor_trim_smithing_template"))).containsAll(List.of(
                    "tooltip.better-than-ocelots.trim_full_set[trim.better-than-ocelots.nether_citizen]", "tooltip.better-than-ocelots.trim_worn_pieces[1, 4]")));
            assertTrue(tooltip(trimmedSet("sentry", 1)[0]).contains("tooltip.better-than-ocelots.trim_stacks[25, 100]"));
        } finally {
            class_437.shiftDown = false;
            class_310.method_1551().field_1724.method_5673(class_1304.field_6169, class_1799.field_8037);
        }
    }

    /** How fast the arrow flies that the player looses after drawing its bow for the ticks. */
    double arrowSpeed(int ticks) {
        player.method_6122(class_1268.field_5808, stack(class_1802.field_8102));
        player.method_31548().main.set(1, new class_1799(class_1802.field_8107, 4));
        player.interactionManager.method_14256(player, world, player.method_6047(), class_1268.field_5808);
        Scene.tick(ticks);
        player.field_13987.releaseUseItem();
        class_1297 arrow = world.entities.stream().filter(e -> e instanceof net.minecraft.class_1667 && !e.method_31481()).findFirst().orElseThrow();
        arrow.method_31472();
        return arrow.method_18798().method_1033();
    }

    @Test
    void R4_sentryDrawsTheBowFaster() {
        assertEquals(3.0 * (0.25 + 1.0) / 3.0, arrowSpeed(10), 1.0E-6, "half a second: not fully drawn");
        wear(trimmedSet("sentry", 4));
        assertEquals(3.0, arrowSpeed(10), 1.0E-6, "a full Sentry set draws twice as fast");
    }

    @Test
    void R4_flowBoltAndDuneQuickenTheWalkAndCoastTheSwim() {
        class_1799[] flow = trimmedSet("flow", 2), bolt = trimmedSet("bolt", 4);
        wear(flow[0], flow[1], bolt[2], bolt[3]);
        Scene.tick(1);
        assertEquals(0.1 * 1.25, player.method_45325(class_5134.field_23719), 1.0E-9, "12.5% a Flow piece");
        player.field_13987.sprint(true);
        Scene.tick(1);
        assertEquals(0.1 * (1.25 + 0.4), player.method_45325(class_5134.field_23719), 1.0E-9, "and 20% a Bolt piece while sprinting");
        wear(trimmedSet("dune", 4));
        world.method_8652(new class_2338(0, 63, 0), Scene.block("minecraft:sand").method_9564(), 2);
        Scene.tick(1);
        assertEquals(0.1 * 1.5, player.method_45325(class_5134.field_23719), 1.0E-9, "12.5% a Dune piece on #dune_ground");

        wear(trimmedSet("coast", 2));
        Scene.fill(-3, 56, -3, 3, 62, 3, class_2246.field_10382.method_9564());
        player.method_5808(0.5, 58.0, 0.5, 0.0F, 0.0F);
        player.forwardSpeed = 1.0F;
        Scene.tick(1);
        assertEquals(0.02 * 1.5, player.method_18798().field_1350, 1.0E-6, "25% a Coast piece in water");
        player.forwardSpeed = 0.0F;
    }

    @Test
    void R4_spireWearsAGlidingElytraLessOften() {
        player.method_5673(class_1304.field_6174, stack(class_1802.field_8833));
        player.field_13987.onPlayerMove(0.5, 100.0, 0.5, false);
        player.field_13987.startFallFlying();
        Scene.tick(200);
        assertEquals(10, player.method_6118(class_1304.field_6174).method_7919(), "a point a second");
        class_1799[] spire = trimmedSet("spire", 4);
        wear(spire[0], null, spire[2], spire[3]);
        Scene.tick(200);
        int worn = player.method_6118(class_1304.field_6174).method_7919() - 10;
        assertTrue(worn > 4 && worn < 10, "about 1 in 4 points saved by three Spire pieces: " + worn);
    }

    @Test
    void R4_wayfinderLightensTravelOnLandButNotInWater() {
        wear(trimmedSet("wayfinder", 4));
        player.field_13987.sprint(true);
        player.field_13987.onPlayerMove(10.5, 64.0, 0.5, true);
        assertEquals(1.0F * 0.5F, player.method_7344().exhaustion, 1.0E-4, "a full set halves 10 m of sprinting");
        Scene.fill(-3, 56, 7, 3, 62, 13, class_2246.field_10382.method_9564());
        player.method_5808(0.5, 58.0, 10.5, 0.0F, 0.0F);
        Scene.tick(1);
        player.field_13987.onPlayerMove(0.5, 58.0, 0.5, false);
        assertEquals(0.5F + 0.1F, player.method_7344().exhaustion, 1.0E-4, "10 m swum cost in full");
    }

    /** The player hops on the spot: its client moves it up, then down and back onto the ground. */
    void hop() {
        player.field_13987.onPlayerMove(0.5, 65.2, 0.5, false);
        player.field_13987.onPlayerMove(0.5, 64.6, 0.5, false);
        player.field_13987.onPlayerMove(0.5, 64.0, 0.5, true);
        Scene.tick(10);
    }

    @Test
    void R4_silenceKeepsASculkSensorFromHearingItsWearerLandBeyondTheShortenedRange() {
        class_2338 sensor = new class_2338(6, 64, 0);
        world.method_8501(sensor, Scene.block("minecraft:sculk_sensor").method_9564());
        wear(trimmedSet("silence", 2));
        hop();
        assertEquals(0, world.method_8320(sensor).method_11654(class_5703.POWER), "two Silence pieces halve the 8 blocks a sensor hears a landing from");
        player.method_5673(class_1304.field_6169, class_1799.field_8037);
        player.method_5673(class_1304.field_6174, class_1799.field_8037);
        hop();
        assertEquals(4, world.method_8320(sensor).method_11654(class_5703.POWER), "a plain player lands 6 blocks off");
    }

    @Test
    void R4_ribShieldsFromNetherThreatsAndShortensTheirWitherAndWardFromTheWarden() {
        class_1799[] rib = trimmedSet("rib", 2), ward = trimmedSet("ward", 4);
        wear(rib[0], rib[1], ward[2], ward[3]);
        Scene.tick(1);
        float leather = 1.0F - 7 * 0.04F;
        net.minecraft.class_1639 skeleton = Scene.spawn(class_1299.field_6076, 1.5, 64.0, 0.5);
        skeleton.method_5996(class_5134.field_23721).method_6192(5.0);
        Scene.tick(1);
        assertEquals(20.0F - 5.0F * 0.75F * leather, player.method_6032(), 1.0E-4, "25% less, then the leather's 7 points");
        assertEquals(150, player.method_6112(class_1294.field_5920).method_5584(), "10 s of wither cut by a quarter");
        player.method_6033(20.0F);
        player.field_6008 = 0;
        net.minecraft.class_7260 warden = Scene.spawn(class_1299.field_38095, -1.5, 64.0, 0.5);
        warden.method_5996(class_5134.field_23721).method_6192(5.0);
        Scene.tick(5);
        assertEquals(20.0F - 5.0F * 0.75F * leather, player.method_6032(), 1.0E-4, "two Ward pieces take 25% off the Warden's blow");
    }

    @Test
    void R4_aFullTideSetKeepsDrownedAndGuardiansNeutralUntilProvokedAndWardsOffTheElderGuardiansFatigue() {
        wear(trimmedSet("tide", 4));
        net.minecraft.class_1551 drowned = Scene.spawn(class_1299.field_6123, 3.5, 64.0, 0.5);
        net.minecraft.class_1577 guardian = Scene.spawn(class_1299.field_6118, 0.5, 64.0, 6.5);
        Scene.spawn(class_1299.field_6086, 0.5, 64.0, -8.5);
        Scene.tick(1200);
        assertEquals(null, drowned.method_5968());
        assertEquals(null, guardian.method_5968());
        assertFalse(player.method_6059(class_1294.field_5901), "the elder guardian's Mining Fatigue is refused");
        player.field_13987.attackEntity(drowned);
        Scene.tick(4);
        assertEquals(player, drowned.method_5968(), "a drowned hit by the wearer hunts it");
        wear(trimmedSet("tide", 3));
        player.method_5673(class_1304.field_6166, class_1799.field_8037);
        net.minecraft.class_1551 other = Scene.spawn(class_1299.field_6123, -3.5, 64.0, 0.5);
        net.minecraft.class_1577 otherGuardian = Scene.spawn(class_1299.field_6118, -4.5, 64.0, 4.5);
        Scene.tick(1200);
        assertEquals(player, other.method_5968(), "three pieces are not enough");
        assertEquals(player, otherGuardian.method_5968());
        assertEquals(2, player.method_6112(class_1294.field_5901).method_5578(), "Mining Fatigue III");
    }

    @Test
    void R4_aVexPieceKeepsVindicatorsOffAndAFullSetVexes() {
        wear(trimmedSet("vex", 1));
        net.minecraft.class_1632 vindicator = Scene.spawn(class_1299.field_6117, 3.5, 64.0, 0.5);
        net.minecraft.class_1634 vex = Scene.spawn(class_1299.field_6059, -3.5, 64.0, 0.5);
        Scene.tick(4);
        assertEquals(null, vindicator.method_5968());
        assertEquals(player, vex.method_5968(), "a vex only spares a full set");
        wear(trimmedSet("vex", 4));
        net.minecraft.class_1634 other = Scene.spawn(class_1299.field_6059, 0.5, 64.0, 3.5);
        Scene.tick(4);
        assertEquals(null, other.method_5968());
    }

    @Test
    void R4_aSnoutPieceCountsAsGoldToAPiglin() {
        net.minecraft.class_4836 piglin = Scene.spawn(class_1299.field_22281, 3.5, 64.0, 0.5);
        Scene.tick(4);
        assertEquals(player, piglin.method_5968(), "a piglin hunts a player in no gold");
        wear(trimmedSet("snout", 1));
        net.minecraft.class_4836 other = Scene.spawn(class_1299.field_22281, -3.5, 64.0, 0.5);
        Scene.tick(4);
        assertEquals(null, other.method_5968());
    }

    @Test
    void R4_wildGrowsCropsNearItsWearerFaster() {
        world.method_8450().method_20746(net.minecraft.class_1928.field_19399).value = 4096;
        wear(trimmedSet("wild", 4));
        class_2338 near = new class_2338(3, 63, 0), far = new class_2338(60, 63, 0);
        for (class_2338 at : List.of(near, far)) {
            world.method_8652(at, class_2246.field_10362.method_9564(), 2);
            world.method_8652(at.method_10084(), Scene.block("minecraft:wheat").method_9564(), 2);
        }
        Scene.tick(60);
        assertTrue(growth(near.method_10084()) > growth(far.method_10084()) * 5 / 4, growth(near.method_10084()) + " against " + growth(far.method_10084()));
    }

    int growth(class_2338 crop) {
        class_2680 state = world.method_8320(crop);
        return state.method_11654(net.minecraft.class_2302.AGE) * 6 + state.method_11654(CropGrowth.GROWTH_PROGRESS);
    }

    @Test
    void R4_shaperShowsGlintsAtOresOfTheKindTheHeldChiselReads() {
        class_310 client = class_310.method_1551();
        class_2338 at = client.field_1724.method_24515().method_10069(3, 0, 0);
        world.method_8652(at, class_2246.field_10212.method_9564(), 3);
        wear(trimmedSet("shaper", 2));
        player.method_6122(class_1268.field_5808, stack(Scene.item("tough_environment:chisel_iron")));
        // The server's tick sends the player's worn and held stacks to its client player.
        Scene.tick(1);
        client.field_1687.particles.clear();
        for (int i = 0; i < 10; i++) client.tick();
        assertEquals(1, client.field_1687.particles.size());
        assertTrue(client.field_1687.particles.get(0).parameters() instanceof net.minecraft.class_2390);
        assertTrue(client.field_1687.particles.get(0).pos().method_1025(class_243.method_24953(at)) < 1.0, "a glint on the iron ore");
    }

    @Test
    void R8_theCopperToolIdsDoNotExistIn1_21_1SoNoToolChanges() {
        for (String tool : List.of("pickaxe", "axe", "shovel", "hoe", "sword")) assertEquals(class_1802.field_8162, Scene.item("minecraft:copper_" + tool));
        assertEquals(131, stack(class_1802.field_8387).method_7936(), "the stone pickaxe keeps its durability");
        assertEquals(250, stack(class_1802.field_8475).method_7936(), "the iron axe, whose tool the copper axe would take, keeps its own");
    }

    @Test
    void R9_theNetheriteChiselIsAFireproofDiamondChiselOf650UsesAtSpeed9RepairedWithNetheriteAndListedAfterIt() {
        class_1799 chisel = stack(NetheriteChisel.CHISEL_NETHERITE);
        assertTrue(NetheriteChisel.CHISEL_NETHERITE.fireproof);
        assertEquals(650, chisel.method_7936());
        assertEquals(java.util.Optional.of(9.0F), chisel.method_57824(class_9334.field_50077).comp_2498().get(1).comp_2502());
        assertTrue(NetheriteChisel.CHISEL_NETHERITE.method_7878(chisel, stack(class_1802.field_22020)));
        assertFalse(NetheriteChisel.CHISEL_NETHERITE.method_7878(chisel, stack(class_1802.field_8477)));
        List<class_1799> tools = GameHost.ITEM_GROUPS.get(net.minecraft.class_7706.field_41060).displayStacks;
        int diamond = tools.stream().map(class_1799::method_7909).toList().indexOf(ModItems.CHISEL_DIAMOND);
        assertTrue(tools.get(diamond + 1).method_31574(NetheriteChisel.CHISEL_NETHERITE));

        class_2338 ore = new class_2338(2, 64, 0);
        world.method_8652(ore, class_2246.field_10212.method_9564(), 3);
        player.method_6122(class_1268.field_5808, chisel);
        player.interactionManager.method_14263(ore, net.minecraft.class_2846.class_2847.field_12968, class_2350.field_11036, 320, 0);
        Scene.tick(100);
        assertTrue(world.method_8320(ore).method_26215());
        assertTrue(world.entities.stream().anyMatch(e -> e instanceof net.minecraft.class_1542 drop && drop.method_6983().method_31574(class_1802.field_33400)), "it mines iron ore as the diamond chisel does");
        assertEquals(1, chisel.method_7919());
    }

    /** The player lays the stacks in a crafting table's grid and takes the result. */
    class_1799 craft(class_1799... stacks) {
        class_2338 table = new class_2338(0, 64, 2);
        world.method_8652(table, class_2246.field_9980.method_9564(), 3);
        useOn(class_1799.field_8037, table);
        net.minecraft.class_1714 grid = (net.minecraft.class_1714) player.currentScreenHandler;
        for (int i = 0; i < stacks.length; i++) {
            player.method_31548().method_5447(0, stacks[i]);
            grid.method_7593(37, 0, net.minecraft.class_1713.field_7790, player);
            grid.method_7593(1 + i, 0, net.minecraft.class_1713.field_7790, player);
        }
        grid.method_7593(0, 0, net.minecraft.class_1713.field_7790, player);
        return grid.method_34255();
    }

    @Test
    void R10_aStonePickaxeOfOneSmallStoneAndABindingRemembersBothAndTheClientPicksItsModel() {
        class_1799 stone = stack(Scene.item("tough_environment:small_stone_1")), stick = stack(class_1802.field_8600);
        class_1799 pickaxe = craft(stone.method_7972(), stone.method_7972(), stone.method_7972(), stack(Scene.item("btwknitting:sinew")), stick.method_7972(), stick.method_7972());
        assertTrue(pickaxe.method_31574(class_1802.field_8387));
        assertEquals("tough_environment:small_stone_1|btwknitting:sinew", pickaxe.method_57824(ToolVariants.MADE_OF));
        assertEquals((1 + 1 * 3 + 0) / 30.0F, net.minecraft.class_5272.get(class_1802.field_8387, ToolVariantModels.TOOL_VARIANT).unclampedCall(pickaxe, null, null, 0), "variant 4 of 30");

        class_1799 mixed = craft(stone.method_7972(), stack(Scene.item("tough_environment:shard_granite")), stack(class_1802.field_8276), stick.method_7972(), stick.method_7972());
        assertTrue(mixed.method_31574(class_1802.field_8062));
        assertFalse(mixed.method_57826(ToolVariants.MADE_OF), "two kinds of stone make no one variant");
    }
}
