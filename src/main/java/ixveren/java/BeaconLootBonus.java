package ixveren.java;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * While a beacon with the Fortune effect powers the mined position, ore drops
 * roll as though the tool's Fortune were boosted.
 */
public final class BeaconLootBonus {
	/** Fortune levels added while a beacon blesses the block. */
	public static final int BONUS_LEVELS = 2;

	private BeaconLootBonus() {
	}

	/**
	 * If a player breaks an ore block with a non-empty tool and a beacon with the
	 * FORTUNE effect is active at {@code pos}, returns a copy of {@code tool} with
	 * Fortune raised by {@link #BONUS_LEVELS}. Otherwise returns {@code null} so the
	 * caller keeps the original tool.
	 */
	public static class_1799 fortuneBoostedTool(class_2680 state, class_3218 world,
			class_2338 pos, class_1297 breaker, class_1799 tool) {
		// The cheap checks run first, and the beacon lookup runs last.
		if (!(breaker instanceof class_1657) || tool == null || tool.method_7960()) {
			return null;
		}

		if (!isOreBlock(state.method_26204())) {
			return null;
		}

		if (BeaconEffects.findActiveBeaconEffectCached(
				world, pos, BeaconMaterials.EffectType.FORTUNE) == null) {
			return null;
		}

		class_6880<class_1887> fortune = fortuneHolder(world);
		// Returns null when the registry has no entry for class_1893.field_9130. The caller then
		// keeps the original tool.
		if (fortune == null) {
			return null;
		}
		// For example, a tool with Fortune 3 becomes 5, and a tool with no Fortune gets 2.
		int boosted = class_1890.method_8225(fortune, tool) + BONUS_LEVELS;

		// The raised level is written onto the stack from method_7972, not onto tool.
		class_1799 copy = tool.method_7972();
		copy.method_7978(fortune, boosted);
		return copy;
	}

	private static class_6880<class_1887> fortuneHolder(class_3218 world) {
		return world.method_30349()
				.method_30530(class_7924.field_41265)
				.method_40264(class_1893.field_9130)
				.map(reference -> (class_6880<class_1887>) reference)
				.orElse(null);
	}

	/** Ancient debris, or any block whose id path ends in "_ore". */
	public static boolean isOreBlock(class_2248 block) {
		// This block is special-cased because its id path does not end in "_ore".
		if (block == class_2246.field_22109) {
			return true;
		}

		class_2960 id = class_7923.field_41175.method_10221(block);
		// The suffix check ignores the namespace, so any mod's "*_ore" block counts.
		// "deepslate_iron_ore" matches; "raw_iron_block" does not.
		return id != null && id.method_12832().endsWith("_ore");
	}
}
