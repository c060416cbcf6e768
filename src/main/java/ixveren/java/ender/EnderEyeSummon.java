package ixveren.java.ender;

import ixveren.java.BetterThanWolvesTilling;

import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1299;
import net.minecraft.class_1560;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3730;

/**
 * Eyes of ender no longer fly when used. Instead, using one in hand
 * summons an angry enderman near the player, targeting that player.
 *
 * <p>Implemented with {@link UseItemCallback}, which fires before the
 * item's own use logic, so the vanilla throw is bypassed.
 */
public final class EnderEyeSummon {
	private static final int MAX_DISTANCE = 6;
	private static final int MIN_DISTANCE = 2;
	private static final int ANGLE_STEPS = 16; // 22.5 degrees per step
	private static final float SUMMON_PITCH = 0.6F;

	private EnderEyeSummon() {}

	public static void register() {
		UseItemCallback.EVENT.register(EnderEyeSummon::onUseItem);
		BetterThanWolvesTilling.LOGGER.info("[{}] Eyes of ender no longer fly - right-clicking one summons an angry enderman up to {} blocks away.",
			"better-than-ocelots", MAX_DISTANCE);
	}

	private static class_1271<class_1799> onUseItem(class_1657 player, class_1937 level, class_1268 hand) {
		class_1799 stack = player.method_5998(hand);
		if (!stack.method_31574(class_1802.field_8449)) return class_1271.method_22430(stack);
		// Only the serverLevel branch spawns anything. Other levels return at once without using
		// up the stack.
		if (!(level instanceof class_3218 serverLevel)) return class_1271.method_22427(stack);

		class_243 spot = findSpawnSpot(serverLevel, player);
		// With no fitting spot, or no entity created below, the stack is returned unchanged.
		if (spot == null) return class_1271.method_22431(stack);

		class_1560 enderman = class_1299.field_6091.method_5883(serverLevel);
		if (enderman == null) return class_1271.method_22431(stack);

		// The yaw is turned 180 degrees from the player's facing, so a spawn in front of the
		// player looks back at them.
		enderman.method_5808(spot.field_1352, spot.field_1351, spot.field_1350, player.method_36454() + 180.0F, 0.0F);
		enderman.method_5943(serverLevel, serverLevel.method_8404(class_2338.method_49638(spot)), class_3730.field_16467, null);

		serverLevel.method_8649(enderman);
		enderman.method_5980(player);
		enderman.method_29513(player.method_5667());
		enderman.method_29509();

		level.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14608,
			class_3419.field_15248, 1.0F, SUMMON_PITCH);

		if (!player.method_31549().field_7477) {
			stack.method_7934(1);
		}
		return class_1271.method_22427(stack);
	}

	/**
	 * Finds an open spot MIN..MAX blocks from the player's position.
	 * Searches ring by ring from the farthest distance inward and returns
	 * the first spot that fits, or null if there is none.
	 */
	private static class_243 findSpawnSpot(class_3218 level, class_1657 player) {
		class_243 origin = player.method_19538();
		float facing = player.method_36454();
		// Farthest ring first, so the enderman appears as far away as possible. Worst case is 5
		// rings × 16 angles × 7 heights = 560 checks before returning null.
		for (int distance = MAX_DISTANCE; distance >= MIN_DISTANCE; distance--) {
			for (int step = 0; step < ANGLE_STEPS; step++) {
				// Fan outward from directly in front of the player
				int offset = ((step + 1) / 2) * (step % 2 == 0 ? 1 : -1);
				double yaw = Math.toRadians(facing + offset * (360.0 / ANGLE_STEPS));
				// Yaw 0 leaves x unchanged and adds the full distance to z. At distance 6 that
				// gives (x, z + 6).
				double x = origin.field_1352 - Math.sin(yaw) * distance;
				double z = origin.field_1350 + Math.cos(yaw) * distance;
				for (int dy : Y_OFFSETS) {
					double y = origin.field_1351 + dy;
					class_238 box = class_1299.field_6091.method_58629(x, y, z);
					// Must have room for an enderman and a non-air block underfoot
					if (level.method_18026(box)
						&& !level.method_8320(class_2338.method_49637(x, y - 0.5, z)).method_26215()) {
						return new class_243(x, y, z);
					}
				}
			}
		}
		return null;
	}

	/**
	 * Tried in this order, so spots at the player's own height win, then one up, one down, and so
	 * on out to ±3.
	 */
	private static final int[] Y_OFFSETS = {0, 1, -1, 2, -2, 3, -3};
}
