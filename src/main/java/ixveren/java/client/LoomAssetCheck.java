package ixveren.java.client;

import ixveren.java.BetterThanWolvesTilling;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Optional;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.fabric.api.resource.SimpleSynchronousResourceReloadListener;
import net.minecraft.class_2960;
import net.minecraft.class_3264;
import net.minecraft.class_3298;
import net.minecraft.class_3300;

/**
 * A standing diagnostic run on every client resource reload: logs which pack
 * supplies each watched asset, and whether the supplied copies of some files
 * contain what this mod expects of them.
 */
@Environment(EnvType.CLIENT)
public final class LoomAssetCheck implements SimpleSynchronousResourceReloadListener {

	/**
	 * Identifies this reload listener to the Fabric resource API.
	 */
	private static final class_2960 ID = class_2960.method_60655(
		"better-than-ocelots", "loom_asset_check");

	/** Files whose providing pack is logged, or reported missing. */
	private static final String[] WATCHED = {
		"minecraft:blockstates/loom.json",
		"minecraft:models/item/loom.json",
		"minecraft:blockstates/farmland.json",
		"minecraft:blockstates/lectern.json",
		"minecraft:models/block/loom_empty.json",
		"minecraft:textures/block/loom_front_empty.png",
		"minecraft:textures/block/loom_front_red_working.png",
		"bwt:models/block/grass_slab.json",
		"bwt:models/block/mycelium_slab.json",
		"tough_environment:models/block/slab_dirt.json",
		"tough_environment:blockstates/slab_dirt.json",
	};

	/**
	 * Files checked by content: { file, text it must contain, what that text
	 * stands for }.  A pack whose copy lacks the text is reported as out of date.
	 */
	private static final String[][] CONTENT_CHECKS = {
		{ "minecraft:blockstates/loom.json",
			"\"content=leather",
			"the Vellum job's loom variants" },
		{ "minecraft:blockstates/lectern.json",
			"bto_scroll",
			"the lectern's scroll overlays" },
	};

	public static void register() {
		ResourceManagerHelper.get(class_3264.field_14188)
			.registerReloadListener(new LoomAssetCheck());
	}

	@Override
	public class_2960 getFabricId() {
		return ID;
	}

	@Override
	public void method_14491(class_3300 manager) {
		// The resource manager returns the winning pack's copy, so its source
		// and its content are what is actually in use.
		for (String entry : WATCHED) {
			// Every entry needs a colon. Without one, indexOf returns -1 and substring throws,
			// which ends the reload listener.
			int colon = entry.indexOf(':');
			String namespace = entry.substring(0, colon);
			String path = entry.substring(colon + 1);
			class_2960 id = class_2960.method_60655(namespace, path);

			Optional<class_3298> found = manager.method_14486(id);
			// Logs the pack reported for the resource, or MISSING when no pack has the file.
			BetterThanWolvesTilling.LOGGER.info("[{}] asset {} -> {}", "better-than-ocelots", entry,
				found.map(class_3298::method_14480).orElse("MISSING (no pack provides it)"));
		}

		for (String[] check : CONTENT_CHECKS) {
			int colon = check[0].indexOf(':');
			class_2960 id = class_2960.method_60655(check[0].substring(0, colon), check[0].substring(colon + 1));
			Optional<class_3298> found = manager.method_14486(id);
			// A missing file is a warning here, since its content cannot be checked.
			if (found.isEmpty()) {
				BetterThanWolvesTilling.LOGGER.warn("[{}] content check {} -> file is MISSING entirely", "better-than-ocelots", check[0]);
				continue;
			}

			class_3298 resource = found.get();
			boolean present;
			try (InputStream in = resource.method_14482()) {
				// The whole file is read as UTF-8 and searched as plain text, so the marker counts
				// wherever it appears in the file.
				present = new String(in.readAllBytes(), StandardCharsets.UTF_8).contains(check[1]);
			} catch (Exception e) {
				BetterThanWolvesTilling.LOGGER.warn("[{}] content check {} -> could not be read ({})",
					"better-than-ocelots", check[0], e.toString());
				continue;
			}

			BetterThanWolvesTilling.LOGGER.info("[{}] content check {} from pack '{}' contains {} = {}{}",
				"better-than-ocelots", check[0], resource.method_14480(), check[2], present,
				present ? "" : "  <-- THAT PACK'S COPY IS OUT OF DATE AND MUST BE UPDATED");
		}
	}
}
