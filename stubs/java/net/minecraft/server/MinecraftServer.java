// Stand-in for Minecraft's server.MinecraftServer.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.*;

public class MinecraftServer implements class_2165 {
    public static final class_5321<class_2378<class_1959>> BIOME = class_5321.method_29180(class_2960.method_60656("worldgen/biome"));
    protected final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    // The biomes each dimension generates (the first one everywhere), from the data the server was made with.
    public final Map<class_5321<class_1937>, List<class_6880<class_1959>>> dimensionBiomes = new LinkedHashMap<>();
    // The world's save on disk, each dimension's data folder: it outlives the server, so the next start reads it.
    public static final Map<class_5321<class_1937>, Map<String, class_2487>> SAVE = new LinkedHashMap<>();
    public final Map<class_5321<class_1937>, Map<String, class_2487>> worldSave = SAVE;
    // The save's level.dat: the world's time, which every dimension shares.
    public static final class_2487 LEVEL = new class_2487();
    protected final class_3324 playerManager = new class_3324(this);
    protected final class_8915 tickManager = new class_8915();
    protected class_1863 recipeManager = new class_1863();
    protected final class_2989 advancementLoader = new class_2989();
    protected class_5455 registryManager = new class_5455.class_6891();
    protected int ticks;
    protected final class_3485 structureTemplateManager = new class_3485();
    public final class_9383.class_9385 reloadableRegistries = new class_9383.class_9385();

    public final class_1845 brewingRecipeRegistry = class_1845.create();

    public MinecraftServer() {
        dimensionBiomes.put(class_1937.field_25179, biomes(class_1972.field_9451, class_1972.field_9417, class_1972.field_9423, class_1972.field_9438));
        dimensionBiomes.put(class_1937.field_25180, biomes(class_1972.field_9461));
        dimensionBiomes.put(class_1937.field_25181, biomes(class_1972.field_9411));
    }

    @SafeVarargs
    private List<class_6880<class_1959>> biomes(class_5321<class_1959>... keys) {
        List<class_6880<class_1959>> out = new ArrayList<>();
        for (class_5321<class_1959> key : keys) out.add(registryManager.<class_1959>method_30530(BIOME).method_40264(key).orElseThrow());
        return out;
    }

    // Starts as the server's run does: SERVER_STARTING, the worlds are made, SERVER_STARTED.
    public void start() {
        ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(this);
        dimensionBiomes.forEach((key, biome) -> {
            class_3218 world = new class_3218(this, key);
            world.registryManager = registryManager;
            world.recipeManager = recipeManager;
            world.damageSources = new class_8109();
            world.biome = biome.get(0);
            world.time = LEVEL.method_10537("Time");
            world.timeOfDay = LEVEL.method_10537("DayTime");
            if (key != class_1937.field_25179) world.dimension = new class_2874(false, key == class_1937.field_25180);
            addWorld(key, world);
        });
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(this);
    }

    // One server tick: START_SERVER_TICK, each world's tick, END_SERVER_TICK.
    public void tick() {
        ticks++;
        ServerTickEvents.START_SERVER_TICK.invoker().onStartTick(this);
        for (class_3218 world : worlds.values()) world.method_18765(() -> true);
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    // reloadResources, as /reload calls it: the data packs are read again, the furnace fuel times they decide are dropped
    // (DataPackContents#refresh), then Fabric's END_DATA_PACK_RELOAD.
    public void reloadResources() {
        net.fabricmc.loader.impl.launch.GameHost.loadData();
        class_2609.FUEL_TIMES.clear();
        ServerLifecycleEvents.END_DATA_PACK_RELOAD.invoker().endDataPackReload(this, null, true);
    }

    // A player connects: its saved data read, placed in the overworld (ENTITY_LOAD), listed, then play-ready (JOIN).
    public class_3222 join(GameProfile profile) {
        class_3222 player = new class_3222(this, method_30002(), profile);
        playerManager.loadPlayerData(player);
        playerManager.method_14571().add(player);
        player.field_13987.method_14364(new class_2678(player.method_5628(), method_30002().method_27983()));
        method_30002().method_8649(player);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.field_13987, payload -> ServerPlayNetworking.send(player, payload), this);
        return player;
    }

    // Shuts down: SERVER_STOPPING, the worlds save their persistent state and close, SERVER_STOPPED.
    public void stop() {
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(this);
        worlds.values().forEach(w -> w.method_17983().method_125());
        LEVEL.method_10544("Time", method_30002().time);
        LEVEL.method_10544("DayTime", method_30002().timeOfDay);
        worlds.values().forEach(class_3218::close);
        ServerLifecycleEvents.SERVER_STOPPED.invoker().onServerStopped(this);
    }

    public void addWorld(class_5321<class_1937> key, class_3218 world) { worlds.put(key, world); }
    public class_5455.class_6890 method_30611() { return (class_5455.class_6890) registryManager; }  // getRegistryManager
    public class_9383.class_9385 method_58576() { return reloadableRegistries; }  // getReloadableRegistries
    public class_3218 method_30002() { return worlds.get(class_1937.field_25179); }  // getOverworld
    public java.lang.Iterable<class_3218> method_3738() { return worlds.values(); }  // getWorlds
    public class_3218 method_3847(class_5321<class_1937> key) { return worlds.get(key); }  // getWorld
    public class_2989 method_3851() { return advancementLoader; }  // getAdvancementLoader
    public class_1863 method_3772() { return recipeManager; }  // getRecipeManager
    public class_8915 method_54833() { return tickManager; }  // getTickManager
    public class_3324 method_3760() { return playerManager; }  // getPlayerManager
    public class_3485 method_27727() { return structureTemplateManager; }  // getStructureTemplateManager
    public int method_3780() { return ticks; }  // getTicks
    public void method_43496(class_2561 message) { }  // sendMessage
}
