package ixveren.java.mixin;

import ixveren.java.BetterThanWolvesTilling;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1303;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1928;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mobs drop green XP only when killed by a player, or by the {@code bwt.saw} or
 * {@code chopping_block} damage types (when the game rule allows drops); any other death drops
 * none. The first few distinct outcomes are logged.
 */
@Mixin(class_1309.class)
public abstract class LivingEntityXpDropMixin {

	/**
	 * Damage type message ids that count as saw kills.
	 */
	@Unique
	private static final Set<String> BTWO$SAW_MSG_IDS = Set.of("bwt.saw", "chopping_block");
	/**
	 * Static, so it is shared by every entity. It holds at most 16 distinct messages, and each is
	 * logged once.
	 */
	@Unique
	private static final Set<String> BTWO$REPORTED = ConcurrentHashMap.newKeySet();
	@Unique
	private static final int BTWO$REPORT_LIMIT = 16;

	@Inject(method = "method_23883", at = @At("HEAD"), cancellable = true, require = 0)
	private void btwo$greenXpOnlyFromPlayerOrSaw(class_1297 attacker, CallbackInfo ci) {
		class_1309 self = (class_1309) (Object) this;
		if (self instanceof class_1657) {
			return; // players keep vanilla behaviour
		}
		class_1282 src = self.method_6081();
		// Counts as a player kill if the attacker argument, or either entity of the damage source,
		// is a player.
		boolean killedByPlayer = attacker instanceof class_1657
				|| (src != null && (src.method_5529() instanceof class_1657 || src.method_5526() instanceof class_1657));
		if (killedByPlayer) {
			return; // player kill: let vanilla drop XP
		}
		String msgId = src == null ? "<none>" : src.method_5525();
		// Saw kills spawn XP here only when the game rule allows it. Otherwise they are logged and
		// suppressed like any other death.
		if (BTWO$SAW_MSG_IDS.contains(msgId) && self.method_37908() instanceof class_3218 level
				&& level.method_8450().method_8355(class_1928.field_19391)) {
			// Saw-type kill: spawn the mob's XP directly.
			int xp = self.method_59923(level, attacker);
			if (xp > 0) {
				class_1303.method_31493(level, self.method_19538(), xp);
			}
			btwo$report("Saw-type kill '" + msgId + "' awarded green XP directly");
		} else {
			btwo$report("green XP suppressed for damage type '" + msgId + "'");
		}
		// Cancelled for saw kills as well, so vanilla never adds a second drop.
		ci.cancel(); // no vanilla drop for any non-player death
	}

	@Unique
	private static void btwo$report(String message) {
		// The size check comes first and caps the set at 16. A failed add means a duplicate, which
		// is not logged again.
		if (BTWO$REPORTED.size() >= BTWO$REPORT_LIMIT || !BTWO$REPORTED.add(message)) {
			return;
		}
		BetterThanWolvesTilling.LOGGER.info("[{}] {}", "better-than-ocelots", message);
	}
}
