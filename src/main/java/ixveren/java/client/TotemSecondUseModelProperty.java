package ixveren.java.client;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.totem.TotemSecondUse;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_5272;

/**
 * Client half of {@link TotemSecondUse}: registers the {@code totem_used} item-model property.
 *
 * <p>
 * The property value is {@code 1.0} on a spent stack, {@code 0.0} otherwise.
 */
@Environment(EnvType.CLIENT)
public final class TotemSecondUseModelProperty{
	private TotemSecondUseModelProperty(){}

	public static void register(){
		// Register on the totem of undying and as a generic property.
		class_5272.method_27879(class_1802.field_8288, BetterThanWolvesTilling.id("totem_used"),
				(stack, level, entity, seed) -> btwo$value(stack));
		// The generic registration gives the same value as the totem-specific one.
		class_5272.method_27881(BetterThanWolvesTilling.id("totem_used"),
				(stack, level, entity, seed) -> btwo$value(stack));
		BetterThanWolvesTilling.LOGGER.info("[{}] Spent-totem model override registered.", "better-than-ocelots");
	}

	/**
	 * Static, so the message is logged at most once per process launch.
	 */
	private static boolean btwo$loggedSeen=false;

	private static float btwo$value(class_1799 stack){
		// Unspent stacks return 0 and never trip the log.
		if(!TotemSecondUse.isSpent(stack)) return 0f;
		if(!btwo$loggedSeen){
			btwo$loggedSeen=true;
			BetterThanWolvesTilling.LOGGER.info("[{}] Item property totem_used read 1 for a marked stack - the predicate is being consulted (logged once per launch).", "better-than-ocelots");
		}
		return 1f;
	}
}
