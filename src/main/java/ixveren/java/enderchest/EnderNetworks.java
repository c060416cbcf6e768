package ixveren.java.enderchest;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1277;
import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_7225;
import net.minecraft.server.MinecraftServer;

/**
 * Per-world-save persistence for all Ender Chest networks.
 *
 * Each network is a single inventory shared by all Ender Chests with the
 * same network key. Stored in the overworld's saved data, so it survives
 * restarts.
 */
public final class EnderNetworks extends class_18 {
	public static final String DATA_NAME = "better_than_ocelots_ender_networks";
	public static final int NETWORK_SIZE = 27; // one Ender Chest's worth of slots

	private final Map<String, class_1277> networks = new HashMap<>();

	private EnderNetworks() {}

	private static class_18.class_8645<EnderNetworks> factory() {
		// EnderNetworks::new is used when nothing is saved yet, and load when saved data exists.
		return new class_18.class_8645<>(EnderNetworks::new, EnderNetworks::load, null);
	}

	public static EnderNetworks get(MinecraftServer server) {
		// Always read from the overworld's storage. Every dimension therefore shares one instance,
		// which the cross-dimension keys rely on.
		return server.method_30002().method_17983().method_17924(factory(), DATA_NAME);
	}

	private static EnderNetworks load(class_2487 tag, class_7225.class_7874 registries) {
		EnderNetworks data = new EnderNetworks();
		class_2487 all = tag.method_10562("networks");
		for (String key : all.method_10541()) {
			class_1277 container = new class_1277(NETWORK_SIZE);
			container.method_7659(all.method_10554(key, 10), registries);
			data.networks.put(key, container);
		}
		return data;
	}

	@Override
	public class_2487 method_75(class_2487 tag, class_7225.class_7874 registries) {
		class_2487 all = new class_2487();
		for (Map.Entry<String, class_1277> entry : networks.entrySet()) {
			// Because empty networks are skipped, they are absent after a reload and hasNetwork
			// reports false for them.
			if (entry.getValue().method_5442()) continue; // empty networks are not saved
			all.method_10566(entry.getKey(), entry.getValue().method_7660(registries));
		}
		tag.method_10566("networks", all);
		return tag;
	}

	/** Get (or create) a shared network. Items are shared by all chests with this key. */
	public class_1277 network(String key) {
		// Creating a network does not mark the data changed. It is written only after its first
		// change.
		return networks.computeIfAbsent(key, k -> new class_1277(NETWORK_SIZE));
	}

	public boolean hasNetwork(String key) {
		return networks.containsKey(key);
	}

	public class_1277 removeNetwork(String key) {
		class_1277 removed = networks.remove(key);
		if (removed != null) {
			method_80();
		}
		return removed;
	}
}
