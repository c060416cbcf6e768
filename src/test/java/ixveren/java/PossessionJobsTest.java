package ixveren.java;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bwt.entities.BwtEntities;
import com.bwt.items.BwtItems;
import com.gilly.btwither.WitherSummonHelper;
import ixveren.java.possession.Possession;
import ixveren.java.smelter.IndustrialSmelter;
import java.util.List;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1430;
import net.minecraft.class_1452;
import net.minecraft.class_1472;
import net.minecraft.class_1542;
import net.minecraft.class_1641;
import net.minecraft.class_1646;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2767;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_310;
import net.minecraft.class_5134;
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

    private <T extends class_1297> T spawn(class_1299<T> type, double x, double y, double z) {
        T entity = type.method_5883(world);
        entity.method_5808(x, y, z, 0.0F, 0.0F);
        world.method_8649(entity);
        return entity;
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
}
