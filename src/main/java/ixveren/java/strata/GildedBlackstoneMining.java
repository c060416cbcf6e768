package ixveren.java.strata;

import ixveren.java.BetterThanWolvesTilling;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

/**
 * Gilded blackstone mined with a pickaxe tagged {@code c:modern_pickaxes} (but not
 * {@code c:advanced_pickaxes}) turns into plain blackstone and drops one gold nugget instead of breaking.
 */
public final class GildedBlackstoneMining {

	private GildedBlackstoneMining() {}

	private static final class_6862<class_1792> MODERN_PICKAXES
			= class_6862.method_40092(class_7924.field_41197,
			class_2960.method_60655("c", "modern_pickaxes"));

	private static final class_6862<class_1792> ADVANCED_PICKAXES
			= class_6862.method_40092(class_7924.field_41197,
			class_2960.method_60655("c", "advanced_pickaxes"));

	/**
	 * Runs before the break, on the server only. Returning true lets the normal break go ahead.
	 * Returning false cancels it, so the block stays and is swapped below.
	 */
	public static void register() {
		PlayerBlockBreakEvents.BEFORE.register((level, player, pos, state, blockEntity) -> {
			if (level.method_8608()) {
				return true;
			}
			if (!state.method_27852(class_2246.field_23880)) {
				return true;
			}
			class_1799 tool = player.method_6047();
			// A pickaxe carrying both tags counts as advanced and breaks the block the normal way.
			if (!tool.method_31573(MODERN_PICKAXES) || tool.method_31573(ADVANCED_PICKAXES)) {
				return true; // any other tool or an advanced pickaxe - vanilla handles it
			}
			if (player.method_7337()) {
				return true; // creative still mines the block itself
			}
			// The block is replaced in place rather than broken, so no blackstone drops. The
			// nugget spawns at the block centre, +0.5 on each axis.
			level.method_8501(pos, class_2246.field_23869.method_9564());
			class_1542 nugget = new class_1542(level,
					pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
					new class_1799(class_1802.field_8397));
			// Gives the nugget the standard pickup delay before it can be collected.
			nugget.method_6988();
			level.method_8649(nugget);
			return false;
		});
		BetterThanWolvesTilling.LOGGER.info("[{}] Gilded blackstone will turn to plain blackstone and shed one gold nugget for an iron or gold pickaxe; a diamond pickaxe gets blackstone's full drops plus the nugget.",
				"better-than-ocelots");
	}
}
