package ixveren.java;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ixveren.java.possession.Possession;
import java.util.List;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1430;
import net.minecraft.class_1452;
import net.minecraft.class_1472;
import net.minecraft.class_1646;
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
}
