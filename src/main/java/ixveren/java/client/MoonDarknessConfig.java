/*
 * Holds one brightness factor per pair of moon phases, kept as a single shared instance that
 * getInstance loads from a JSON file in the Fabric config directory on first use. Gson maps the
 * public float fields to and from the file by name, and save writes whatever the shared instance
 * currently holds.
 */
package ixveren.java.client;

import ixveren.java.BetterThanWolvesTilling;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

/**
 * Brightness multipliers for each moon phase, read from a JSON file in the
 * config directory.  A missing or empty file is replaced by the defaults.
 */
@Environment(EnvType.CLIENT)
public final class MoonDarknessConfig {

	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	private static final String FILE_NAME = "better-than-ocelots-moon-darkness.json";

	public float fullMoonBrightness = 1.0f;

	public float gibbousBrightness = 0.75f;
	public float quarterBrightness = 0.5f;
	public float crescentBrightness = 0.25f;
	public float newMoonBrightness = 0.0f;

	// -----------------------------------------------------------------
	//  Instance
	// -----------------------------------------------------------------

	private static MoonDarknessConfig instance;

	public static MoonDarknessConfig getInstance() {
		if (instance == null) load();
		return instance;
	}

	/**
	 * The brightness multiplier for a given moon phase (0 = full moon, 4 = new moon).
	 */
	public float brightnessForPhase(int phase) {
		// Phases count 0 to 7 and mirror around the new moon, so waxing and waning phases share a
		// value: phase 6 gives quarterBrightness, 0.5 by default. Any other number falls back to
		// the full-moon value.
		return switch (phase) {
			case 0 -> fullMoonBrightness;
			case 1, 7 -> gibbousBrightness;
			case 2, 6 -> quarterBrightness;
			case 3, 5 -> crescentBrightness;
			case 4 -> newMoonBrightness;
			default -> fullMoonBrightness;
		};
	}

	// -----------------------------------------------------------------
	//  Persistence
	// -----------------------------------------------------------------

	private static Path getConfigPath() {
		return FabricLoader.getInstance().getConfigDir().resolve(FILE_NAME);
	}

	public static void load() {
		Path path = getConfigPath();
		if (Files.exists(path)) {
			try (Reader reader = Files.newBufferedReader(path)) {
				// Gson returns null for an empty file, which falls through to the defaults; fields
				// missing from the JSON keep their initialiser values through the no-argument
				// constructor.
				instance = GSON.fromJson(reader, MoonDarknessConfig.class);
				if (instance != null) return;
			} catch (IOException | JsonParseException e) {
				BetterThanWolvesTilling.LOGGER.warn("[{}] Failed to read moon darkness config, using defaults.", "better-than-ocelots", e);
			}
		}
		// Reached on a missing, empty or unparseable file; saving here overwrites an unreadable
		// file with the defaults.
		instance = new MoonDarknessConfig();
		save();
	}

	public static void save() {
		try {
			// Creates the config directory first so the writer does not fail when it is absent.
			Files.createDirectories(getConfigPath().getParent());
			try (Writer writer = Files.newBufferedWriter(getConfigPath())) {
				GSON.toJson(instance, writer);
			}
		} catch (IOException e) {
			BetterThanWolvesTilling.LOGGER.warn("[{}] Failed to save moon darkness config.", "better-than-ocelots", e);
		}
	}
}
