// Stand-in for Fabric Loader's implementation: reads the mod's fabric.mod.json from the class path and
// holds the mods that count as loaded (the mod itself and those that stand in stubs/).
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystemNotFoundException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;

public final class FabricLoaderImpl implements FabricLoader {
    public static final FabricLoaderImpl INSTANCE = new FabricLoaderImpl();

    /** Mods whose classes stand in stubs/, so they count as loaded, with the initializer that registers their content. */
    public static final Map<String, String> STAND_IN_MODS = new LinkedHashMap<>();

    static {
        for (String id : List.of("minecraft", "java", "fabricloader", "fabric-api", "roughlyenoughitems", "architectury",
                "iris", "in_the_gloom", "hardcore_spawn")) {
            STAND_IN_MODS.put(id, null);
        }
        STAND_IN_MODS.put("ftbquests", null);  // FTB Quests: the mod only checks that it is there and writes its quest folder
        STAND_IN_MODS.put("bwt", "com.bwt.BetterWithTime");
        STAND_IN_MODS.put("self_sustainable", "org.btwr.self_sustainable.SelfSustainable");
        STAND_IN_MODS.put("tough_environment", "org.btwr.tough_environment.ToughEnvironment");
        STAND_IN_MODS.put("btwr", "org.btwr.core.BtwrCore");
        STAND_IN_MODS.put("btwr_sl", "org.btwr.shared_library.SharedLibrary");
        STAND_IN_MODS.put("animageddon", "org.btwr.animageddon.Animageddon");
        STAND_IN_MODS.put("bwt_hct", "org.btwr.bwt_hct.BwtHct");
        STAND_IN_MODS.put("vegehenna", "org.btwr.vegehenna.Vegehenna");
        STAND_IN_MODS.put("btwither", "com.gilly.btwither.Btwither");
        STAND_IN_MODS.put("universal_ores", "universalores.UniversalOres");
        STAND_IN_MODS.put("btwknitting", "com.example.btwknitting.BtwKnitting");
        STAND_IN_MODS.put("sturdy_trees", "com.sturdytrees.SturdyTrees");
        STAND_IN_MODS.put("mega_torch_heat", "com.gilly.megatorchheat.MegaTorchHeat");
        STAND_IN_MODS.put("granular_hunger", "com.granularhunger.GranularHunger");
        STAND_IN_MODS.put("btwr_ds", "org.btwr.ds.BtwrDs");
    }

    private final Map<String, Mod> mods = new LinkedHashMap<>();
    private final Path gameDir = Path.of(System.getProperty("fabric.gameDir", "target/run")).toAbsolutePath();

    private FabricLoaderImpl() {
        try {
            for (URL url : Collections.list(FabricLoaderImpl.class.getClassLoader().getResources("fabric.mod.json"))) {
                Mod mod = new Mod(url);
                mods.put(mod.id, mod);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public Iterable<Mod> getMods() {
        return mods.values();
    }

    @Override
    public boolean isModLoaded(String id) {
        return mods.containsKey(id) || STAND_IN_MODS.containsKey(id);
    }

    @Override
    public Optional<ModContainer> getModContainer(String id) {
        return Optional.ofNullable(mods.get(id));
    }

    @Override
    public Path getGameDir() {
        return gameDir;
    }

    @Override
    public Path getConfigDir() {
        Path dir = gameDir.resolve("config");
        try {
            Files.createDirectories(dir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return dir;
    }

    /** One mod read from its fabric.mod.json, rooted where that file lies. */
    public static final class Mod implements ModContainer {
        public final String id;
        public final String name;
        public final String version;
        public final Map<String, List<String>> entrypoints = new LinkedHashMap<>();
        public final Set<String> mixinConfigs = new LinkedHashSet<>();
        private final Path root;

        Mod(URL url) throws IOException {
            JsonObject json;
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                json = JsonParser.parseReader(reader).getAsJsonObject();
            }
            id = json.get("id").getAsString();
            name = json.has("name") ? json.get("name").getAsString() : id;
            version = json.get("version").getAsString();
            if (json.has("entrypoints")) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject("entrypoints").entrySet()) {
                    List<String> classes = new ArrayList<>();
                    for (JsonElement c : e.getValue().getAsJsonArray()) {
                        classes.add(c.isJsonObject() ? c.getAsJsonObject().get("value").getAsString() : c.getAsString());
                    }
                    entrypoints.put(e.getKey(), classes);
                }
            }
            if (json.has("mixins")) {
                for (JsonElement c : json.getAsJsonArray("mixins")) {
                    mixinConfigs.add(c.isJsonObject() ? c.getAsJsonObject().get("config").getAsString() : c.getAsString());
                }
            }
            root = rootOf(url);
        }

        private static Path rootOf(URL url) {
            try {
                URI uri = url.toURI();
                if ("jar".equals(uri.getScheme())) {
                    try {
                        return FileSystems.getFileSystem(uri).getPath("/");
                    } catch (FileSystemNotFoundException e) {
                        return FileSystems.newFileSystem(uri, Map.of()).getPath("/");
                    }
                }
                return Path.of(uri).getParent();
            } catch (Exception e) {
                throw new IllegalStateException("Cannot open the mod at " + url, e);
            }
        }

        @Override
        public Optional<Path> findPath(String file) {
            Path path = root.resolve(file);
            return Files.exists(path) ? Optional.of(path) : Optional.empty();
        }
    }
}
