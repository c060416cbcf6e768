package ixveren.java.client;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.map.StrongholdMap;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_5272;

/**
 * Client half of {@link StrongholdMap}: registers the {@code stronghold_map} item-model property, which reads 1 on stacks that {@link StrongholdMap#isStrongholdMap} accepts and 0 otherwise.
 */
@Environment(EnvType.CLIENT)
public final class StrongholdMapModelProperty{
	private StrongholdMapModelProperty(){}

	public static void register(){
		// Register on filled maps and as a generic property.
		class_5272.method_27879(class_1802.field_8204, BetterThanWolvesTilling.id("stronghold_map"),
				(stack, level, entity, seed) -> btwo$value(stack));
		class_5272.method_27881(BetterThanWolvesTilling.id("stronghold_map"),
				(stack, level, entity, seed) -> btwo$value(stack));
		BetterThanWolvesTilling.LOGGER.info("[{}] Stronghold Explorer Map model override registered.", "better-than-ocelots");
	}

	/**
	 * Static, so the message appears at most once per process launch.
	 */
	private static boolean btwo$loggedSeen=false;

	private static float btwo$value(class_1799 stack){
		// Unmarked stacks return 0 without logging.
		if(!StrongholdMap.isStrongholdMap(stack)) return 0f;
		if(!btwo$loggedSeen){
			btwo$loggedSeen=true;
			BetterThanWolvesTilling.LOGGER.info("[{}] Item property stronghold_map read 1 for a marked stack - the predicate is being consulted (logged once per launch).", "better-than-ocelots");
		}
		return 1f;
	}
}
