package ixveren.java;

import com.mojang.authlib.GameProfile;
import java.util.UUID;
import net.fabricmc.loader.impl.launch.GameHost;
import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1928;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_8053;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

/** A scene in the stand-in game after the start: emptied worlds at noon in clear weather, and a player newly joined. */
public final class Scene {
    public static class_3218 world;
    public static class_3222 player;

    private Scene() {
    }

    /** Starts the mod once, empties every world (blocks, block entities, entities, ticks, light, chunks, saved data; default game rules,
     *  random seeded 0) and joins a fresh player at 0.5 64 0.5. */
    public static class_3222 reset() {
        Launcher.start();
        MinecraftServer server = GameHost.server;
        for (class_3218 w : server.method_3738()) {
            w.blockStates.clear();
            w.sectionBlocks.clear();
            w.blockEntities.clear();
            w.entities.clear();
            w.scheduledTicks.clear();
            w.syncedBlockEvents.clear();
            w.skyLight.clear();
            w.blockLight.clear();
            w.chunks.clear();
            w.method_17983().loadedStates.clear();
            w.method_17983().saved.clear();
            w.raining = false;
            w.thundering = false;
            w.timeOfDay = 6000L;
            w.calculateAmbientDarkness();
            w.gameRules = new class_1928();
            w.field_9229.method_43052(0L);
        }
        server.method_3760().method_14571().clear();
        server.method_3760().savedHealth.clear();
        world = server.method_30002();
        player = server.join(new GameProfile(UUID.nameUUIDFromBytes("OfflinePlayer:Player".getBytes()), "Player"));
        player.method_5808(0.5, 64.0, 0.5, 0.0F, 0.0F);
        return player;
    }

    /** The registered block of an id such as "bwt:hemp_crop" (air if there is none). */
    public static class_2248 block(String id) {
        return class_7923.field_41175.method_10223(class_2960.method_60654(id));
    }

    /** The registered item of an id such as "bwt:hemp_seeds" (air if there is none). */
    public static class_1792 item(String id) {
        return class_7923.field_41178.method_10223(class_2960.method_60654(id));
    }

    /** Sets every block of the box (both corners included) in the overworld. */
    public static void fill(int x1, int y1, int z1, int x2, int y2, int z2, class_2680 state) {
        for (int x = x1; x <= x2; x++) for (int y = y1; y <= y2; y++) for (int z = z1; z <= z2; z++) world.method_8652(new class_2338(x, y, z), state, 2);
    }

    /** An entity of the type spawned in the overworld at the place. */
    public static <T extends class_1297> T spawn(class_1299<T> type, double x, double y, double z) {
        T entity = type.method_5883(world);
        entity.method_5808(x, y, z, 0.0F, 0.0F);
        world.method_8649(entity);
        return entity;
    }

    /** A piece carrying a trim of the pattern (any material). */
    public static class_1799 trimmed(class_1792 item, String pattern) {
        class_1799 stack = new class_1799(item);
        stack.method_57379(class_9334.field_49607, new class_8053(class_6880.method_40223(new Object()),
                new class_6880.class_6883<>(null, class_5321.method_29179(class_5321.method_29180(class_2960.method_60656("trim_pattern")), class_2960.method_60656(pattern)), new Object())));
        return stack;
    }

    /** Runs the server for the given number of ticks. */
    public static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) GameHost.server.tick();
    }
}
