package ixveren.java;

import static ixveren.java.Scene.spawn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bwt.blocks.BwtBlocks;
import com.bwt.blocks.MechPowerBlockBase;
import com.bwt.blocks.mech_hopper.MechHopperBlockEntity;
import com.bwt.entities.BwtEntities;
import com.bwt.items.BwtItems;
import com.gilly.btwither.WitherSummonHelper;
import ixveren.java.possession.Possession;
import ixveren.java.possession.SoulHolder;
import ixveren.java.smelter.IndustrialSmelter;
import ixveren.java.soulcatcher.SoulCatcher;
import java.util.ArrayList;
import net.fabricmc.loader.impl.launch.GameHost;
import java.util.List;
import net.minecraft.class_1102;
import net.minecraft.class_7110;
import net.minecraft.class_1477;
import net.minecraft.class_1451;
import net.minecraft.class_1431;
import net.minecraft.class_1294;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1430;
import net.minecraft.class_1452;
import net.minecraft.class_1481;
import net.minecraft.class_1472;
import net.minecraft.class_1542;
import net.minecraft.class_1641;
import net.minecraft.class_1646;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_6053;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_2588;
import net.minecraft.class_2680;
import net.minecraft.class_2767;
import net.minecraft.class_2846;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_437;
import net.minecraft.class_4466;
import net.minecraft.class_4510;
import net.minecraft.class_5134;
import net.minecraft.class_7923;
import net.minecraft.class_9069;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The possession and soul jobs (P1-P8), each run from a player's action or the server's ticks in the stand-in game. */
class PossessionJobsTest {
    private class_3218 world;
    private class_3222 player;
    private class_310 client;

    @BeforeEach
    void scene() {
        player = Scene.reset();
        world = Scene.world;
        client = class_310.method_1551();
    }

    /** The client's copy of a server entity the player's client tracks. */
    private class_1297 onClient(class_1297 entity) {
        return client.field_1687.method_8469(entity.method_5628());
    }

    /** An entity a spirit has taken (the synced flag a possession sets), with this many ticks before it manifests. */
    private static <T extends class_1297> T possessed(T entity, int manifestTicks) {
        entity.setAttached(ModAttachments.POSSESSED, true);
        entity.setAttached(ModAttachments.POSSESSION_TIMER, manifestTicks);
        return entity;
    }

    private void place(class_2338 pos, net.minecraft.class_2248 block) {
        world.method_8501(pos, block.method_9564());
    }

    /** The pitches at which the player was sent this sound made near x. */
    private List<Float> heard(String sound, double x) {
        return player.field_13987.sentPackets.stream().filter(p -> p instanceof class_2767 s && s.sound().method_14833().method_12832().equals(sound)
                && Math.abs(s.x() - x) < 1.0).map(p -> ((class_2767) p).pitch()).toList();
    }

    @Test
    void P1_aPossessedMobKilledReleasesASpiritThatTakesOneCreatureWithin16BlocksAndTheClientSeesIt() {
        class_1430 tooFar = spawn(class_1299.field_6085, -17.5, 64.0, 3.5);
        class_1430 near = spawn(class_1299.field_6085, 12.5, 64.0, 3.5);
        class_1430 other = spawn(class_1299.field_6085, 10.5, 64.0, 3.5);
        class_1452 pig = possessed(spawn(class_1299.field_6093, 0.5, 64.0, 3.5), 1000);
        Scene.tick(1);
        player.method_5996(class_5134.field_23721).method_6192(50.0);
        player.field_13987.attackEntity(pig);
        assertFalse(pig.method_5805());
        assertFalse(Possession.isPossessed(tooFar));
        assertTrue(Possession.isPossessed(near));
        assertFalse(Possession.isPossessed(other), "one spirit takes one host");
        assertTrue(Possession.isPossessed(onClient(near)), "the synced flag reaches the client");
    }

