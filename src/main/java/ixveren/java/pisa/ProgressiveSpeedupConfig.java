package ixveren.java.pisa;

import ixveren.java.BetterThanWolvesTilling;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * A one-line on/off switch for the progressive crafting speedup, persisted as a
 * tiny JSON file in Fabric Loader's config directory
 * ({@code config/better-than-ocelots-progressive-speedup.json}) so it survives
 * restarts. Defaults to enabled.
 */
public final class ProgressiveSpeedupConfig {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final String FILE_NAME = "better-than-ocelots-progressive-speedup.json";

    /** Whether the speedup is active. */
    public boolean enabled = true;

    private static Path path() {
        return FabricLoader.getInstance().getConfigDir().resolve(FILE_NAME);
    }

    private static ProgressiveSpeedupConfig instance;

    /** The singleton config, loaded from disk (created with defaults on first use). */
    public static synchronized ProgressiveSpeedupConfig get() {
        // Synchronized, so the file is read, or created, at most once.
        if (instance == null) {
            instance = load();
        }
        return instance;
    }

    /** Whether the speedup is currently on. Cheap enough to call per tick (cached). */
    public static boolean isEnabled() {
        // After the first call this only reads the cached instance; the file is never re-read.
        return get().enabled;
    }

    /** Set the switch and persist it, logging the change. */
    public static synchronized void setEnabled(boolean value) {
        ProgressiveSpeedupConfig c = get();
        // An unchanged value writes nothing and logs nothing.
        if (c.enabled == value) {
            return;
        }
        c.enabled = value;
        // If the save fails, the new value still applies in memory until restart.
        save(c);
        BetterThanWolvesTilling.LOGGER.info("[{}] Progressive item speedup {}.",
                "better-than-ocelots", value ? "enabled" : "disabled");
    }

    private static ProgressiveSpeedupConfig load() {
        Path file = path();
        ProgressiveSpeedupConfig c = loadFromFile(file);
        // A missing, empty or unreadable file is replaced on disk by the defaults.
        if (c == null) {
            c = new ProgressiveSpeedupConfig();
            save(c);
        }
        return c;
    }

    /** The config read from {@code file}, or null if it is missing, empty or unreadable. */
    private static ProgressiveSpeedupConfig loadFromFile(Path file) {
        if (Files.exists(file)) {
            try (Reader r = Files.newBufferedReader(file)) {
                // Gson returns null for an empty file, which load() treats like a missing one.
                return GSON.fromJson(r, ProgressiveSpeedupConfig.class);
            } catch (IOException | RuntimeException e) {
                // Malformed JSON surfaces as a RuntimeException and is handled like an IO failure.
                BetterThanWolvesTilling.LOGGER.warn("[{}] Could not read {} ({}); using defaults.",
                        "better-than-ocelots", FILE_NAME, e.toString());
            }
        }
        return null;
    }

    private static void save(ProgressiveSpeedupConfig c) {
        Path file = path();
        try {
            // The config directory may not exist yet on first run.
            Files.createDirectories(file.getParent());
            try (Writer w = Files.newBufferedWriter(file)) {
                GSON.toJson(c, w);
            }
        } catch (IOException e) {
            BetterThanWolvesTilling.LOGGER.warn("[{}] Could not write {}: {}",
                    "better-than-ocelots", FILE_NAME, e.toString());
        }
    }
}
