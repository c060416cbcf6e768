package ixveren.java;

import ixveren.java.trim.ArmourTrims;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1321;
import net.minecraft.class_1429;
import net.minecraft.class_1430;
import net.minecraft.class_1493;
import net.minecraft.class_1495;
import net.minecraft.class_1496;
import net.minecraft.class_1498;
import net.minecraft.class_1657;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2261;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3481;
import net.minecraft.class_3532;
import net.minecraft.class_5532;
import net.minecraft.class_9069;

import org.jetbrains.annotations.Nullable;

/**
 * Static helpers for the animal panic system. All panic-related knowledge
 * lives here so behaviour & constants in one place.
 */
public final class AnimalPanic {
	public static final double PANIC_RADIUS = 8.0D;
	/**
	 * 30 seconds at 20 ticks per second gives 600 ticks.
	 */
	public static final int PANIC_TICKS = 30 * 20;
	public static final double PANIC_SPEED = 2.0D;

	public static final int KICK_COOLDOWN_TICKS = 20;
	public static final float KICK_DAMAGE = 7.0F;
	public static final double KICK_LAUNCH_HORIZONTAL = 0.9D;
	public static final double KICK_LAUNCH_VERTICAL = 0.6D;

	private static final int SEARCH_HORIZONTAL = 8;
	private static final int SEARCH_VERTICAL = 4;

	private AnimalPanic() { }

	/** Wolves, tamed pets and tamed horses count as tamed and never panic. */
	public static boolean isTamed(class_1429 animal) {
		if (animal instanceof class_1493) return true;
		if (animal instanceof class_1321 t && t.method_6181()) return true;
		if (animal instanceof class_1496 h && h.method_6727()) return true;
		return false;
	}

	/**
	 * Only a player wearing at least one RAISER-trimmed piece counts. A null or non-player actor
	 * is never calm.
	 */
	public static boolean isCalmPresence(@Nullable class_1297 actor) {
		return actor instanceof class_1657 player
				&& ArmourTrims.piecesWorn(player, ArmourTrims.RAISER) > 0;
	}

	/** Panics the animal and those nearby, or only the animal itself if the actor is a calm presence. */
	public static void panicFrom(@Nullable class_1297 actor, class_1429 animal) {
		// A calm presence still panics the animal it acted on if that animal is untamed, but never
		// the animals around it.
		if (!isCalmPresence(actor)) {
			panicAnimalAndNearby(animal);
		} else if (!isTamed(animal)) {
			((PanicAnimal) animal).bts$startPanic(PANIC_TICKS);
		}
	}

	/** Panics the animal (unless tamed) and all untamed animals nearby. */
	public static void panicAnimalAndNearby(class_1429 animal) {
		if (!isTamed(animal)) {
			((PanicAnimal) animal).bts$startPanic(PANIC_TICKS);
		}
		// The nearby sweep runs even when the animal itself is tamed and did not panic.
		panicAnimalsNear(animal.method_37908(), animal.method_24515(), PANIC_RADIUS);
	}

	/** Panic all untamed animals within radius. */
	public static void panicAnimalsNear(class_1937 world, class_2338 center, double radius) {
		if (world.method_8608()) return;
		class_243 c = center.method_46558();
		// The box is a cube reaching radius on each side. The squared-distance check below trims
		// its corners to a sphere around c. For example, radius 8 gives r2 = 64.
		class_238 box = new class_238(center).method_1014(radius);
		List<class_1429> animals = world.method_18467(class_1429.class, box);
		double r2 = radius * radius;
		for (class_1429 animal : animals) {
			if (!isTamed(animal) && animal.method_5707(c) <= r2) {
				((PanicAnimal) animal).bts$startPanic(PANIC_TICKS);
			}
		}
	}

	// ---- Server tick -------------------------------------------------------

