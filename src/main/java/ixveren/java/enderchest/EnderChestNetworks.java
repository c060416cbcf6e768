package ixveren.java.enderchest;

import ixveren.java.BeaconMaterials;
import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.BtwMiscBlocks;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_1277;
import net.minecraft.class_1542;
import net.minecraft.class_1707;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2611;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_747;

/**
 * Routes Ender Chests to shared networks. A chest sitting on an Ender
 * Block is connected when an active beacon built from Ender Blocks, with
 * an unobstructed path, covers that block; the beacon's level is the tier.
 *
 * Network tiers:
 * <ul>
 *   <li><b>Tier 1:</b> Shared across all chests in the chest's own dimension.</li>
 *   <li><b>Tier 2:</b> Shared across all chests in the chest's own dimension
 *       (a separate network from tier 1).</li>
 *   <li><b>Tier 3:</b> Shared across ALL dimensions.</li>
 *   <li><b>Tier 4:</b> Private to the Ender Chest's opener.</li>
 * </ul>
 *
 * Unconnected chests each have their own 27-slot network keyed by their
 * position. When such a chest is broken, its contents drop into the world.
 *
 * All networks persist across sessions via {@link EnderNetworks}.
 */
public final class EnderChestNetworks {
	private EnderChestNetworks() {}

	public static void register() {
		// Local Ender Chest contents are dropped when their block is destroyed.
		PlayerBlockBreakEvents.AFTER.register((world, player, pos, state, blockEntity) -> {
			// Runs only on the server level, where the stored networks live.
			if (world.method_8608() || !(world instanceof class_3218 serverLevel)) return;
			if (!state.method_27852(class_2246.field_10443)) return;
			dropLocalContents(serverLevel, pos);
		});
	}

	/**
	 * Returns the highest level of an active Ender Block beacon that covers
	 * the Ender Block below this chest, or 0 if there is none.
	 *
	 * Requires the chest to sit directly on an Ender Block, the beacon's
	 * chunk to be loaded, its pyramid level to reach the block, and the
	 * beacon to have an unobstructed path.
	 */
	public static int findOwningBeaconTier(class_3218 level, class_2338 chestPos) {
		class_2338 enderBlockPos = chestPos.method_10074(); // Ender Block sits below chest
		// While ENDER_BLOCK is null no chest can connect, so every chest stays local.
		if (BtwMiscBlocks.ENDER_BLOCK == null) return 0;
		if (!level.method_8320(enderBlockPos).method_27852(BtwMiscBlocks.ENDER_BLOCK)) return 0;

		int best = 0;
		// A beacon `radius` blocks above the Ender Block is checked anywhere in a (2·radius+1)²
		// square. It must reach at least that level. Example: 3 up and 2 across needs level 3 or
		// more.
		for (int radius = 1; radius <= 4; radius++) {
			int y = enderBlockPos.method_10264() + radius;
			for (int x = -radius; x <= radius; x++) {
				for (int z = -radius; z <= radius; z++) {
					class_2338 pos = new class_2338(enderBlockPos.method_10263() + x, y, enderBlockPos.method_10260() + z);
					if (!level.method_8477(pos)) continue;
					if (!level.method_8320(pos).method_27852(class_2246.field_10327)) continue;
					BeaconMaterials.ScanResult scan = BeaconMaterials.scanPyramid(level, pos);
					if (!scan.isActive()) continue;
					if (scan.material() != BtwMiscBlocks.ENDER_BLOCK) continue;
					if (scan.level() < radius) continue;
					if (BeaconMaterials.hasUnobstructedPath(level, pos)) {
						// Keeps the highest qualifying level. 0 means unconnected.
						best = Math.max(best, scan.level());
					}
				}
			}
		}
		return best;
	}

	/**
	 * Tiers 1 and 2 include the dimension id, so each dimension has its own network. Tier 3 has
	 * none, so it is shared everywhere. Tier 4 uses only the player's UUID, so it follows that
	 * player into any connected chest. Any tier outside 1-4 falls back to the position key.
	 */
	public static String networkKey(class_3218 level, class_2338 pos, class_3222 player, int tier) {
		return switch (tier) {
			case 1 -> "public1/" + level.method_27983().method_29177();
			case 2 -> "public2/" + level.method_27983().method_29177();
			case 3 -> "public3";
			case 4 -> "private/" + player.method_5667();
			default -> localKey(level, pos);
		};
	}

	private static String localKey(class_1937 level, class_2338 pos) {
		// Example: "local/<dimension id>/10,64,-3". One key per block position and dimension.
		return "local/" + level.method_27983().method_29177() + "/" + pos.method_10263() + "," + pos.method_10264() + "," + pos.method_10260();
	}

	private static class_2561 title(class_3218 level, int tier) {
		return switch (tier) {
			case 1 -> class_2561.method_43470("Ender Network I - " + level.method_27983().method_29177().method_12832());
			case 2 -> class_2561.method_43470("Ender Network II - " + level.method_27983().method_29177().method_12832());
			case 3 -> class_2561.method_43470("Ender Network III - all dimensions");
			case 4 -> class_2561.method_43470("Ender Network IV - private");
			default -> class_2561.method_43470("Ender Chest");
		};
	}

	/**
	 * Opens the appropriate network for this Ender Chest and player.
	 * Connected chests use a shared 27-slot network keyed by tier (and
	 * player for tier 4); unconnected chests use a local network keyed by
	 * position that is removed (dropping its contents) when the block is broken.
	 */
	public static void open(class_3218 level, class_2338 pos, class_3222 player) {
		// The tier is worked out on every open. Changing or breaking the beacon switches the
		// network at the next open, and the items stay in the old one.
		int tier = findOwningBeaconTier(level, pos);
		String key = networkKey(level, pos, player, tier);
		EnderNetworks data = EnderNetworks.get(level.method_8503());
		class_1277 backing = data.network(key);

		class_2586 blockEntity = level.method_8321(pos);
		// chest may be null. The container then skips the open/close calls.
		class_2611 chest = blockEntity instanceof class_2611 found ? found : null;
		NetworkChestContainer container = new NetworkChestContainer(backing, data, chest, level, pos);
		player.method_17355(new class_747((syncId, playerInv, p) ->
				class_1707.method_19245(syncId, playerInv, container), title(level, tier)));
	}

	private static void dropLocalContents(class_3218 level, class_2338 pos) {
		EnderNetworks data = EnderNetworks.get(level.method_8503());
		String key = localKey(level, pos);
		if (!data.hasNetwork(key)) return;
		// Removing the entry marks the saved data changed, so the network does not come back after
		// a restart.
		class_1277 local = data.removeNetwork(key);
		if (local == null || local.method_5442()) return;

		int dropped = 0;
		for (int slot = 0; slot < local.method_5439(); slot++) {
			class_1799 stack = local.method_5438(slot);
			if (stack.method_7960()) continue;
			// Each stack is dropped at the centre of the broken block.
			class_1542 item = new class_1542(level, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, stack.method_7972());
			item.method_6988();
			level.method_8649(item);
			dropped++;
		}
		// Emptying the detached inventory keeps a screen still open on it from handing out the
		// items just dropped.
		local.method_5448();
		BetterThanWolvesTilling.LOGGER.info("[better-than-ocelots] [ender-chest] Dropped {} stack(s) from an unconnected Ender Chest at {}.",
				dropped, pos);
	}
}
