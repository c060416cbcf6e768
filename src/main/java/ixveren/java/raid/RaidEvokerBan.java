package ixveren.java.raid;

import ixveren.java.BetterThanWolvesTilling;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.class_1564;

/**
 * Bars evokers from raids by removing raid evokers as they are loaded into a server world.
 * Evokers outside raids (mansion, summoned) are left alone.
 */
public final class RaidEvokerBan {

	private RaidEvokerBan() {
	}

	/**
	 * Call once: each call adds another ENTITY_LOAD listener, and the log line is written again.
	 */
	public static void register() {
		// Discard any evoker that is part of a raid as soon as it enters the world.
		ServerEntityEvents.ENTITY_LOAD.register((entity, level) -> {
			if (entity instanceof class_1564 evoker && evoker.method_16482()) {
				evoker.method_31472();
			}
		});
		BetterThanWolvesTilling.LOGGER.info("[{}] Evokers are barred from raids - mansion and summoned evokers are untouched.", "better-than-ocelots");
	}
}
