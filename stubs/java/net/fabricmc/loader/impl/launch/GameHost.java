// Stand-in for what Minecraft does around Fabric's entrypoints: its bootstrap, the client, the integrated server
// and a player joining, each firing the Fabric API events the real game fires at that point.
package net.fabricmc.loader.impl.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystemNotFoundException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Stream;
import net.fabricmc.fabric.api.biome.v1.BiomeModificationContext;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectionContext;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.item.v1.DefaultItemComponentEvents;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.fabricmc.fabric.api.loot.v2.LootTableSource;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class GameHost {
    private static final Logger LOGGER = LoggerFactory.getLogger("minecraft");
    public static final Map<class_5321<class_1761>, class_1761> ITEM_GROUPS = new LinkedHashMap<>();
    public static class_1132 server;
    private static boolean biomesModified;

    private GameHost() {
    }

    /** Minecraft's Bootstrap: the vanilla registries and their objects exist before any mod initializes. */
    public static void bootstrap() {
        for (Class<?> holder : List.of(class_7923.class, class_9334.class, class_3417.class, class_3612.class, class_1294.class, class_2246.class,
                class_1299.class, class_1740.class, class_1802.class, class_1847.class, class_21.class, class_7706.class, class_2398.class, class_2591.class, class_3468.class, class_3917.class,
                class_3956.class, class_1865.class, class_5134.class, class_3854.class, class_3852.class, class_8109.class, class_5712.class, class_1972.class, class_7058.class)) {
            try {
                Class.forName(holder.getName(), true, holder.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The client is constructed (MinecraftClient.getInstance() is set) before the entrypoints run. */
    public static void createClient() {
        new class_310();
    }

    /** After the client entrypoints: the client's first resource reload, which runs the reload listeners they registered. */
    public static void reloadResources() {
        class_310.method_1551().reloadResources();
    }

    /** After the entrypoints: registries freeze (default item components applied), item groups build. */
    public static void freezeRegistries() {
        DefaultItemComponentEvents.MODIFY.invoker().modify((predicate, modifier) -> {
            for (class_1792 item : class_7923.field_41178) {
                if (!predicate.test(item)) continue;
                class_9323.class_9324 builder = new class_9323.class_9324();
                for (class_9331<?> type : item.components.method_57831()) builder.map.put(type, item.components.method_57829(type));
                modifier.accept(builder, item);
                item.components = builder.method_57838();
            }
        });
        for (Field field : class_7706.class.getFields()) {
            try {
                if (Modifier.isStatic(field.getModifiers()) && field.get(null) instanceof class_5321<?> key && key.method_41185().equals(class_7706.ITEM_GROUP.method_29177())) {
                    @SuppressWarnings("unchecked") class_5321<class_1761> groupKey = (class_5321<class_1761>) key;
                    class_1761 group = class_7923.field_44687.method_29107(groupKey); group.updateEntries();
                    ItemGroupEvents.modifyEntriesEvent(groupKey).invoker().modifyEntries(new FabricItemGroupEntries(group.displayStacks));
                    ITEM_GROUPS.put(groupKey, group);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        if (class_310.method_1551() != null) ClientLifecycleEvents.CLIENT_STARTED.invoker().onClientStarted(class_310.method_1551());
    }

    /** The integrated server starts: worlds, data (tags, recipes, loot tables), biome modifications, lifecycle events. */
    public static void startServer() {
        server = new class_1132();
        if (class_310.method_1551() != null) class_310.method_1551().server = server;
        class_2370<class_1959> biomes = (class_2370<class_1959>) server.method_30611().<class_1959>method_30530(MinecraftServer.BIOME);
        loadData();
        loadFeatures();
        // The biomes stand once per JVM, so a server started again finds them modified already.
        if (!biomesModified) biomes.method_40270().forEach(GameHost::modifyBiome);
        biomesModified = true;
        server.start();
    }

    /** The server's data packs, read at the start and again on each reload: tags, recipes, loot tables, advancements. */
    public static void loadData() {
        List<class_2378<?>> registries = new ArrayList<>(class_7923.ROOT.values());
        class_2378<class_1959> biomes = server.method_30611().method_30530(MinecraftServer.BIOME);
        if (!registries.contains(biomes)) registries.add(biomes);
        class_2378<class_1887> enchantments = server.method_30611().method_30530(class_7924.field_41265);
        if (!registries.contains(enchantments)) registries.add(enchantments);
        loadTags(registries);
        loadRecipes();
        loadLootTables();
        loadAdvancements();
    }

    /** A player joins the server, and the client gets its world and player. */
    public static void joinPlayer() {
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes("OfflinePlayer:Player".getBytes()), "Player");
        class_310 client = class_310.method_1551();
        if (client != null) {
            class_3218 overworld = server.method_30002();
            class_638 world = new class_638(class_1937.field_25179, new class_638.class_5271(false));
            world.registryManager = overworld.registryManager;
            world.recipeManager = overworld.recipeManager;
            world.damageSources = new class_8109();
            world.biome = overworld.biome;
            client.field_1687 = world;
            client.networkHandler = new class_634();
            client.field_1724 = new class_746(world, profile);
            world.method_8649(client.field_1724);
        }
        server.join(profile);
    }

    // Tags from every data/<ns>/tags/<registry>/<path>.json on the class path: vanilla and library roots first, then mods'.
    private static void loadTags(List<class_2378<?>> registries) {
        Map<String, class_2370<?>> byDir = new LinkedHashMap<>();
        for (class_2378<?> registry : registries) {
            class_2960 id = registry.method_30517().method_29177();
            byDir.put(id.method_12836().equals("minecraft") ? id.method_12832() : id.method_12836() + "/" + id.method_12832(), (class_2370<?>) registry);
        }
        Map<class_2370<?>, Map<class_2960, List<JsonObject>>> files = new LinkedHashMap<>();
        forEachDataFile("tags", (namespace, rest, json) -> {
            String dir = null;
            for (String d : byDir.keySet()) if (rest.startsWith(d + "/") && (dir == null || d.length() > dir.length())) dir = d;
            if (dir == null) return;
            files.computeIfAbsent(byDir.get(dir), r -> new LinkedHashMap<>())
                    .computeIfAbsent(class_2960.method_60655(namespace, rest.substring(dir.length() + 1)), t -> new ArrayList<>()).add(json);
        });
        files.forEach(GameHost::bindTags);
    }

    // The recipe manager reads every data/<ns>/recipe/<path>.json (a mod's file overrides the one before it).
    private static void loadRecipes() {
        Map<class_2960, JsonElement> recipes = new LinkedHashMap<>();
        forEachDataFile("recipe", (namespace, rest, json) -> recipes.put(class_2960.method_60655(namespace, rest), json));
        server.method_3772().method_20705(recipes, null, null);
    }

    // Loot tables from every data/<ns>/loot_table/<path>.json (a mod's file overrides the one before it), each offered to
    // Fabric's LootTableEvents.REPLACE as the reloadable registries load it.
    private static void loadLootTables() {
        Map<class_5321<class_52>, JsonObject> files = new LinkedHashMap<>();
        forEachDataFile("loot_table", (namespace, rest, json) -> files.put(class_5321.method_29179(class_7924.field_50079, class_2960.method_60655(namespace, rest)), json));
        files.forEach((key, json) -> {
            class_52 table = class_52.read(json);
            class_52 replaced = LootTableEvents.REPLACE.invoker().replaceLootTable(key, table,
                    key.method_29177().method_12836().equals("minecraft") ? LootTableSource.VANILLA : LootTableSource.MOD);
            server.method_58576().lootTables.put(key, replaced != null ? replaced : table);
        });
    }

    // The advancement loader reads every data/<ns>/advancement/<path>.json.
    private static void loadAdvancements() {
        forEachDataFile("advancement", (namespace, rest, json) -> {
            class_2960 id = class_2960.method_60655(namespace, rest);
            server.method_3851().advancements.put(id, new class_8779(id, class_161.read(json)));
        });
    }

    // The configured, then the placed features of data/<ns>/worldgen/, into the server's registries.
    private static void loadFeatures() {
        class_2370<class_2975> configured = (class_2370<class_2975>) server.method_30611().<class_2975>method_30530(class_7924.CONFIGURED_FEATURE);
        class_2370<class_6796> placed = (class_2370<class_6796>) server.method_30611().<class_6796>method_30530(class_7924.field_41245);
        forEachDataFile("worldgen", (namespace, rest, json) -> {
            if (rest.startsWith("configured_feature/")) configured.add(class_5321.method_29179(class_7924.CONFIGURED_FEATURE, class_2960.method_60655(namespace, rest.substring(19))), class_2975.read(json));
        });
        forEachDataFile("worldgen", (namespace, rest, json) -> {
            if (rest.startsWith("placed_feature/")) placed.add(class_5321.method_29179(class_7924.field_41245, class_2960.method_60655(namespace, rest.substring(15))), class_6796.read(json, configured));
        });
    }

    private interface DataFile {
        void accept(String namespace, String path, JsonObject json);
    }

    // Each data/<ns>/<kind>/<path>.json on the class path, vanilla and library roots first, then mods'.
    private static void forEachDataFile(String kind, DataFile consumer) {
        try {
            List<Path> roots = new ArrayList<>();
            for (URL url : Collections.list(GameHost.class.getClassLoader().getResources("data"))) roots.add(path(url.toURI()));
            roots.sort(Comparator.comparing(root -> Files.exists(root.resolveSibling("fabric.mod.json"))));
            for (Path data : roots) {
                List<Path> found;
                try (Stream<Path> walk = Files.walk(data)) {
                    found = walk.filter(p -> p.toString().endsWith(".json")).sorted().toList();
                }
                for (Path file : found) {
                    String[] parts = data.relativize(file).toString().replace('\\', '/').split("/", 3);
                    if (parts.length < 3 || !parts[1].equals(kind)) continue;
                    try (Reader reader = Files.newBufferedReader(file)) {
                        consumer.accept(parts[0], parts[2].substring(0, parts[2].length() - 5), JsonParser.parseReader(reader).getAsJsonObject());
                    }
                }
            }
        } catch (IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException("Cannot read the " + kind + " on the class path", e);
        }
    }

    private static Path path(URI uri) throws IOException {
        try {
            return Path.of(uri);
        } catch (FileSystemNotFoundException e) {
            FileSystems.newFileSystem(uri, Map.of());
            return Path.of(uri);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void bindTags(class_2370 registry, Map<class_2960, List<JsonObject>> files) {
        Map<class_2960, List<JsonElement>> definitions = new LinkedHashMap<>();
        files.forEach((id, jsons) -> {
            List<JsonElement> values = new ArrayList<>();
            for (JsonObject json : jsons) {
                if (json.has("replace") && json.get("replace").getAsBoolean()) values.clear();
                if (json.has("values")) json.getAsJsonArray("values").forEach(values::add);
            }
            definitions.put(id, values);
        });
        Map<class_2960, List<class_6880<?>>> resolved = new LinkedHashMap<>();
        for (class_2960 id : definitions.keySet()) {
            List<class_6880<?>> entries = resolve(registry, definitions, id, resolved, new HashSet<>());
            if (entries != null) registry.setTag(class_6862.method_40092(registry.method_30517(), id), entries);
        }
    }

    // The tag's entries, or null when a required element or tag it names does not exist (the tag then does not load).
    private static List<class_6880<?>> resolve(class_2370<?> registry, Map<class_2960, List<JsonElement>> definitions, class_2960 id,
            Map<class_2960, List<class_6880<?>>> resolved, Set<class_2960> visiting) {
        if (resolved.containsKey(id)) return resolved.get(id);
        if (!definitions.containsKey(id) || !visiting.add(id)) return null;
        Set<class_6880<?>> entries = new LinkedHashSet<>();
        List<String> missing = new ArrayList<>();
        for (JsonElement value : definitions.get(id)) {
            JsonObject object = value.isJsonObject() ? value.getAsJsonObject() : null;
            String ref = object != null ? object.get("id").getAsString() : value.getAsString();
            boolean required = object == null || !object.has("required") || object.get("required").getAsBoolean();
            List<class_6880<?>> found = ref.startsWith("#") ? resolve(registry, definitions, class_2960.method_60654(ref.substring(1)), resolved, visiting)
                    : registry.method_55841(class_2960.method_60654(ref)).<List<class_6880<?>>>map(List::of).orElse(null);
            if (found != null) entries.addAll(found);
            else if (required) missing.add(ref);
        }
        visiting.remove(id);
        if (!missing.isEmpty()) LOGGER.error("Couldn't load tag {} as it is missing following references: {}", id, String.join(", ", missing));
        List<class_6880<?>> result = missing.isEmpty() ? new ArrayList<>(entries) : null;
        resolved.put(id, result);
        return result;
    }

    // Fabric's biome modifications on one biome: selectors see the biome as it was, modifiers change its spawns and features.
    private static void modifyBiome(class_6880.class_6883<class_1959> entry) {
        class_1959 biome = entry.comp_349();
        Map<class_1311, class_6012<class_5483.class_1964>> spawners = biome.spawnSettings.spawners;
        Map<class_1311, class_6012<class_5483.class_1964>> before = new LinkedHashMap<>(spawners);
        BiomeModifications.apply(new BiomeSelectionContext() {
            public boolean hasTag(class_6862<class_1959> tag) { return entry.method_40220(tag); }
            public boolean canGenerateIn(class_2960 dimension) {
                return server.dimensionBiomes.entrySet().stream().anyMatch(e -> e.getKey().method_29177().equals(dimension) && e.getValue().contains(entry));
            }
            public boolean spawns(class_1299<?> type) {
                return before.values().stream().anyMatch(pool -> pool.method_34994().stream().anyMatch(s -> s.field_9389 == type));
            }
        }, new BiomeModificationContext() {
            public SpawnSettingsContext getSpawnSettings() {
                return new SpawnSettingsContext() {
                    public void addSpawn(class_1311 group, class_5483.class_1964 spawn) {
                        List<class_5483.class_1964> list = new ArrayList<>(biome.spawnSettings.method_31004(group).method_34994());
                        list.add(spawn);
                        spawners.put(group, new class_6012<>(list));
                    }

                    public boolean removeSpawnsOfEntityType(class_1299<?> type) {
                        boolean any = false;
                        for (Map.Entry<class_1311, class_6012<class_5483.class_1964>> e : spawners.entrySet()) {
                            List<class_5483.class_1964> list = new ArrayList<>(e.getValue().method_34994());
                            if (list.removeIf(s -> s.field_9389 == type)) {
                                e.setValue(new class_6012<>(list));
                                any = true;
                            }
                        }
                        return any;
                    }
                };
            }

            public GenerationSettingsContext getGenerationSettings() {
                return (step, feature) -> {
                    server.method_30611().<class_6796>method_30530(class_7924.field_41245).method_40264(feature)
                            .orElseThrow(() -> new IllegalStateException("Couldn't find registry entry for " + feature.method_29177()));
                    biome.features.computeIfAbsent(step, s -> new ArrayList<>()).add(feature);
                };
            }
        });
    }
}
