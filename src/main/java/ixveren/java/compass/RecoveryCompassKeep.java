package ixveren.java.compass;

import ixveren.java.BetterThanWolvesTilling;

import com.mojang.serialization.Codec;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.item.v1.DefaultItemComponentEvents;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3222;
import net.minecraft.class_9334;

/**
 * A Recovery Compass stays with its owner through deaths.
 *
 * <p>On death the compass is taken out of the inventory and its damage stashed on the player;
 * on respawn it is given back with one more use spent. The remaining deaths show on its
 * durability bar.</p>
 */
public final class RecoveryCompassKeep {
	/** Deaths a compass survives with its owner. */
	public static final int USES = 5;

	private RecoveryCompassKeep() {}

	/** Damage to restore on the stack that comes back — {@code -1} means "nothing stashed". */
	public static final AttachmentType<Integer> STASHED_COMPASS_DAMAGE =
			AttachmentRegistry.create(BetterThanWolvesTilling.id("stashed_compass_damage"),
					b -> b.initializer(() -> -1).persistent(Codec.INT));

	public static void register() {
		// Five uses as max damage, and a stack size of one so the damage can be carried.
		DefaultItemComponentEvents.MODIFY.register(context -> context.modify(class_1802.field_38747, builder -> {
			// Damage counts deaths survived, so five uses give five steps on the bar.
			builder.method_57840(class_9334.field_50072, USES);
			// With a stack size of one, each compass carries its own damage.
			builder.method_57840(class_9334.field_50071, 1);
		}));
		ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) -> {
			// This runs only for a respawn after death, not for one where the player is still
			// alive.
			if (!alive) restoreOnRespawn(newPlayer, oldPlayer);
		});

		BetterThanWolvesTilling.LOGGER.info(
				"[{}] Recovery Compasses now carry a player through {} deaths and show the count as a durability bar.",
				"better-than-ocelots", USES);
	}

	/** On death: if the player is carrying a compass, stash its damage on the player. */
	public static void stashOnDeath(class_3222 player) {
		class_1661 inv = player.method_31548();
		// Only the first compass found is stashed. Any others stay in the inventory.
		for (int i = 0; i < inv.method_5439(); i++) {
			class_1799 stack = inv.method_5438(i);
			if (!stack.method_31574(class_1802.field_38747)) continue;
			int used = stack.method_7919();
			// Taken out so it doesn't drop with the rest of the inventory.
			inv.method_5447(i, class_1799.field_8037);
			// The compass is already removed here, so a spent one is gone either way.
			if (used >= USES) {
				player.setAttached(STASHED_COMPASS_DAMAGE, -1); // already at its limit — it is lost
				return;
			}
			player.setAttached(STASHED_COMPASS_DAMAGE, used);
			return;
		}
		player.setAttached(STASHED_COMPASS_DAMAGE, -1);
	}

	/** On respawn: return the compass to the new player with its death count carried over. */
	public static void restoreOnRespawn(class_3222 newPlayer, class_3222 oldPlayer) {
		int used = oldPlayer.getAttachedOrElse(STASHED_COMPASS_DAMAGE, -1);
		// Clearing this on the old player stops the same stash from being restored twice.
		oldPlayer.setAttached(STASHED_COMPASS_DAMAGE, -1);
		if (used < 0) return;
		class_1799 compass = new class_1799(class_1802.field_38747);
		// Stashed damage 2 comes back as 3. Stashed 4 comes back as 5, which the next death
		// discards.
		compass.method_7974(Math.min(used + 1, USES));
		// If the inventory is full, the compass is dropped at the player instead.
		if (!newPlayer.method_31548().method_7394(compass)) {
			newPlayer.method_7328(compass, false);
		}
	}
}