    @Test
    void P1_soulFireNearbyPossessesACreatureOnItsCheckEvery200TicksStaggeredByEntityId() {
        for (int x = 0; x < 20; x++) place(new class_2338(x - 10, 70, 10), class_2246.field_22089);  // 20 fires: certain
        class_1430 first = spawn(class_1299.field_6085, 3.5, 64.0, 3.5);
        class_1430 second = spawn(class_1299.field_6085, 5.5, 64.0, 3.5);
        assertEquals(first.method_5628() + 1, second.method_5628());
        int[] at = new int[2];
        for (int ticks = 1; ticks <= 200; ticks++) {
            Scene.tick(1);
            if (at[0] == 0 && Possession.isPossessed(first)) at[0] = ticks;
            if (at[1] == 0 && Possession.isPossessed(second)) at[1] = ticks;
        }
        assertTrue(at[0] > 0 && at[1] > 0, "each within its first 200 ticks");
        assertEquals(1, Math.floorMod(at[0] - at[1], 200), "the next id checks a tick earlier");
    }

    /** A hundred cows in a 10 by 10 square centred on x, z in the world. */
    private static List<class_1430> herd(class_3218 in, double x, double z) {
        List<class_1430> cows = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            class_1430 cow = class_1299.field_6085.method_5883(in);
            cow.method_5808(x - 4.5 + i % 10, 64.0, z - 4.5 + i / 10, 0.0F, 0.0F);
            in.method_8649(cow);
            cows.add(cow);
        }
        return cows;
    }

    @Test
    void P1_ambientPossessionRolls5PercentForEachPossessedWolfWithin16BlocksAndInTheNetherOnEach200TickCheck() {
        for (int i = 0; i < 20; i++) possessed(spawn(class_1299.field_6055, -9.5 + i, 64.0, 2.5), 100000);
        List<class_1430> nearWolves = herd(world, 0.5, 8.5), beyondThem = herd(world, 40.5, 8.5);
        Scene.tick(200);
        assertEquals(100, nearWolves.stream().filter(Possession::isPossessed).count(), "twenty possessed wolves at 5% each make it certain");
        assertEquals(0, beyondThem.stream().filter(Possession::isPossessed).count());

        class_3218 nether = GameHost.server.method_3847(class_1937.field_25180);
        player.method_14251(nether, 0.5, 64.0, 0.5, 0.0F, 0.0F);
        List<class_1430> inNether = herd(nether, 0.5, 8.5);
        Scene.tick(200);
        long taken = inNether.stream().filter(Possession::isPossessed).count();
        assertTrue(taken >= 1 && taken <= 12, "5% in the Nether: " + taken + " of 100");
    }

    @Test
    void P2_aPossessedGoatIsHeardScreamingAndAPossessedParrotMimickingHostilesWhereOrdinaryOnesAreNot() {
        @SuppressWarnings("unchecked")
        class_1299<class_6053> goat = (class_1299<class_6053>) class_7923.field_41177.method_10223(class_2960.method_60656("goat"));
        class_1299<?> parrot = class_7923.field_41177.method_10223(class_2960.method_60656("parrot"));
        possessed(spawn(goat, 3.5, 64.0, 3.5), 100000);
        spawn(goat, 8.5, 64.0, 3.5);
        possessed(spawn(parrot, -3.5, 64.0, 3.5), 100000);
        spawn(parrot, -8.5, 64.0, 3.5);
        Scene.tick(200);
        assertFalse(heard("entity.goat.screaming.ambient", 3.5).isEmpty());
        assertTrue(heard("entity.goat.ambient", 3.5).isEmpty());
        assertFalse(heard("entity.goat.ambient", 8.5).isEmpty());
        assertTrue(heard("entity.goat.screaming.ambient", 8.5).isEmpty());
        List<String> cursedCalls = player.field_13987.sentPackets.stream().filter(p -> p instanceof class_2767 s && Math.abs(s.x() + 3.5) < 1.0)
                .map(p -> ((class_2767) p).sound().method_14833().method_12832()).toList();
        assertFalse(cursedCalls.isEmpty());
        assertTrue(cursedCalls.stream().allMatch(sound -> sound.startsWith("entity.parrot.imitate.")), cursedCalls.toString());
        assertFalse(heard("entity.parrot.ambient", -8.5).isEmpty());
    }

    @Test
    void P2_aPossessedPigBecomesAZombifiedPiglinAndAVillagerAWitchWhenTheirTimeRunsOut() {
        class_1452 pig = possessed(spawn(class_1299.field_6093, 3.5, 64.0, 3.5), 5);
        class_1646 villager = possessed(spawn(class_1299.field_6077, 6.5, 64.0, 3.5), 5);
        Scene.tick(5);
        assertTrue(pig.method_5805() && villager.method_5805(), "not before the timer runs out");
        Scene.tick(1);
        assertTrue(pig.method_31481());
        assertEquals(List.of(class_1299.field_6050, class_1299.field_6145), world.entities.stream()
                .filter(e -> e.method_5864() == class_1299.field_6050 || e.method_5864() == class_1299.field_6145).map(class_1297::method_5864).toList());
    }

    @Test
    void P2_aPossessedSheepsBaaIsHeardLower() {
        possessed(spawn(class_1299.field_6115, 3.5, 64.0, 3.5), 100000);
        spawn(class_1299.field_6115, 8.5, 64.0, 3.5);
        Scene.tick(200);
        assertFalse(heard("entity.sheep.ambient", 8.5).isEmpty());
        assertTrue(heard("entity.sheep.ambient", 8.5).stream().allMatch(pitch -> pitch == 1.0F));
        assertFalse(heard("entity.sheep.ambient", 3.5).isEmpty());
        assertTrue(heard("entity.sheep.ambient", 3.5).stream().allMatch(pitch -> pitch < 0.3F));
    }

    /** The player, at its place and facing this way, throws a soul urn, which flies for this many ticks. */
    private void throwUrn(float yaw, float pitch, int ticks) {
        player.method_5808(0.5, 64.0, 0.5, yaw, pitch);
        player.method_6122(class_1268.field_5808, new class_1799(BwtItems.soulUrnItem));
        player.interactionManager.method_14256(player, world, player.method_6047(), class_1268.field_5808);
        Scene.tick(ticks);
    }

    private long count(class_1299<?> type) {
        return world.entities.stream().filter(e -> e.method_5864() == type && !e.method_31481()).count();
    }

    @Test
    void P5_aThrownSoulUrnPossessesTheCreatureItHitsOrStartsAZombieVillagersCureAndReleasesNoGhast() {
        class_1430 cow = spawn(class_1299.field_6085, 0.5, 64.0, 4.5);
        throwUrn(0.0F, 0.0F, 5);
        assertTrue(Possession.isPossessed(cow));
        assertTrue(player.method_6047().method_7960(), "the urn is thrown");
        assertEquals(0, count(BwtEntities.soulUrnProjectileEntity), "and breaks");
        class_1641 zombie = spawn(class_1299.field_6054, 0.5, 64.0, 4.5);
        cow.method_31472();
        throwUrn(0.0F, 0.0F, 5);
        assertTrue(zombie.method_7198());
        assertEquals(0, count(class_1299.field_6107));
    }

    @Test
    void P5_aSoulUrnLandingReleasesASpiritThatTakesCreaturesWithin4Blocks() {
        place(new class_2338(0, 60, 0), class_2246.field_10340);
        class_1430 near = spawn(class_1299.field_6085, 3.5, 61.0, 0.5);
        class_1430 far = spawn(class_1299.field_6085, 6.5, 61.0, 0.5);
        throwUrn(0.0F, 90.0F, 5);
        assertTrue(Possession.isPossessed(near));
        assertFalse(Possession.isPossessed(far));
        assertEquals(0, count(class_1299.field_6107));
    }

    /** An Industrial Smelter whose lava pool's centre is here: reinforced deepslate under and around it, tinted glass mid-sides. */
    private void smelterAt(class_2338 centre) {
        for (int dx = -2; dx <= 2; dx++)
            for (int dz = -2; dz <= 2; dz++) {
                boolean ring = Math.abs(dx) == 2 || Math.abs(dz) == 2;
                if (ring && Math.abs(dx) == Math.abs(dz)) continue;
                if (!ring) place(centre.method_10069(dx, -1, dz), class_2246.field_38420);
                place(centre.method_10069(dx, 0, dz), !ring ? class_2246.field_10164 : dx == 0 || dz == 0 ? class_2246.field_27115 : class_2246.field_38420);
            }
    }

    @Test
    void P5_aSoulUrnThrownOrDroppedIntoAnIndustrialSmeltersPoolChargesIt() {
        class_2338 centre = new class_2338(0, 60, 0);
        smelterAt(centre);
        throwUrn(0.0F, 90.0F, 5);
        assertEquals(1, IndustrialSmelter.charges(world, centre));
        class_1542 dropped = new class_1542(world, 0.5, 62.0, 0.5, new class_1799(BwtItems.soulUrnItem, 2));
        world.method_8649(dropped);
        Scene.tick(20);
        assertEquals(3, IndustrialSmelter.charges(world, centre));
        assertTrue(dropped.method_31481(), "the urns are used up");
    }

    /** Btwither's test base: a T of soul sand, its top row along x at this height. */
    private void witherBase(int y) {
        for (int x = -1; x <= 1; x++) place(new class_2338(x, y, 0), class_2246.field_10114);
        place(new class_2338(0, y - 1, 0), class_2246.field_10114);
    }

    @Test
    void P8_aSoulUrnThrownOntoAWitherTestBaseSummonsTheWither() {
        witherBase(60);
        class_1430 cow = spawn(class_1299.field_6085, 2.5, 61.0, 0.5);
        throwUrn(0.0F, 90.0F, 5);
        assertEquals(1, count(class_1299.field_6119));
        assertTrue(world.method_8320(new class_2338(0, 59, 0)).method_26215(), "the base is used up");
        assertFalse(Possession.isPossessed(cow), "the soul went to the Wither");
        assertEquals(0, count(class_1299.field_6107));
    }

    @Test
    void P8_btwithersOwnTestBaseCheckFailsOutsideASoulUrnSummon() {
        witherBase(60);
        assertFalse(WitherSummonHelper.trySpawnTestBaseWither(world, new class_2338(0, 61, 0)));
        assertEquals(0, count(class_1299.field_6119));
    }

    /** A bwt hopper here, powered or not, with soul sand in its filter slot and pieces of ground netherrack dropped on it one by one. */
    private MechHopperBlockEntity soulHopper(class_2338 pos, boolean powered, int netherrack) {
        world.method_8652(pos, class_7923.field_41175.method_10223(class_2960.method_60655("bwt", "hopper")).method_9564().method_11657(MechPowerBlockBase.MECH_POWERED, powered), 3);
        MechHopperBlockEntity hopper = (MechHopperBlockEntity) world.method_8321(pos);
        hopper.method_5447(18, new class_1799(class_1802.field_8067));
        for (int i = 0; i < netherrack; i++) netherrackOn(pos, 1);
        return hopper;
    }

    /** A stack of ground netherrack dropped on the block. */
    private void netherrackOn(class_2338 pos, int count) {
        world.method_8649(new class_1542(world, pos.method_10263() + 0.5, pos.method_10264() + 1.0, pos.method_10260() + 0.5,
                new class_1799(class_7923.field_41178.method_10223(class_2960.method_60655("bwt", "ground_netherrack")), count)));
    }

    private static int souls(MechHopperBlockEntity hopper) {
        return ((SoulHolder) hopper).btwo$storedSouls();
    }

    @Test
    void P6_aPoweredSoulSandHopperBanksSoulsAndAt8FillsTheUrnBelowIntoASoulUrn() {
        class_2338 pos = new class_2338(0, 64, 2);
        place(pos.method_10074(), BwtBlocks.urnBlock);
        MechHopperBlockEntity hopper = soulHopper(pos, true, 8);
        Scene.tick(8);
        assertEquals(7, souls(hopper));
        assertTrue(world.method_8320(pos.method_10074()).method_27852(BwtBlocks.urnBlock));
        Scene.tick(1);
        assertEquals(0, souls(hopper));
        assertTrue(world.method_8320(pos.method_10074()).method_26215());
        assertTrue(world.entities.stream().anyMatch(e -> e instanceof class_1542 item && item.method_6983().method_31574(BwtItems.soulUrnItem)));
    }

    @Test
    void P6_aStackOf11OnAPoweredHopperOverAnUrnFillsItAndTheHopperStands() {
        class_2338 pos = new class_2338(0, 64, 2);
        place(pos.method_10074(), BwtBlocks.urnBlock);
        MechHopperBlockEntity hopper = soulHopper(pos, true, 0);
        netherrackOn(pos, 11);
        Scene.tick(2);
        assertFalse(world.method_8320(pos).method_26215(), "the hopper stands");
        assertEquals(0, souls(hopper));
        assertTrue(world.entities.stream().anyMatch(e -> e instanceof class_1542 item && item.method_6983().method_31574(BwtItems.soulUrnItem)));
    }

    /** Cows in a row within 16 blocks of the hopper. */
    private List<class_1430> cowsNearby(int count) {
        List<class_1430> cows = new ArrayList<>();
        for (int i = 0; i < count; i++) cows.add(spawn(class_1299.field_6085, 3.5 + i, 64.0, 6.5));
        return cows;
    }

    @Test
    void P6_8SoulsInAHopperWithoutAPoweredUrnBreakItAndRelease4SpiritsNoGhast() {
        List<class_1430> cows = cowsNearby(5);
        class_2338 pos = new class_2338(0, 64, 2);
        MechHopperBlockEntity hopper = soulHopper(pos, false, 8);
        Scene.tick(8);
        assertEquals(7, souls(hopper), "unpowered, the souls stay in the hopper");
        Scene.tick(1);
        assertTrue(world.method_8320(pos).method_26215());
        assertEquals(4, cows.stream().filter(Possession::isPossessed).count());
        assertEquals(0, count(class_1299.field_6107));
    }

    @Test
    void P6_aStackOf8FreesItsSoulsAtOnceAndBwtsOverloadBreaksTheHopperApartWithoutAGhast() {
        List<class_1430> cows = cowsNearby(5);
        class_2338 pos = new class_2338(0, 64, 2);
        soulHopper(pos, false, 0);
        netherrackOn(pos, 8);
        Scene.tick(1);
        assertTrue(world.method_8320(pos).method_26215());
        assertEquals(4, cows.stream().filter(Possession::isPossessed).count());
        assertEquals(0, count(class_1299.field_6107));
    }

    @Test
    void P6_poweredWithNoUrnBelowTheSoulsEscapeAsSpiritsAndNeverOverload() {
        List<class_1430> cows = cowsNearby(8);
        class_2338 pos = new class_2338(0, 64, 2);
        MechHopperBlockEntity hopper = soulHopper(pos, true, 8);
        Scene.tick(12);
        assertEquals(0, souls(hopper));
        assertFalse(world.method_8320(pos).method_26215());
        long taken = cows.stream().filter(Possession::isPossessed).count();
        assertTrue(taken >= 1 && taken < 8, "each soul has a chance to free a spirit: " + taken);
    }

    @Test
    void P1_breakingAHopperThatHoldsSoulsReleasesASpirit() {
        class_1430 cow = spawn(class_1299.field_6085, 6.5, 64.0, 2.5);
        class_2338 pos = new class_2338(0, 64, 2);
        MechHopperBlockEntity hopper = soulHopper(pos, false, 1);
        Scene.tick(2);
        assertEquals(1, souls(hopper));
        player.interactionManager.method_14263(pos, class_2846.class_2847.field_12968, class_2350.field_11036, 320, 0);
        assertTrue(world.method_8320(pos).method_26215());
        assertTrue(Possession.isPossessed(cow));
    }

    @Test
    void P3_aSoulCatcherWithin8BlocksOfTheHostSwallowsTheSpiritAndShowsItsTooltip() {
        class_1430 caught = spawn(class_1299.field_6085, 4.5, 64.0, 3.5);
        place(new class_2338(4, 64, 11), SoulCatcher.BLOCK);
        class_1430 beyondReach = spawn(class_1299.field_6085, -4.5, 64.0, 3.5);
        place(new class_2338(-5, 64, -6), SoulCatcher.BLOCK);
        class_1452 pig = possessed(spawn(class_1299.field_6093, 0.5, 64.0, 3.5), 1000);
        player.method_5996(class_5134.field_23721).method_6192(50.0);
        player.field_13987.attackEntity(pig);
        assertFalse(Possession.isPossessed(caught));
        assertTrue(Possession.isPossessed(beyondReach));
        class_437.shiftDown = true;
        try {
            List<class_2561> lines = new class_1799(SoulCatcher.ITEM).method_7950(class_1792.class_9635.field_51353, player, class_1836.field_41070);
            assertEquals("tooltip.better-than-ocelots.soul_catcher", ((class_2588) lines.get(1).method_10851()).method_11022());
        } finally {
            class_437.shiftDown = false;
        }
    }

    /** A turtle carrying eggs on sand here, possessed or not. */
    private class_1481 turtleWithEggs(int x, boolean possessed) {
        place(new class_2338(x, 63, 2), class_2246.field_10102);
        class_1481 turtle = spawn(class_1299.field_6113, x + 0.5, 64.0, 2.5);
        turtle.hasEgg = true;
        return possessed ? possessed(turtle, 100000) : turtle;
    }

    private long near(class_1299<?> type, int x) {
        return world.entities.stream().filter(e -> e.method_5864() == type && Math.abs(e.method_23317() - (x + 0.5)) < 1.0).count();
    }

    @Test
    void P4_eggsLaidByAPossessedTurtleHatchEndermitesAfterTheWorldIsSavedAndLoaded() {
        turtleWithEggs(2, true);
        turtleWithEggs(6, false);
        Scene.tick(210);
        class_2680 cursed = world.method_8320(new class_2338(2, 64, 2)), plain = world.method_8320(new class_2338(6, 64, 2));
        assertTrue(cursed.method_27852(class_2246.field_10195) && plain.method_27852(class_2246.field_10195));

        GameHost.server.stop();  // the world is saved, and a new server starts on the save, its blocks as they were
        GameHost.startServer();
        world = GameHost.server.method_30002();
        player = GameHost.server.join(player.method_7334());
        for (int x : new int[]{2, 6}) place(new class_2338(x, 63, 2), class_2246.field_10102);
        world.method_8501(new class_2338(2, 64, 2), cursed);
        world.method_8501(new class_2338(6, 64, 2), plain);
        world.method_8450().method_20746(class_1928.field_19399).value = 4096;  // /gamerule randomTickSpeed 4096
        Scene.tick(40);
        assertTrue(world.method_8320(new class_2338(2, 64, 2)).method_26215(), "hatched");
        assertTrue(near(class_1299.field_6128, 2) >= 1);
        assertEquals(0, near(class_1299.field_6113, 2));
        assertEquals(0, near(class_1299.field_6128, 6));
        assertTrue(near(class_1299.field_6113, 6) >= 1);
    }

    private static final long FULL_MOON_MIDNIGHT = 18000L;

    /** The player, looking up this far, uses a soul urn from the main hand. */
    private void useUrnLookingUp(float pitch) {
        player.method_5808(0.5, 64.0, 0.5, 0.0F, pitch);
        player.method_6122(class_1268.field_5808, new class_1799(BwtItems.soulUrnItem));
        player.interactionManager.method_14256(player, world, player.method_6047(), class_1268.field_5808);
    }

    private static boolean hunted(class_1297 player) {
        return player.getAttachedOrElse(ModAttachments.PHANTOM_HUNT, false);
    }

    @Test
    void P7_aSoulUrnUsedAtTheFullMoonMarksThePlayerHuntedByPhantomsUntilDayAndTheClientKnows() {
        world.timeOfDay = FULL_MOON_MIDNIGHT;
        for (int i = 0; i < 50; i++) client.tick();  // the player has been in the world a while
        useUrnLookingUp(-90.0F);
        assertTrue(hunted(player));
        assertTrue(hunted(client.field_1724), "the mark reaches the client's player");
        assertTrue(player.method_6047().method_7960());
        for (int i = 0; i < 30; i++) client.tick();
        assertTrue(client.method_1483().playing.stream().anyMatch(s -> ((class_1102) s).method_4775().method_12832().equals("entity.phantom.ambient")), "the client hears the screech");

        Scene.tick(1200);  // one wave a minute
        List<class_1297> phantoms = world.entities.stream().filter(e -> e.method_5864() == class_1299.field_6078).toList();
        assertTrue(phantoms.size() >= 1 && phantoms.size() <= 3, "1 to 3 phantoms: " + phantoms.size());
        assertTrue(phantoms.stream().allMatch(p -> p.method_23318() >= 84.0 && Math.abs(p.method_23317()) <= 11.0));

        world.timeOfDay = 23999L;
        Scene.tick(2);
        assertFalse(hunted(player));
        assertFalse(hunted(client.field_1724));
    }

    @Test
    void P7_theMarkNeedsTheFullMoonAndTheUrnAimedAtIt() {
        world.timeOfDay = FULL_MOON_MIDNIGHT;
        useUrnLookingUp(0.0F);
        assertFalse(hunted(player), "looking away from the moon");
        world.timeOfDay = 4 * 24000L + FULL_MOON_MIDNIGHT;
        useUrnLookingUp(-90.0F);
        assertFalse(hunted(player), "at the new moon");
        assertEquals(2, count(BwtEntities.soulUrnProjectileEntity), "both urns were thrown as urns");
    }

    @Test
    void P2_possessedPufferfishStingWithWitherTadpolesNeverGrowAndFishDyingOnLandLeaveSilverfish() {
        possessed(spawn(class_1299.field_6062, 0.5, 64.0, 0.5), 100000);
        Scene.tick(2);
        assertTrue(player.method_6059(class_1294.field_5920));
        assertFalse(player.method_6059(class_1294.field_5899));

        class_7110 cursed = possessed(spawn(class_1299.field_37420, 10.5, 64.0, 10.5), 100000);
        class_7110 plain = spawn(class_1299.field_37420, 14.5, 64.0, 10.5);
        cursed.tadpoleAge = plain.tadpoleAge = 23990;
        Scene.tick(20);
        assertTrue(cursed.method_5805());
        assertTrue(plain.method_31481());
        assertEquals(1, count(class_1299.field_37419), "only the plain tadpole became a frog");

        class_1431 cod = possessed(spawn(class_1299.field_6070, 6.5, 64.0, 0.5), 100000);
        Scene.tick(300);
        assertTrue(cod.method_5805(), "its air lasts 300 ticks out of water");
        Scene.tick(220);
        assertFalse(cod.method_5805(), "then it drowns");
        assertEquals(1, near(class_1299.field_6125, 6));
    }

    @Test
    void P2_aPossessedPandaCubSneezesFireOnTheFloorAroundItInsteadOfASlimeBall() {
        for (int x = -4; x <= 24; x++) for (int z = -3; z <= 3; z++) place(new class_2338(x, 63, z), class_2246.field_10340);
        possessed(spawn(class_1299.field_6146, 4.5, 64.0, 0.5), 100000).method_7217(true);
        for (int x = 12; x < 22; x++) spawn(class_1299.field_6146, x + 0.5, 64.0, 0.5).method_7217(true);
        class_1792 slimeBall = class_7923.field_41178.method_10223(class_2960.method_60656("slime_ball"));
        java.util.Set<class_2338> fires = new java.util.HashSet<>();
        for (int t = 0; t < 12000 && (fires.isEmpty() || world.entities.stream().noneMatch(e -> e instanceof class_1542)); t++) {
            Scene.tick(1);
            for (class_2338 at : class_2338.method_10097(new class_2338(2, 62, -2), new class_2338(6, 66, 2)))
                if (world.method_8320(at).method_27852(class_2246.field_10036)) fires.add(at.method_10062());
        }
        assertFalse(fires.isEmpty());
        assertEquals(List.of(), fires.stream().filter(at -> at.method_10264() != 64).toList(), "fire stands on the floor, not in the air or under it");
        List<class_1297> drops = world.entities.stream().filter(e -> e instanceof class_1542).toList();
        assertFalse(drops.isEmpty());
        assertTrue(drops.stream().allMatch(e -> ((class_1542) e).method_6983().method_31574(slimeBall) && e.method_23317() > 11.0), "only the plain cubs' sneezes give slime balls");
    }

    @Test
    void P2_aPossessedArmadilloStaysRolledUpWhenTheDangerHasPassed() {
        for (int x = -14; x <= 6; x++) for (int z = -4; z <= 4; z++) place(new class_2338(x, 63, z), class_2246.field_10340);
        class_9069 plain = spawn(class_1299.field_47754, 3.5, 64.0, 2.5), cursed = spawn(class_1299.field_47754, 3.5, 64.0, -2.5);
        plain.method_24830(true);  // standing on the floor: the stand-in moves no mob by physics
        cursed.method_24830(true);
        player.field_13987.sprint(true);
        Scene.tick(2);
        assertTrue(plain.method_55723() && cursed.method_55723(), "a player sprinting close by makes them roll up");
        possessed(cursed, 100000);
        player.field_13987.sprint(false);
        player.field_13987.onPlayerMove(-12.5, 64.0, 0.5, true);
        Scene.tick(200);
        assertEquals(class_9069.class_9070.field_47789, plain.method_55718(), "safe again, the plain one unrolls");
        assertEquals(class_9069.class_9070.field_47790, cursed.method_55718(), "the possessed one stays rolled up");
    }

    /** Two cows fed wheat by the player, and the calves born within four seconds. */
    private long calvesOf(class_1430 a, class_1430 b) {
        for (class_1430 cow : List.of(a, b)) {
            player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8861));
            player.field_13987.interactEntity(cow, class_1268.field_5808);
        }
        Scene.tick(80);
        return world.method_8390(class_1430.class, a.method_5829().method_1014(4.0), class_1430::method_6109).size();
    }

    @Test
    void P2_possessedParentsBirthsAreCorrupted() {
        assertEquals(1, calvesOf(spawn(class_1299.field_6085, 20.5, 64.0, 0.5), spawn(class_1299.field_6085, 21.5, 64.0, 0.5)));
        class_1430 a = possessed(spawn(class_1299.field_6085, 0.5, 64.0, 6.5), 100000), b = possessed(spawn(class_1299.field_6085, 1.5, 64.0, 6.5), 100000);
        a.random.method_43052(1L);
        b.random.method_43052(1L);
        assertEquals(0, calvesOf(a, b));
    }

    @Test
    void P2_aPossessedCatsMorningGiftComesFromItsOwnLootTable() {
        class_1451 cat = possessed(spawn(class_1299.field_16281, 2.5, 64.0, 0.5), 100000);
        cat.method_6173(true, true);
        cat.method_6174(player.method_5667());
        world.timeOfDay = 100L;  // early morning
        player.sleeping = true;
        Scene.tick(4);
        player.sleeping = false;
        Scene.tick(4);
        List<class_1792> gifts = world.entities.stream().filter(e -> e instanceof class_1542).map(e -> ((class_1542) e).method_6983().method_7909()).toList();
        assertEquals(1, gifts.size());
        assertTrue(List.of("rotten_flesh", "bone", "spider_eye", "phantom_membrane").contains(class_7923.field_41178.method_10221(gifts.get(0)).method_12832()));
    }

    @Test
    void P2_aPossessedSquidSurfacesAndLaunchesAsAGhast() {
        for (class_2338 at : class_2338.method_10097(new class_2338(19, 60, -1), new class_2338(21, 62, 1))) place(at, class_2246.field_10382);
        class_1477 squid = possessed(spawn(class_1299.field_6114, 20.5, 61.0, 0.5), 1);
        Scene.tick(440);
        assertTrue(squid.method_31481());
        assertEquals(1, count(class_1299.field_6107));
    }

    @Test
    void P2_theClientDrawsPossessedFishSkinsWithGlowingEyesAndPossessedWolvesEyes() {
        possessed(spawn(class_1299.field_6070, 2.5, 64.0, 3.5), 100000);
        spawn(class_1299.field_6070, 5.5, 64.0, 3.5);
        possessed(spawn(class_1299.field_6055, 8.5, 64.0, 3.5), 100000);
        possessed(spawn(class_1299.field_6073, 11.5, 64.0, 3.5), 100000);
        spawn(class_1299.field_6073, 14.5, 64.0, 3.5);
        Scene.tick(1);
        client.render(true);
        List<String> textures = client.framebuffer.draws.stream().filter(d -> d.texture() != null).map(d -> d.texture().toString()).toList();
        assertTrue(textures.contains("better-than-ocelots:textures/entity/possessed/cod.png"));
        assertTrue(textures.contains("better-than-ocelots:textures/entity/possessed/cod_eyes.png"));
        assertTrue(textures.contains("minecraft:textures/entity/fish/cod.png"), "the plain cod keeps its skin");
        assertTrue(textures.contains("better-than-ocelots:textures/entity/possessed_eyes.png"));
        assertTrue(textures.containsAll(List.of("better-than-ocelots:textures/entity/possessed/salmon.png", "better-than-ocelots:textures/entity/possessed/salmon_eyes.png",
                "minecraft:textures/entity/fish/salmon.png")), "a possessed salmon's skin and eyes, and the plain salmon's own skin");
    }

    @Test
    void P2_aPossessedBeeIsHeardBuzzingAtHalfPitch() {
        class_4466 cursed = possessed(spawn(class_1299.field_20346, 2.5, 64.0, 6.5), 100000);
        class_4466 plain = spawn(class_1299.field_20346, 5.5, 64.0, 6.5);
        cursed.method_18800(0.2, 0.0, 0.0);  // both fly east
        plain.method_18800(0.2, 0.0, 0.0);
        Scene.tick(1);
        client.tick();
        java.util.Map<Integer, Float> buzz = new java.util.HashMap<>();
        client.method_1483().playing.forEach(s -> { if (s instanceof class_4510 b) buzz.put(b.field_20530.method_5628(), b.field_5441); });
        assertEquals(0.98F, buzz.get(plain.method_5628()), 1.0E-4F);
        assertEquals(0.49F, buzz.get(cursed.method_5628()), 1.0E-4F);
    }
}
