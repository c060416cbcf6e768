/*
 * Gives possessed creatures their per-species behaviour. register hooks two server events: one
 * turns a possessed class_1425 into a class_1614 when it dies, and one checks every player's two
 * shoulder compounds every 40 server ticks and applies an effect if either carries the possessed
 * flag. continuous first rolls a random groan, then sends the entity to the first handler whose
 * type matches; most handlers limit themselves by checking field_6012 against a period. manifest
 * is a separate dispatch that converts or alters an entity, mostly through
 * PossessionSymptoms.convert. The only state kept between calls is BANKS, which remembers a target
 * position for each fish between ticks.
 */
package ixveren.java.possession;

import ixveren.java.mixin.possession.ArmadilloScuteAccessor;
import ixveren.java.mixin.possession.BatTargetAccessor;
import ixveren.java.mixin.possession.BeeNectarInvoker;
import ixveren.java.mixin.possession.LivingEntitySoundInvoker;
import ixveren.java.mixin.possession.OcelotTrustInvoker;
import ixveren.java.mixin.possession.PufferfishInflateAccessor;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Predicate;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1263;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1420;
import net.minecraft.class_1425;
import net.minecraft.class_1429;
import net.minecraft.class_1433;
import net.minecraft.class_1440;
import net.minecraft.class_1451;
import net.minecraft.class_1454;
import net.minecraft.class_1456;
import net.minecraft.class_1463;
import net.minecraft.class_1542;
import net.minecraft.class_1548;
import net.minecraft.class_1577;
import net.minecraft.class_1589;
import net.minecraft.class_1614;
import net.minecraft.class_1621;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2595;
import net.minecraft.class_2818;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3486;
import net.minecraft.class_3701;
import net.minecraft.class_3719;
import net.minecraft.class_3986;
import net.minecraft.class_3989;
import net.minecraft.class_4019;
import net.minecraft.class_4095;
import net.minecraft.class_4140;
import net.minecraft.class_4466;
import net.minecraft.class_4760;
import net.minecraft.class_4770;
import net.minecraft.class_4985;
import net.minecraft.class_5762;
import net.minecraft.class_5819;
import net.minecraft.class_6053;
import net.minecraft.class_7102;
import net.minecraft.class_7110;
import net.minecraft.class_7298;
import net.minecraft.class_9069;

public final class PossessedCreatures {
	/**
	 * Added with method_5780 to guardians converted from axolotls and to fish that end up on the
	 * ground; it is public, so code outside this class can look for it.
	 */
	public static final String NO_LOOT_TAG = "better-than-ocelots.possessed_no_loot";

	/**
	 * All members are static; the class is never instantiated.
	 */
	private PossessedCreatures() {
	}

