package ixveren.java.coating;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.armor.BtwArmor;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.item.v1.DefaultItemComponentEvents;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3468;
import net.minecraft.class_4174;
import net.minecraft.class_4970;
import net.minecraft.class_5328;
import net.minecraft.class_5620;
import net.minecraft.class_5699;
import net.minecraft.class_5712;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_9062;
import net.minecraft.class_9135;
import net.minecraft.class_9331;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

/**
 * Membrane gel: the gel item, the cistern block that holds it, and the timed coating it
 * leaves on armour dipped into the cistern.
 *
 * <p>{@link #COATING} is the only thing that marks an item coated — a data component on the
 * stack holding its remaining seconds of worn use.</p>
 */
public final class MembraneCoating {
	/** One hour of useful life, in seconds of worn time. */
	public static final int MAX = 3600;
	/** Tint of the gel liquid. */
	public static final int LIQUID_TINT = 0xE7D0C8;
	/** Night vision granted by eating the base item, in ticks. */
	public static final int NIGHT_VISION_TICKS = 400;

	/** Remaining <b>seconds of worn use</b> on a coated item; absent = uncoated. */
	public static class_9331<Integer> COATING;
	/** The cistern's interactions: more gel poured in raises its level. */
	public static class_5620.class_8821 INTERACTIONS;
	/** The Gel Cistern block. */
	public static class_2248 CISTERN;
	/** The Membrane Gel item. */
	public static class_1792 GEL;

	private MembraneCoating() {}

	/** Registers the component, block, item and their interactions. */
	public static void register() {
		// The value is stored as seconds, not ticks, and goes through both codecs so it survives
		// saving and reaches clients.
		COATING = class_2378.method_10230(class_7923.field_49658,
				BetterThanWolvesTilling.id("membrane_coating"),
				class_9331.<Integer>method_57873()
						.method_57881(class_5699.field_33441)
						.method_57882(class_9135.field_48550)
						.method_57880());

		// A separate interaction map for the cistern.
		INTERACTIONS = class_5620.method_32206("better-than-ocelots:membrane_gel");

		// The cistern copies the settings of the block it turns back into once emptied.
		CISTERN = class_2378.method_10230(class_7923.field_41175,
				BetterThanWolvesTilling.id("membrane_gel_cistern"),
				new MembraneCisternBlock(
						class_4970.class_2251.method_9630(class_2246.field_10593),
						INTERACTIONS));

		GEL = class_2378.method_10230(class_7923.field_41178,
				BetterThanWolvesTilling.id("membrane_gel"),
				new class_1792(new class_1792.class_1793().method_7889(16)));

		// Gel poured into an empty cauldron makes a one-level cistern.
		class_5620.field_27775.comp_1982().put(GEL, (state, level, pos, player, hand, stack) ->
				pour(level, pos, player, hand, stack, CISTERN.method_9564()));

		// More gel raises the cistern one level, up to full.
		INTERACTIONS.comp_1982().put(GEL, (state, level, pos, player, hand, stack) -> {
			// When the cistern is full the gel stays in hand and nothing is poured.
			if (state.method_11654(MembraneCisternBlock.LEVEL) >= MembraneCisternBlock.MAX_LEVEL) {
				return class_9062.field_47731; // already full
			}
			// This stays at or below 4 because of the check above.
			return pour(level, pos, player, hand, stack,
					state.method_11657(MembraneCisternBlock.LEVEL,
							state.method_11654(MembraneCisternBlock.LEVEL) + 1));
		});

		// Listed right after the base item in its creative tab.
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062)
				.register(entries -> entries.addAfter(class_1802.field_8614, GEL));

		// The base item becomes always edible and grants night vision.
		DefaultItemComponentEvents.MODIFY.register(context -> context.modify(class_1802.field_8614,
				builder -> builder.method_57840(class_9334.field_50075,
						new class_4174.class_4175()
								.method_19238(1).method_19237(0f)
								.method_19240()
								.method_19239(new class_1293(class_1294.field_5925, NIGHT_VISION_TICKS), 1f)
								.method_19242())));

		// Wears the coating down once a second.
		ServerTickEvents.END_SERVER_TICK.register(MembraneCoating::wear);

		BetterThanWolvesTilling.LOGGER.info(
				"[{}] Membrane gel + armour coating registered ({} s of wear).",
				"better-than-ocelots", MAX);
	}

	/**
	 * Pours the held gel into the cauldron: the held stack gives back an empty bottle and the
	 * block becomes {@code result}.
	 */
	private static class_9062 pour(class_1937 level, class_2338 pos, class_1657 player,
								  class_1268 hand, class_1799 stack, class_2680 result) {
		// The exchange, statistic, block change, sound and game event all run on the server only.
		if (!level.field_9236) {
			player.method_6122(hand, class_5328.method_30012(stack, player, new class_1799(class_1802.field_8469)));
			player.method_7259(class_3468.field_15372.method_14956(stack.method_7909()));
			level.method_8501(pos, result);
			level.method_8396(null, pos, class_3417.field_14826, class_3419.field_15245, 1f, 1f);
			level.method_33596(null, class_5712.field_28166, pos);
		}
		return class_9062.method_55644(level.field_9236);
	}

	// ----- the coating itself -----

	/** Whether {@code stack} is a piece of armour gel can be spread on. */
	public static boolean isCoatable(class_1799 stack) {
		// Non-armour gives null, and pieces with no weight are excluded.
		BtwArmor.Piece piece = BtwArmor.pieceFor(stack);
		return piece != null && piece.weight() > 0;
	}

	/** Coatable and not already fully coated — what the cistern answers to. */
	public static boolean canCoat(class_1799 stack) {
		// A worn-down coat can be topped up, but a piece holding exactly MAX cannot.
		return isCoatable(stack) && stack.method_57825(COATING, 0) < MAX;
	}

	/** Applies a full coat. Callers already checked {@link #canCoat}. */
	public static void coat(class_1799 stack) {
		// This resets to MAX rather than adding, so no coat ever lasts past one hour.
		stack.method_57379(COATING, MAX);
	}

	public static boolean isCoated(class_1799 stack) {
		// Before register() runs, every stack counts as uncoated. Empty stacks never count as
		// coated.
		return COATING != null && !stack.method_7960() && stack.method_57825(COATING, 0) > 0;
	}

	/** 1.0 = freshly coated, 0.0 = dry. */
	public static float fraction(class_1799 stack) {
		// Values above MAX are clamped. For example, 1800 seconds left gives 0.5.
		return isCoated(stack) ? Math.min(1f, stack.method_57825(COATING, 0) / (float) MAX) : 0f;
	}

	// ----- the wear decision -----

	private static final class_1304[] ARMOUR = {
			class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166
	};

	/** Once a second: takes one second off every coated armour piece a player is wearing. */
	private static void wear(MinecraftServer server) {
		// At 20 ticks a second, this runs on one tick in twenty.
		if (server.method_3780() % 20 != 0) return;

		for (class_3222 player : server.method_3760().method_14571()) {
			if (player.method_7325()) continue; // spectators don't wear it down

			// Only the four armour slots wear the coat down. Held items are not counted.
			for (class_1304 slot : ARMOUR) {
				class_1799 stack = player.method_6118(slot);
				if (!isCoated(stack)) continue;
				int left = stack.method_57825(COATING, 0) - 1;
				// At zero the component is removed rather than kept as 0, so the stack reads as
				// uncoated. A fresh coat of 3600 dries after 3600 worn seconds.
				if (left <= 0) {
					stack.method_57381(COATING);
				} else {
					stack.method_57379(COATING, left);
				}
			}
		}
	}
}
