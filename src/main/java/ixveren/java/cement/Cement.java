/*
 * Registers the cement fluids and block, then handles pouring cement from a bucket item identified
 * only by its registry id. register() fills the static fields CementFluid.SOURCE,
 * CementFluid.FLOWING and CEMENT, which the other cement classes read, so it must run before any
 * cement is placed. It also hooks onUseBlock into the use-block event. That handler checks the
 * held stack, picks a target position and checks permissions. On the server it places a source
 * block, plays a sound and hands back an empty bucket.
 */
package ixveren.java.cement;

import ixveren.java.BetterThanWolvesTilling;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3619;
import net.minecraft.class_3620;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

/**
 * The BWT cement. Pour it from a cement bucket (bwt:cement_bucket): a single poured source
 * spreads outward up to 16 blocks, dries after 120 ticks and sets to stone after 240. The
 * behaviour lives in {@link CementFluid}/{@link CementBlock}; this class registers them and
 * intercepts the bucket pour.
 */
public final class Cement {
	public static final String BUCKET_NAMESPACE = "bwt";
	public static final String BUCKET_PATH = "cement_bucket";

	/**
	 * Null until register() runs; CementBlock.place reads it for every placement.
	 */
	public static class_2248 CEMENT;

	private Cement() {}

	public static void register() {
		CementFluid.SOURCE = class_2378.method_10230(class_7923.field_41173,
				class_2960.method_60655("better-than-ocelots", "cement"), new CementFluid.Source());
		CementFluid.FLOWING = class_2378.method_10230(class_7923.field_41173,
				class_2960.method_60655("better-than-ocelots", "flowing_cement"), new CementFluid.Flowing());
		// A hardness of -1 makes the block unbreakable by mining.
		CEMENT = class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("better-than-ocelots", "cement"),
				new CementBlock(class_4970.class_2251.method_9637()
						.method_31710(class_3620.field_16023)
						.method_9629(-1.0F, 3600000.0F)
						.method_51371()
						.method_22488()
						.method_42327()
						.method_9626(class_2498.field_37640)
						.method_50012(class_3619.field_15971)
						.method_26243((state, world, pos) -> false)
						.method_26245((state, world, pos) -> false)));
		// Initialise the cached data of every cement state up front.
		for (class_2680 state : CEMENT.method_9595().method_11662()) {
			state.method_26200();
		}
		UseBlockCallback.EVENT.register(Cement::onUseBlock);
		// The logged times are derived: drying starts at 8 × 15 = 120 ticks, and setting takes (15
		// + 1) × 15 = 240 ticks, because stone replaces the block on the reaction after age 15.
		BetterThanWolvesTilling.LOGGER.info("[{}] Cement registered; pour it with {}:{} - it spreads {} blocks, "
						+ "dries after {} ticks and sets to stone after {}.", "better-than-ocelots", BUCKET_NAMESPACE, BUCKET_PATH,
				CementBlock.MAX_DISTANCE, CementBlock.DRYING_AGE * CementBlock.TICK_PERIOD,
				(CementBlock.MAX_AGE + 1) * CementBlock.TICK_PERIOD);
	}

	/** One-time confirmation that the bucket wiring is live. */
	private static boolean loggedFirstPour = false;

	private static class_1269 onUseBlock(class_1657 player, class_1937 world, class_1268 hand, class_3965 hit) {
		// Any other item returns the pass result, so other handlers and normal item use still run.
		if (!isCementBucket(player.method_5998(hand))) {
			return class_1269.field_5811;
		}
		class_2338 clicked = hit.method_17777();
		// A replaceable clicked block is poured into directly; otherwise cement goes into the
		// neighbour on the clicked face.
		class_2338 target = world.method_8320(clicked).method_45474() ? clicked : clicked.method_10093(hit.method_17780());
		if (!CementBlock.canFlowInto(world, target)) {
			return class_1269.field_5811;
		}
		// Spectators, positions the player may not modify and failed placement checks all pass, so
		// nothing is consumed.
		if (player.method_7325() || !world.method_8505(player, target)
				|| !player.method_7343(target, hit.method_17780(), player.method_5998(hand))) {
			return class_1269.field_5811;
		}
		// Only the server places cement, plays the sound and swaps the bucket. The client still
		// returns the success value for its side.
		if (!world.method_8608()) {
			CementBlock.placeSource(world, target);
			world.method_8396(null, target, class_3417.field_15010, class_3419.field_15245, 1.0F, 0.6F);
			if (!player.method_7337()) {
				returnEmptyBucket(player, hand);
			}
			if (!loggedFirstPour) {
				loggedFirstPour = true;
				BetterThanWolvesTilling.LOGGER.info("[{}] First cement poured at {} - the cement bucket is working "
						+ "(logged once per launch).", "better-than-ocelots", target);
			}
		}
		return class_1269.method_29236(world.method_8608());
	}

	private static void returnEmptyBucket(class_1657 player, class_1268 hand) {
		class_1799 held = player.method_5998(hand);
		// Shrinking first handles stacked buckets. When the stack empties, the new item takes the
		// hand slot; otherwise it goes into the inventory, and it is dropped if the inventory is
		// full.
		held.method_7934(1);
		class_1799 empty = new class_1799(class_1802.field_8550);
		if (held.method_7960()) {
			player.method_6122(hand, empty);
		} else if (!player.method_31548().method_7394(empty)) {
			player.method_7328(empty, false);
		}
	}

	private static boolean isCementBucket(class_1799 stack) {
		if (stack.method_7960()) {
			return false;
		}
		// Empty stacks were rejected above; the item is then matched only by the namespace and
		// path of its registry id.
		class_2960 id = class_7923.field_41178.method_10221(stack.method_7909());
		return id != null
				&& BUCKET_NAMESPACE.equals(id.method_12836())
				&& BUCKET_PATH.equals(id.method_12832());
	}
}