	public static void serverTick(class_1429 animal) {
		class_1937 world = animal.method_37908();
		if (world.method_8608()) return;

		PanicAnimal pa = (PanicAnimal) animal;

		// The kick cooldown counts down before the panic check, so it also drains while the animal
		// is calm.
		int kick = pa.bts$getKickCooldown();
		if (kick > 0) pa.bts$setKickCooldown(kick - 1);

		int panic = pa.bts$getPanicTicks();
		if (panic <= 0) return;
		// Panic time is spent before the armadillo check, so ticks where that check skips movement
		// and kicking still use it up.
		pa.bts$setPanicTicks(panic - 1);

		if (animal instanceof class_9069 armadillo && armadillo.method_55723()) {
			return;
		}

		// A new flee target is set only while method_6357 holds. When the search returns null,
		// nothing is set and the search is retried on a later tick.
		if (animal.method_5942().method_6357()) {
			class_243 target = class_5532.method_31510(animal, SEARCH_HORIZONTAL, SEARCH_VERTICAL);
			if (target != null) {
				animal.method_5942().method_6337(target.field_1352, target.field_1351, target.field_1350, PANIC_SPEED);
			}
		}

		// Panicking kickers kick whatever stands right behind them.
		if (isKicker(animal)) {
			tryKick(animal, pa);
		}
	}

	/**
	 * Hits at most one living entity in the two blocks behind the kicker, then starts the
	 * cooldown.
	 */
	private static void tryKick(class_1429 kicker, PanicAnimal pa) {
		if (pa.bts$getKickCooldown() > 0) return;

		class_1937 world = kicker.method_37908();
		class_2350 facing = class_2350.method_10150(kicker.field_6283);
		class_2338 kickerPos = kicker.method_24515();

		// Kick zone: the two blocks directly behind the kicker.
		class_2338 behind = kickerPos.method_10093(facing.method_10153());
		class_2338 behindFar = behind.method_10093(facing.method_10153());
		class_238 kickBox = new class_238(behind).method_991(new class_238(behindFar));

		for (class_1309 target : world.method_18467(class_1309.class, kickBox)) {
			// Other kickers and the kicker itself are never hit.
			if (isKicker(target) || target == kicker || target.method_7325() || !target.method_5805()) continue;
			// Only entities standing on the same ground level as the kicker's feet.
			if (class_3532.method_15357(target.method_23318()) != kickerPos.method_10264()) continue;

			double dx = target.method_23317() - kicker.method_23317();
			double dz = target.method_23321() - kicker.method_23321();
			double horizDist = Math.sqrt(dx * dx + dz * dz);
			// Fallback to facing-opposite if the kicker is exactly on top of the target.
			double nx = horizDist < 1.0e-4 ? -facing.method_10148() : dx / horizDist;
			double nz = horizDist < 1.0e-4 ? -facing.method_10165() : dz / horizDist;

			target.method_5643(kicker.method_37908().method_48963().method_48812(kicker), KICK_DAMAGE);
			target.method_18800(nx * KICK_LAUNCH_HORIZONTAL, KICK_LAUNCH_VERTICAL, nz * KICK_LAUNCH_HORIZONTAL);
			target.field_6037 = true;

			// The first matching target ends the scan. The next kick waits 20 ticks.
			pa.bts$setKickCooldown(KICK_COOLDOWN_TICKS);
			return;
		}
	}

	public static boolean isSilentPlant(class_1922 world, class_2338 pos, class_2680 state) {
		if (state.method_26215()) return true;
		boolean plant = state.method_26204() instanceof class_2261 || state.method_26164(class_3481.field_44471);
		// A plant qualifies only when its shape from method_26220 at pos is empty.
		return plant && state.method_26220(world, pos).method_1110();
	}

	/** Animals that kick entities standing behind them while panicking. */
	public static boolean isKicker(class_1297 entity) {
		return entity instanceof class_1430
				|| entity instanceof class_1498
				|| entity instanceof class_1495;
	}

}