	///////////////////////////////////////
	//ini registres                      //
	///////////////////////////////////////
	public static void register() {
		// Only a possessed class_1425 for which method_5799 returns false is handled; every other
		// death returns at once.
		ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) -> {
			if (!(entity instanceof class_1425 fish) || fish.method_5799() || !Possession.isPossessed(fish)) {
				return;
			}

			class_1937 world = fish.method_37908();
			// A class_1614 can only be spawned in a class_3218, so nothing happens in any other
			// world. The new entity takes the fish's coordinates and yaw, with pitch 0.
			if (world instanceof class_3218 server) {
				class_1614 silverfish = class_1299.field_6125.method_5883(server);
				// method_5883 can return null; in that case the sound is skipped too.
				if (silverfish != null) {
					silverfish.method_5808(fish.method_23317(), fish.method_23318(), fish.method_23321(), fish.method_36454(), 0f);
					server.method_8649(silverfish);
					server.method_8396(null, fish.method_24515(), class_3417.field_14669, class_3419.field_15251, 1f, 0.6f);
				}
			}
		});

		// The listener runs every tick, but it only acts on ticks where method_3780 is a multiple
		// of 40. The effect lasts 160 ticks, so refreshing it every 40 ticks keeps it going
		// without a gap while the flag stays set.
		ServerTickEvents.END_SERVER_TICK.register(server -> {
			if (server.method_3780() % 40 != 0) {
				return;
			}
			for (class_3222 player : server.method_3760().method_14571()) {
				if (shoulderPossessed(player.method_7356()) || shoulderPossessed(player.method_7308())) {
					player.method_6092(new class_1293(class_1294.field_5916, 160, 0, false, false));
				}
			}
		});
	}

	/**
	 * Returns true only when the nested "fabric:attachments" compound holds
	 * "better-than-ocelots:possessed" as true.
	 */
	private static boolean shoulderPossessed(class_2487 parrot) {
		return parrot.method_10562("fabric:attachments").method_10577("better-than-ocelots:possessed");
	}

	///////////////////////////////////////////////
	//ini per creature                          //
	///////////////////////////////////////////////
	static void continuous(class_1309 entity) {
		groan(entity);
		if (entity instanceof class_4760 hoglin) {
			PossessionSymptoms.convert(hoglin, class_1299.field_23696);
		} else if (entity instanceof class_9069 armadillo) {
			armadillo(armadillo);
		} else if (entity instanceof class_5762 axolotl) {
			axolotl(axolotl);
		} else if (entity instanceof class_4466 bee) {
			bee(bee);
		} else if (entity instanceof class_1451 cat) {
			cat(cat);
		} else if (entity instanceof class_4019 fox) {
			fox(fox);
		} else if (entity instanceof class_7102 frog) {
			frog(frog);
		} else if (entity instanceof class_3701 ocelot) {
			ocelot(ocelot);
		} else if (entity instanceof class_6053 goat) {
			// The field_33483 memory is erased on every call, not on a period.
			goat.method_18868().method_18875(class_4140.field_33483);
		} else if (entity instanceof class_1440 panda) {
			// There is a 1 in 1200 chance on each call while method_6545 is false.
			if (!panda.method_6545() && panda.method_59922().method_43048(1200) == 0) {
				panda.method_6546(true);
			}
		} else if (entity instanceof class_4985 strider) {
			strider(strider);
		} else if (entity instanceof class_1433 dolphin) {
			dolphin(dolphin);
		} else if (entity instanceof class_1454 pufferfish) {
			// The counter is raised to 1 only when it is below 1; higher values are left alone.
			PufferfishInflateAccessor puff = (PufferfishInflateAccessor) pufferfish;
			if (puff.btwo$inflateCounter() < 1) {
				puff.btwo$setInflateCounter(1);
			}
		} else if (entity instanceof class_1420 bat) {
			bat(bat);
		} else if (entity instanceof class_7298 allay) {
			allay(allay);
		} else if (entity instanceof class_3986 llama && llama.field_6012 % 40 == 0
				&& (llama.method_5968() == null || !llama.method_5968().method_5805())) {
			// This runs once every 40 ticks, and only when the llama has no target or its target
			// is no longer method_5805. The player must be within 16 and pass nearestPlayer's
			// filter.
			class_1657 player = nearestPlayer(llama, 16.0);
			if (player != null) {
				llama.method_5980(player);
			}
		}
	}

	/**
	 * Returns at once while method_5701 is true. Otherwise there is a 1 in GROAN_CHANCE (400)
	 * chance on each call to play the hurt sound this entity gives for the method_48830 damage
	 * source, at its own volume and method_6017 pitch.
	 */
	private static void groan(class_1309 entity) {
		if (entity.method_5701() || entity.method_59922().method_43048(GROAN_CHANCE) != 0) {
			return;
		}
		LivingEntitySoundInvoker sounds = (LivingEntitySoundInvoker) entity;
		class_3414 hurt = sounds.btwo$hurtSound(entity.method_48923().method_48830());
		// The hurt-sound invoker may give null, and then nothing plays.
		if (hurt != null) {
			entity.method_5783(hurt, sounds.btwo$soundVolume(), entity.method_6017());
		}
	}

	/**
	 * The scute time is written on every call, so it stays near Integer.MAX_VALUE / 2 whatever
	 * happened to it since the last call.
	 */
	private static void armadillo(class_9069 armadillo) {
		((ArmadilloScuteAccessor) armadillo).btwo$setScuteTime(Integer.MAX_VALUE / 2);
		// A field_47790 state with method_24828 true leads to method_55715. Otherwise,
		// method_55714 true moves the state to field_47792. The rest of the method runs only while
		// method_55723 is true.
		if (armadillo.method_55718() == class_9069.class_9070.field_47790 && armadillo.method_24828()) {
			armadillo.method_55715();
		} else if (armadillo.method_55714()) {
			armadillo.method_55713(class_9069.class_9070.field_47792);
		}
		if (!armadillo.method_55723()) {
			return;
		}
		// Every 20 ticks on the ground, the armadillo charges the nearest living non-armadillo
		// within 8 (creative and spectator players are filtered out). The horizontal offset is
		// normalised and scaled to 0.45, with 0.3 upward. Example: a target 3 east and 4 north
		// gives the direction (0.6, -0.8), so x is 0.27 and z is -0.36.
		if (armadillo.method_24828() && armadillo.field_6012 % 20 == 0) {
			class_1309 target = nearest(armadillo, class_1309.class, 8.0,
					e -> !(e instanceof class_9069) && (!(e instanceof class_1657 player) || (!player.method_7337() && !player.method_7325())));
			if (target != null) {
				class_243 dir = target.method_19538().method_1020(armadillo.method_19538()).method_18805(1, 0, 1).method_1029().method_1021(0.45);
				armadillo.method_18800(dir.field_1352, 0.3, dir.field_1350);
				armadillo.field_6007 = true;
			}
		}
		// Every 10 ticks, each live non-armadillo overlapping the box grown by 0.2 takes 2.0
		// damage and a 0.6 knockback built from the armadillo-minus-target offset.
		if (armadillo.field_6012 % 10 == 0) {
			for (class_1309 hit : armadillo.method_37908().method_8390(class_1309.class, armadillo.method_5829().method_1014(0.2),
					e -> e != armadillo && !(e instanceof class_9069) && e.method_5805())) {
				hit.method_5643(armadillo.method_48923().method_48812(armadillo), 2.0f);
				hit.method_6005(0.6, armadillo.method_23317() - hit.method_23317(), armadillo.method_23321() - hit.method_23321());
			}
		}
	}

	private static void axolotl(class_5762 axolotl) {
		if (axolotl.field_6012 % 40 != 0) {
			return;
		}
		// Valid targets are non-creative, non-spectator players, or any other class_1429 that is
		// not an axolotl. The memory is written only when method_6057 passes.
		class_1309 target = nearest(axolotl, class_1309.class, 8.0,
				e -> (e instanceof class_1657 player && (!player.method_7337() && !player.method_7325()))
						|| (e instanceof class_1429 && !(e instanceof class_5762)));
		if (target != null && axolotl.method_6057(target)) {
			axolotl.method_18868().method_18878(class_4140.field_22355, target);
		}
	}

	private static void bee(class_4466 bee) {
		((BeeNectarInvoker) bee).btwo$setHasNectar(false);
		if (bee.field_6012 % 200 != 0) {
			return;
		}
		class_1657 player = nearestPlayer(bee, 16.0);
		if (player == null) {
			return;
		}
		class_2338 hive = bee.method_23884();
		// The bees affected are this bee plus any bee within 12 whose method_23884 equals its
		// hive. When hive is null, only this bee matches. Each one stores the player's UUID, runs
		// method_29509 and targets the player.
		for (class_4466 other : bee.method_37908().method_8390(class_4466.class, bee.method_5829().method_1014(12.0),
				b -> b == bee || (hive != null && hive.equals(b.method_23884())))) {
			other.method_29513(player.method_5667());
			other.method_29509();
			other.method_5980(player);
		}
	}

	private static void cat(class_1451 cat) {
		if (cat.field_6012 % 40 != 0) {
			return;
		}
		// Every 40 ticks, creepers within 16 that have no target walk toward the cat at speed 1.0.
		for (class_1548 creeper : cat.method_37908().method_8390(class_1548.class, cat.method_5829().method_1014(16.0), c -> c.method_5968() == null)) {
			creeper.method_5942().method_6335(cat, 1.0);
		}
	}

	private static void fox(class_4019 fox) {
		// Every 60 ticks, a non-empty field_6173 slot is emptied, with a sound. The particles need
		// a class_3218.
		if (fox.field_6012 % 60 == 0 && !fox.method_6118(class_1304.field_6173).method_7960()) {
			fox.method_5673(class_1304.field_6173, class_1799.field_8037);
			fox.method_5783(class_3417.field_15102, 0.6f, fox.method_6017());
			if (fox.method_37908() instanceof class_3218 server) {
				server.method_14199(class_2398.field_11237, fox.method_23317(), fox.method_23323(0.6), fox.method_23321(), 6, 0.2, 0.2, 0.2, 0.01);
			}
		}

		class_5819 random = fox.method_59922();
		// There is a 1 in 200 chance per call to try up to 10 random spots within ±8 horizontally
		// and -4 to +4 vertically (method_43048(9) gives 0 to 8). The first success of method_6082
		// plays a sound and ends the method.
		if (random.method_43048(200) != 0) {
			return;
		}
		for (int i = 0; i < 10; i++) {
			double x = fox.method_23317() + (random.method_43058() - 0.5) * 16.0;
			double y = fox.method_23318() + random.method_43048(9) - 4.0;
			double z = fox.method_23321() + (random.method_43058() - 0.5) * 16.0;
			if (fox.method_6082(x, y, z, true)) {
				fox.method_5783(class_3417.field_14879, 1.0f, fox.method_6017());
				return;
			}
		}
	}

	private static void frog(class_7102 frog) {
		class_4095<class_7102> brain = frog.method_18868();
		// Both memory changes run on every call. field_22355 is cleared only when it holds a
		// class_1621.
		brain.method_18875(class_4140.field_37443);
		brain.method_18904(class_4140.field_22355).filter(t -> t instanceof class_1621)
				.ifPresent(t -> brain.method_18875(class_4140.field_22355));

		if (frog.field_6012 % 20 != 0) {
			return;
		}
		// Every 20 ticks the frog looks for the nearest baby (method_6109) non-frog class_1429
		// within 6. Below a method_5858 of 4.0 the baby is removed with particles and a sound;
		// otherwise the frog walks toward it at speed 1.5.
		class_1429 baby = nearest(frog, class_1429.class, 6.0, a -> a.method_6109() && !(a instanceof class_7102));
		if (baby == null) {
			return;
		}
		if (frog.method_5858(baby) < 4.0) {
			if (frog.method_37908() instanceof class_3218 server) {
				server.method_14199(class_2398.field_11203, baby.method_23317(), baby.method_23323(0.5), baby.method_23321(), 6, 0.2, 0.2, 0.2, 0.02);
			}
			baby.method_31472();
			frog.method_5783(class_3417.field_37315, 1.0f, frog.method_6017());
		} else {
			frog.method_5942().method_6335(baby, 1.5);
		}
	}

	private static void ocelot(class_3701 ocelot) {
		// flash holds for the first OCELOT_FLASH_TICKS of each OCELOT_FLASH_PERIOD. Example: tick
		// 1030 gives 1030 % 200 = 30, which is below 40, so the effect is removed. At tick 1080
		// (80) it is re-added. Each branch checks first, so the effect is not reapplied every
		// tick.
		boolean flash = ocelot.field_6012 % OCELOT_FLASH_PERIOD < OCELOT_FLASH_TICKS;
		if (flash && ocelot.method_6059(class_1294.field_5905)) {
			ocelot.method_6016(class_1294.field_5905);
		} else if (!flash && !ocelot.method_6059(class_1294.field_5905)) {
			ocelot.method_6092(new class_1293(class_1294.field_5905, -1, 0, false, false));
		}

		if (ocelot.field_6012 % 100 == 0) {
			((OcelotTrustInvoker) ocelot).btwo$setTrusting(true);
		}

		// Trust is set every 100 ticks even with no player near. With a player within 16, the
		// ocelot walks toward them every 10 ticks and, every 30 ticks within a method_5858 of 2.5,
		// does 2.0 damage.
		class_1657 player = nearestPlayer(ocelot, 16.0);
		if (player == null) {
			return;
		}
		if (ocelot.field_6012 % 10 == 0) {
			ocelot.method_5942().method_6335(player, 1.0);
		}
		if (ocelot.field_6012 % 30 == 0 && ocelot.method_5858(player) < 2.5) {
			player.method_5643(ocelot.method_48923().method_48812(ocelot), 2.0f);
			ocelot.method_5783(class_3417.field_14938, 1.0f, ocelot.method_6017());
		}
	}

	private static void strider(class_4985 strider) {
		class_1937 level = strider.method_37908();
		// onLava is true when method_5771 holds or the fluid in the block below carries the
		// field_15518 tag.
		boolean onLava = strider.method_5771() || level.method_8316(strider.method_24515().method_10074()).method_15767(class_3486.field_15518);
		if (onLava && strider.method_5782() && strider.method_59922().method_43048(200) == 0) {
			// The rider is read before method_5772 runs. It is then thrown upward at 0.4, with
			// random horizontal values of ±0.4. There is a 1 in 200 chance per call.
			class_1297 rider = strider.method_31483();
			strider.method_5772();
			if (rider != null) {
				class_5819 random = strider.method_59922();
				rider.method_18800((random.method_43058() - 0.5) * 0.8, 0.4, (random.method_43058() - 0.5) * 0.8);
				rider.field_6037 = true;
			}
			strider.method_5783(class_3417.field_23204, 1.0f, strider.method_6017());
		}

		// Every 20 ticks, while grounded off lava, fire is placed at the strider's own position,
		// but only if that block is method_26215 and class_4770.method_30032 allows it.
		if (!onLava && strider.method_24828() && strider.field_6012 % 20 == 0) {
			class_2338 pos = strider.method_24515();
			if (level.method_8320(pos).method_26215() && class_4770.method_30032(level, pos, class_2350.field_11036)) {
				level.method_8501(pos, class_4770.method_24416(level, pos));
			}
		}
	}

	private static void dolphin(class_1433 dolphin) {
		if (dolphin.field_6012 % 5 != 0) {
			return;
		}
		// Every 5 ticks, each swimming non-creative, non-spectator player within 6 has their
		// vertical velocity pushed down to -0.3 whenever it is higher. Example: -0.1 becomes -0.3,
		// while -0.5 stays. Every 20 ticks they also get a 200-tick field_5901 effect, with the
		// dolphin as its source.
		for (class_1657 player : dolphin.method_37908().method_8390(class_1657.class, dolphin.method_5829().method_1014(6.0),
				p -> p.method_5799() && !p.method_7337() && !p.method_7325())) {
			class_243 v = player.method_18798();
			if (v.field_1351 > -0.3) {
				player.method_18800(v.field_1352, -0.3, v.field_1350);
				player.field_6037 = true;
			}
			if (dolphin.field_6012 % 20 == 0) {
				player.method_37222(new class_1293(class_1294.field_5901, 200, 0), dolphin);
			}
		}
		// The dolphin also swims toward the nearest player of the same kind within 12, at speed
		// 1.2.
		if (dolphin.field_6012 % 20 == 0) {
			class_1657 swimmer = nearest(dolphin, class_1657.class, 12.0, p -> p.method_5799() && !p.method_7337() && !p.method_7325());
			if (swimmer != null) {
				dolphin.method_5942().method_6335(swimmer, 1.2);
			}
		}
	}

	private static void bat(class_1420 bat) {
		if (bat.field_6012 % 5 != 0) {
			return;
		}
		class_1937 level = bat.method_37908();
		// Players must also have level.method_22346 at their position (using method_8594) of at
		// most 7.
		class_1657 player = nearest(bat, class_1657.class, 12.0,
				p -> !p.method_7337() && !p.method_7325() && level.method_22346(p.method_24515(), level.method_8594()) <= 7);
		if (player != null) {
			// When a player is found, method_6449(false) runs if needed, and the target is set one
			// block above the player. Every 40 ticks, within a method_5858 of 2.0, the player
			// takes 1.0 damage.
			if (bat.method_6450()) {
				bat.method_6449(false);
			}
			((BatTargetAccessor) bat).btwo$setTargetPosition(player.method_24515().method_10084());
			if (bat.field_6012 % 40 == 0 && bat.method_5858(player) < 2.0) {
				player.method_5643(bat.method_48923().method_48812(bat), 1.0f);
			}
		}
		// This runs every 5 ticks whether or not a player was found. Every entity touching the box
		// grown by 0.5 that passes canBePossessed is possessed, so the bat spreads possession.
		for (class_1297 touched : level.method_8333(bat, bat.method_5829().method_1014(0.5), Possession::canBePossessed)) {
			Possession.possess(touched);
		}
	}

	private static void allay(class_7298 allay) {
		if (allay.field_6012 % 20 != 0 || !(allay.method_37908() instanceof class_3218 level)) {
			return;
		}
		// Every 20 ticks the allay looks for the nearest stocked container. It walks to a spot 1.5
		// above the container's centre until method_5649 to the centre is at most 9.0; only then,
		// every 100 ticks, does it empty a slot.
		class_2338 chest = nearestStockedContainer(level, allay.method_24515(), 8);
		if (chest == null) {
			return;
		}
		if (allay.method_5649(chest.method_10263() + 0.5, chest.method_10264() + 0.5, chest.method_10260() + 0.5) > 9.0) {
			allay.method_5942().method_6337(chest.method_10263() + 0.5, chest.method_10264() + 1.5, chest.method_10260() + 0.5, 1.0);
			return;
		}
		if (allay.field_6012 % 100 != 0 || !(level.method_8321(chest) instanceof class_1263 container)) {
			return;
		}

		class_5819 random = allay.method_59922();
		// The scan starts at a random slot and wraps around modulo the size. Only the first
		// non-empty slot found is emptied, then the method returns.
		int start = random.method_43048(container.method_5439());
		for (int i = 0; i < container.method_5439(); i++) {
			int slot = (start + i) % container.method_5439();
			if (container.method_5438(slot).method_7960()) {
				continue;
			}
			class_1799 taken = container.method_5441(slot);
			container.method_5431();
			// The loop relies on method_7971 shrinking taken. Each piece is max(1, count / 3) of
			// what is left. Example: 10 gives pieces of 3, 2, 1, 1, 1, 1, 1, so 7 item entities.
			while (!taken.method_7960()) {
				class_1799 part = taken.method_7971(Math.max(1, taken.method_7947() / 3));
				class_1542 item = new class_1542(level, chest.method_10263() + 0.5, chest.method_10264() + 1.2, chest.method_10260() + 0.5, part);
				item.method_18800((random.method_43058() - 0.5) * 0.4, 0.3, (random.method_43058() - 0.5) * 0.4);
				level.method_8649(item);
			}
			allay.method_5783(class_3417.field_38371, 1.0f, allay.method_6017());
			return;
		}
	}

	/**
	 * Scans the block entities in the 3×3 chunks around at; chunks for which method_21730 returns
	 * null are skipped. Only class_2595 or class_3719 entries with method_5442 false count.
	 * Squared distances are compared against radius² (64 for radius 8), and <= means a later entry
	 * wins a tie. Returns null when nothing is in range.
	 */
	private static class_2338 nearestStockedContainer(class_3218 level, class_2338 at, int radius) {
		class_2338 best = null;
		double bestDist = (double) radius * radius;
		class_1923 centre = new class_1923(at);
		for (int dx = -1; dx <= 1; dx++) {
			for (int dz = -1; dz <= 1; dz++) {
				class_2818 chunk = level.method_14178().method_21730(centre.field_9181 + dx, centre.field_9180 + dz);
				if (chunk == null) {
					continue;
				}
				for (class_2586 be : chunk.method_12214().values()) {
					if ((!(be instanceof class_2595) && !(be instanceof class_3719)) || ((class_1263) be).method_5442()) {
						continue;
					}
					double d = be.method_11016().method_10262(at);
					if (d <= bestDist) {
						bestDist = d;
						best = be.method_11016();
					}
				}
			}
		}
		return best;
	}

	///////////////////////////////////////////////
	//inici                                     //
	///////////////////////////////////////////////
	static void manifest(class_1309 entity) {
		if (entity instanceof class_9069 armadillo) {
			class_1589 cube = PossessionSymptoms.convert(armadillo, class_1299.field_6102);
			if (cube != null) {
				cube.method_7161(1, true);
			}
		} else if (entity instanceof class_5762 axolotl) {
			class_1577 guardian = PossessionSymptoms.convert(axolotl, class_1299.field_6118);
			if (guardian != null) {
				guardian.method_5780(NO_LOOT_TAG);
			}
		} else if (entity instanceof class_4466 bee) {
			PossessionSymptoms.convert(bee, class_1299.field_6059);
		} else if (entity instanceof class_1456 bear) {
			PossessionSymptoms.convert(bear, class_1299.field_6134);
		} else if (entity instanceof class_1463 rabbit) {
			// The variant is set only when it differs, so the sound plays once rather than on
			// every call.
			if (rabbit.method_47855() != class_1463.class_7990.field_41567) {
				rabbit.method_47853(class_1463.class_7990.field_41567);
				rabbit.method_5783(class_3417.field_15147, 1.0f, rabbit.method_6017());
			}
		} else if (entity instanceof class_1425 fish) {
			beachFish(fish);
		} else if (entity instanceof class_7110 tadpole) {
			tadpole.method_5768();
		} else if (entity instanceof class_3989 trader) {
			// Llamas within 16 whose method_60952 is this trader are possessed before the trader
			// is converted.
			for (class_3986 llama : trader.method_37908().method_8390(class_3986.class, trader.method_5829().method_1014(16.0),
					l -> l.method_60952() == trader)) {
				Possession.possessDirect(llama);
			}
			PossessionSymptoms.convert(trader, class_1299.field_6145);
		}
	}

	///////////////////////////////////////
	//ini peix (flobben outta water)     //
	///////////////////////////////////////
	private static final Map<class_1425, class_2338> BANKS = Collections.synchronizedMap(new WeakHashMap<>());

	/**
	 * JUMP_FROM is the horizontal distance at or under which a surfaced fish may leap. AIR_ON_LAND
	 * is the highest method_5669 value a grounded fish keeps.
	 */
	private static final double JUMP_FROM = 2.0;
	private static final int AIR_ON_LAND = 60;

	private static void beachFish(class_1425 fish) {
		// Out of water, a grounded fish is tagged NO_LOOT_TAG and its air is lowered to
		// AIR_ON_LAND, never raised.
		if (!fish.method_5799()) {
			if (fish.method_24828()) {
				fish.method_5780(NO_LOOT_TAG);
				if (fish.method_5669() > AIR_ON_LAND) {
					fish.method_5855(AIR_ON_LAND);
				}
			}
			return;
		}

		class_1937 level = fish.method_37908();
		fish.method_5942().method_6340();
		class_2338 at = fish.method_24515();

		// The bank is looked up again every 20 ticks, or at once when the fish has no entry; a
		// failed search removes the entry.
		if (fish.field_6012 % 20 == 0 || !BANKS.containsKey(fish)) {
			class_2338 bank = nearestBank(level, at);
			if (bank == null) {
				BANKS.remove(fish);
			} else {
				BANKS.put(fish, bank);
			}
		}
		class_2338 land = BANKS.get(fish);

		// The y part is zeroed, so distance and heading are horizontal only. With no bank both are
		// zero.
		class_243 toLand = land == null ? class_243.field_1353
				: class_243.method_24955(land).method_1020(fish.method_19538()).method_18805(1, 0, 1);
		class_243 heading = toLand.method_1027() > 0 ? toLand.method_1029() : class_243.field_1353;

		// If the block above is still water, the fish rises at 0.14 with a slight 0.06 drift
		// toward the bank.
		boolean atSurface = !level.method_8316(at.method_10084()).method_15767(class_3486.field_15517);
		if (!atSurface) {
			fish.method_18800(heading.field_1352 * 0.06, 0.14, heading.field_1350 * 0.06);
			fish.field_6007 = true;
			return;
		}

		double distance = toLand.method_1033();
		boolean atEdge = distance <= JUMP_FROM || fish.field_5976;
		// With no bank, the fish hops every 40 ticks. With a bank, it leaps every 10 ticks only
		// when at the edge (distance ≤ JUMP_FROM, or field_5976). Otherwise it swims at 0.16
		// toward the bank, and its upward velocity is kept non-negative.
		boolean jump = land == null ? fish.field_6012 % 40 == 0 : atEdge && fish.field_6012 % 10 == 0;
		if (!jump) {
			if (!atEdge) {
				fish.method_18800(heading.field_1352 * 0.16, Math.max(0.0, fish.method_18798().field_1351), heading.field_1350 * 0.16);
				fish.field_6007 = true;
			}
			return;
		}

		double climb = land == null ? 0.0 : Math.max(0.0, land.method_10264() - fish.method_23318());
		// Horizontal speed is min(0.5, 0.2 + distance × 0.12), and lift is 0.6 + climb × 0.12.
		// Example: distance 2.0 with a bank 1 block up gives 0.44 horizontal and 0.72 up. With no
		// bank the heading is zero, so the hop goes straight up at 0.6.
		class_243 leap = heading.method_1021(Math.min(0.5, 0.2 + distance * 0.12));
		fish.method_18800(leap.field_1352, 0.6 + climb * 0.12, leap.field_1350);
		fish.field_6007 = true;
		fish.field_6037 = true;
		fish.method_5783(class_3417.field_14591, 1.0f, fish.method_6017());
	}

	/**
	 * First climbs from at while the block above is water, at most 64 blocks. Then it scans a box
	 * ±BANK_SEARCH wide and 4 blocks tall from that surface, 33 × 33 × 4 = 4356 positions. A match
	 * needs an empty collision shape, no fluid, a solid upward face below and no water below.
	 * Distance is measured from the original at, and strict < keeps the first of equal matches.
	 */
	private static class_2338 nearestBank(class_1937 level, class_2338 at) {
		class_2338 surface = at;
		while (level.method_8316(surface.method_10084()).method_15767(class_3486.field_15517) && surface.method_10264() < at.method_10264() + 64) {
			surface = surface.method_10084();
		}
		class_2338 best = null;
		double bestDist = Double.MAX_VALUE;
		for (class_2338 pos : class_2338.method_10097(surface.method_10069(-BANK_SEARCH, 0, -BANK_SEARCH), surface.method_10069(BANK_SEARCH, 3, BANK_SEARCH))) {
			if (!level.method_8320(pos).method_26220(level, pos).method_1110() || !level.method_8316(pos).method_15769()
					|| !level.method_8320(pos.method_10074()).method_26206(level, pos.method_10074(), class_2350.field_11036)
					|| level.method_8316(pos.method_10074()).method_15767(class_3486.field_15517)) {
				continue;
			}
			double d = pos.method_10262(at);
			if (d < bestDist) {
				bestDist = d;
				best = pos.method_10062();
			}
		}
		return best;
	}

	///////////////////////////////////////
	//utils                              //
	///////////////////////////////////////
	private static class_1657 nearestPlayer(class_1309 from, double range) {
		return nearest(from, class_1657.class, range, p -> !p.method_7337() && !p.method_7325());
	}

	/**
	 * The search area is a box grown by range, so matches can lie farther than range at its
	 * corners. from itself and entities that are not method_5805 are excluded. Returns the one
	 * with the smallest method_5858, or null when none is found.
	 */
	private static <E extends class_1309> E nearest(class_1309 from, Class<E> type, double range, Predicate<E> filter) {
		List<E> found = from.method_37908().method_8390(type, from.method_5829().method_1014(range),
				e -> e != from && e.method_5805() && filter.test(e));
		return found.stream().min(Comparator.comparingDouble(from::method_5858)).orElse(null);
	}

	/**
	 * OCELOT_FLASH_PERIOD and OCELOT_FLASH_TICKS set the ocelot's removal window. GROAN_CHANCE is
	 * the 1-in-N roll made on each call. BANK_SEARCH is the horizontal half-width of the bank
	 * scan.
	 */
	private static final int OCELOT_FLASH_PERIOD = 200;
	private static final int OCELOT_FLASH_TICKS = 40;
	private static final int GROAN_CHANCE = 400;
	private static final int BANK_SEARCH = 16;
}
