/*
 * Drops arcane scrolls from mobs when they die. An after-death listener maps the dead entity's
 * type, and for two types also its dimension, to a scroll enchant name and a one-in-N chance. It
 * then rolls once and spawns a single scroll item at the entity. Types with no branch, and
 * dimension cases with no match, drop nothing. The item comes from ArcaneScrolls.scrollFor, so
 * ArcaneScrolls.register must have run for anything to drop.
 */
package ixveren.java;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_5321;
import net.minecraft.class_5819;

public final class ArcaneScrollDrops {
	/**
	 * A rarity of one in 1000; rarer branches use 250 or 500 directly.
	 */
	private static final int ONE_IN_THOUSAND = 1000;

	private ArcaneScrollDrops() {
	}

	public static void register() {
		ServerLivingEntityEvents.AFTER_DEATH.register(ArcaneScrollDrops::onDeath);
	}

	private static void onDeath(class_1309 entity, class_1282 source) {
		class_1937 world = entity.method_37908();
		// Returns early when the world's method_8608 check is true, so no roll or drop happens
		// there.
		if (world.method_8608()) {
			return;
		}
		class_1299<?> type = entity.method_5864();
		class_5819 random = entity.method_59922();
		class_5321<class_1937> dim = world.method_27983();

		// Decide which scroll (if any) drops, with a per-trigger rarity chance.
		String scroll = null;
		// With always still false, a zero here means no drop at all, because the roll below
		// requires oneIn > 0.
		int oneIn = 0;       // 0 = no random roll
		boolean always = false;

		if (type == class_1299.field_6069) {
			scroll = "protection";      oneIn = ONE_IN_THOUSAND;
		} else if (type == class_1299.field_6050) {
			scroll = "fire_protection"; oneIn = ONE_IN_THOUSAND;
		} else if (type == class_1299.field_6108) {
			scroll = "feather_falling"; oneIn = 250;
		} else if (type == class_1299.field_6046) {
			scroll = "blast_protection"; oneIn = ONE_IN_THOUSAND;
		} else if (type == class_1299.field_6114) {
			scroll = "respiration";    oneIn = 250;
		} else if (type == class_1299.field_6145) {
			scroll = "aqua_affinity";  oneIn = ONE_IN_THOUSAND;
		} else if (type == class_1299.field_6051) {
			scroll = "smite";           oneIn = ONE_IN_THOUSAND;
		} else if ((type == class_1299.field_6079 || type == class_1299.field_6084)) {
			scroll = "bane_of_arthropods"; oneIn = ONE_IN_THOUSAND;
		} else if (type == class_1299.field_6119) {
			// Guaranteed drop: oneIn stays 0 and the always flag short-circuits the roll.
			scroll = "knockback";
			always = true;
		} else if (type == class_1299.field_6102) {
			scroll = "fire_aspect";    oneIn = 250;
		} else if (type == class_1299.field_6091) {
			scroll = "silk_touch";     oneIn = ONE_IN_THOUSAND;
		} else if (type == class_1299.field_6107) {
			scroll = "punch";           oneIn = 500;
		} else if (type == class_1299.field_6099) {
			scroll = "flame";           oneIn = 500;
		} else if (type == class_1299.field_6062) {
			scroll = "thorns";          oneIn = ONE_IN_THOUSAND;
		} else if (type == class_1299.field_6123) {
			scroll = "depth_strider";  oneIn = ONE_IN_THOUSAND;
		} else if (type == class_1299.field_6098) {
			scroll = "frost_walker";   oneIn = ONE_IN_THOUSAND;
		} else if (type == class_1299.field_6076) {
			scroll = "soul_speed";      oneIn = ONE_IN_THOUSAND;
		} else if (type == class_1299.field_38095) {
			scroll = "swift_sneak";
			always = true;
		} else if (type == class_1299.field_6117) {
			scroll = "sweeping_edge";  oneIn = ONE_IN_THOUSAND;
		} else if (type == class_1299.field_6118) {
			scroll = "impaling";       oneIn = ONE_IN_THOUSAND;
		} else if (type == class_1299.field_6134) {
			scroll = "density";        oneIn = ONE_IN_THOUSAND;
		} else if (type == class_1299.field_6147) {
			scroll = "breach";         oneIn = ONE_IN_THOUSAND;
		} else if (type == class_1299.field_47244) {
			scroll = "wind_burst";     oneIn = ONE_IN_THOUSAND;
		} else if (type == class_1299.field_17713) {
			scroll = "mending";        oneIn = ONE_IN_THOUSAND;
		} else if (type == class_1299.field_6070) {
			scroll = "luck_of_the_sea"; oneIn = ONE_IN_THOUSAND;
		} else if (type == class_1299.field_6073) {
			scroll = "lure";           oneIn = ONE_IN_THOUSAND;
		} else if (type == class_1299.field_38384) {
			scroll = "loyalty";        oneIn = ONE_IN_THOUSAND;
		} else if (type == class_1299.field_6087) {
			scroll = "riptide";        oneIn = ONE_IN_THOUSAND;
		} else if (type == class_1299.field_6086) {
			scroll = "channeling";     oneIn = ONE_IN_THOUSAND;
		} else if (type == class_1299.field_6105) {
			scroll = "multishot";      oneIn = ONE_IN_THOUSAND;
		} else if (type == class_1299.field_22281) {
			scroll = "quick_charge";   oneIn = ONE_IN_THOUSAND;
		} else if (type == class_1299.field_49148) {
			scroll = "piercing";       oneIn = ONE_IN_THOUSAND;
		} else if (type == class_1299.field_6125) {
			// Only drops in this one dimension; elsewhere scroll stays null and the method
			// returns.
			if (dim == class_1937.field_25181) {
				scroll = "efficiency";  oneIn = ONE_IN_THOUSAND;
			}
		} else if (type == class_1299.field_6137) {
			// One entity type gives a different scroll per dimension, and none in any other
			// dimension.
			if (dim == class_1937.field_25180) {
				scroll = "infinity";    oneIn = ONE_IN_THOUSAND;
			} else if (dim == class_1937.field_25179) {
				scroll = "projectile_protection"; oneIn = ONE_IN_THOUSAND;
			}
		}

		if (scroll == null) {
			return;
		}

		// method_43048(oneIn) yields one of oneIn values, and only 0 drops; with oneIn = 250 that
		// is a 1 in 250 chance.
		boolean drop = always || (oneIn > 0 && random.method_43048(oneIn) == 0);
		if (!drop) {
			return;
		}

		// Null when the name has no registered scroll, in which case nothing spawns.
		class_1792 item = ArcaneScrolls.scrollFor(scroll);
		if (item != null) {
			entity.method_5775(new class_1799(item, 1));
		}
	}
}
