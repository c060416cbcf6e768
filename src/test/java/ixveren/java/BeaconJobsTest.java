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

    static class_2248 block(String id) {
        return class_7923.field_41175.method_10223(class_2960.method_60654(id));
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

        class_1528 wither = class_1299.field_6119.method_5883(world);
        wither.method_5808(1.5, 64.0, 1.5, 0.0F, 0.0F);
        world.method_8649(wither);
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
