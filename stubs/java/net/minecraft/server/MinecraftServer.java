// Stand-in for Minecraft's server.MinecraftServer.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.*;

public class MinecraftServer implements class_2165 {
    protected final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    protected final class_3324 playerManager = new class_3324(this);
    protected final class_8915 tickManager = new class_8915();
    protected class_1863 recipeManager;
    protected final class_2989 advancementLoader = new class_2989();
    protected class_5455 registryManager = new class_5455.class_6891();
    protected int ticks;
    public final class_9383.class_9385 reloadableRegistries = new class_9383.class_9385();

    public void addWorld(class_5321<class_1937> key, class_3218 world) { worlds.put(key, world); }
    public class_9383.class_9385 method_58576() { return reloadableRegistries; }  // getReloadableRegistries
    public class_3218 method_30002() { return worlds.get(class_1937.field_25179); }  // getOverworld
    public java.lang.Iterable<class_3218> method_3738() { return worlds.values(); }  // getWorlds
    public class_3218 method_3847(class_5321<class_1937> key) { return worlds.get(key); }  // getWorld
    public class_2989 method_3851() { return advancementLoader; }  // getAdvancementLoader
    public class_1863 method_3772() { return recipeManager; }  // getRecipeManager
    public class_8915 method_54833() { return tickManager; }  // getTickManager
    public class_3324 method_3760() { return playerManager; }  // getPlayerManager
    public int method_3780() { return ticks; }  // getTicks
    public void method_43496(class_2561 message) { }  // sendMessage
}
