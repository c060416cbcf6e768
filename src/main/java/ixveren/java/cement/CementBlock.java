package ixveren.java.cement;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1297;
import net.minecraft.class_1303;
import net.minecraft.class_1542;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2464;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_3218;
import net.minecraft.class_3532;
import net.minecraft.class_3609;
import net.minecraft.class_3610;
import net.minecraft.class_3726;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

/**
 * Block form of BWT cement. It spreads out from a poured source block, dries as it ages and
 * finally turns to stone; the fluid state it reports only drives how it looks.
 *
 * <p>Timing: cement reacts every 15 t, spreads a step every 30 t (up to 16 blocks out from the
 * source), starts drying at 120 t and turns to stone at 240 t.
 */
public class CementBlock extends class_2248 {
	public static final MapCodec<CementBlock> CODEC = method_54094(CementBlock::new);

	/** Distance from the poured source, 0..16. */
	public static final int MAX_DISTANCE = 16;
	public static final class_2758 DISTANCE = class_2758.method_11867("distance", 0, MAX_DISTANCE);

	/** Drying age: 0..15. Below {@link #DRYING_AGE} the cement is wet. */
	public static final int MAX_AGE = 15;
	public static final class_2758 AGE = class_2758.method_11867("age", 0, MAX_AGE);

	/** Every block reacts once per this many game ticks. */
	public static final int TICK_PERIOD = 15;
	/** Age at which the cement starts drying. */
	public static final int DRYING_AGE = 8;
	/** Spread every this many reactions - 2 reactions x 15 t = a step every 30 t (1.5 s). */
	private static final int SPREAD_EVERY_STEPS = 2;
	/** How far the top of a wet block drops with distance: at most half a block. */
	private static final float WET_SLOPE = 0.5F;
	/** The lower half of a block. */
	private static final class_265 HALF_BLOCK = class_2248.method_9541(0.0, 0.0, 0.0, 16.0, 8.0, 16.0);
	/** Highest collision top (in blocks) cement still flows over and replaces. */
	private static final double FLAT_BLOCK_HEIGHT = 0.3125;

	public CementBlock(class_4970.class_2251 settings) {
		super(settings);
		this.method_9590(this.field_10647.method_11664().method_11657(DISTANCE, 0).method_11657(AGE, 0));
	}

	@Override
	protected MapCodec<? extends class_2248> method_53969() {
		return CODEC;
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		builder.method_11667(DISTANCE, AGE);
	}

	/** Rendered top height as a fraction of a block: a wet block sits lower the further it is from
	 *  the source, by up to half a block; while drying it rises back towards a full block. */
	public static float renderHeight(class_2680 state) {
		int age = state.method_11654(AGE);
		float slope = WET_SLOPE;
		if (age >= DRYING_AGE) {
			// Drying lifts the top back up: age 8 keeps the full 0.5 slope, age 15 leaves 0.5 x 1
			// / 8 = 0.0625.
			slope = WET_SLOPE * (MAX_DISTANCE - age) / (float) (MAX_AGE + 1 - DRYING_AGE);
		}
		// Wet example: distance 0 gives 1 / 18 x 0.5 = 0.028, so a height of 0.972; distance 16
		// gives 17 / 18 x 0.5 = 0.472, so a height of 0.528.
		float inverted = (state.method_11654(DISTANCE) + 1) / (float) (MAX_DISTANCE + 2) * slope;
		return 1.0F - inverted;
	}

	/** The rendered height as a fluid level, 1..8. */
	public static int fluidAmount(class_2680 state) {
		// Height 0.972 gives round(8.75) = 9, clamped to 8 (the source model); height 0.528 gives
		// round(4.75) = 5.
		return class_3532.method_15340(Math.round(renderHeight(state) * 9.0F), 1, 8);
	}

	@Override
	protected class_3610 method_9545(class_2680 state) {
		int amount = fluidAmount(state);
		// Only the full 8 renders as the fluid's source model; anything less is the fluid's
		// flowing model at that level.
		if (amount >= 8) {
			return CementFluid.SOURCE.method_15785();
		}
		return CementFluid.FLOWING.method_15785()
				.method_11657(class_3609.field_15900, amount).method_11657(class_3609.field_15902, Boolean.FALSE);
	}

	@Override
	protected class_2464 method_9604(class_2680 state) {
		// The block model itself is not drawn; what shows is the fluid state from method_9545.
		return class_2464.field_11455;
	}

	/** A full block when more cement sits on top, otherwise the lower half. */
	@Override
	protected class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		// Full collision under stacked cement leaves no half-block gap inside a column.
		boolean filled = world.method_8320(pos.method_10084()).method_26204() instanceof CementBlock;
		return filled ? class_259.method_1077() : HALF_BLOCK;
	}

	@Override
	protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		return method_9549(state, world, pos, context);
	}

	/** Empty, so neighbouring faces are never culled against it. */
	@Override
	protected class_265 method_9571(class_2680 state, class_1922 world, class_2338 pos) {
		return class_259.method_1073();
	}

	/** Place a fresh source block (distance 0, wet) at {@code pos}. */
	public static void placeSource(class_1937 world, class_2338 pos) {
		place(world, pos, 0);
	}

	private static void place(class_1937 world, class_2338 pos, int distance) {
		// Whatever is being replaced is destroyed without drops. canFlowInto has already ruled out
		// block entities, unbreakable blocks and other cement.
		if (!world.method_8320(pos).method_26215()) {
			world.method_22352(pos, false);
		}
		class_2680 state = Cement.CEMENT.method_9564()
				.method_11657(DISTANCE, Math.min(distance, MAX_DISTANCE))
				.method_11657(AGE, 0);
		world.method_8652(pos, state, 3);
		// Starts the 15-tick reaction cycle for the new block.
		world.method_39279(pos, Cement.CEMENT, TICK_PERIOD);
	}

	@Override
	protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
		if (!world.method_8608()) {
			// Also covers cement set by means other than place, so any cement block ends up
			// ticking.
			world.method_39279(pos, this, TICK_PERIOD);
		}
	}

	@Override
	protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
		// Each tick adds one age step. The 16th tick, at 240 ticks, passes 15 and turns the block
		// to stone.
		int age = state.method_11654(AGE) + 1;
		if (age > MAX_AGE) {
			// Fully dry: hard stone.
			world.method_8501(pos, class_2246.field_10340.method_9564());
			return;
		}
		// Flag 2 sends the new age to clients without neighbour updates.
		world.method_8652(pos, state.method_11657(AGE, age), 2);
		world.method_39279(pos, this, TICK_PERIOD);
		// Spreads only on even ages 2, 4 ... 14, so each block spreads at most 7 times, 30 ticks
		// apart.
		if (age % SPREAD_EVERY_STEPS == 0) {
			spread(world, pos, state.method_11654(DISTANCE));
		}
	}

	/** Flow one step: straight down if the block below can take cement, otherwise one block out to
	 *  each side while still within {@link #MAX_DISTANCE} of the source. */
	private static void spread(class_3218 world, class_2338 pos, int distance) {
		// Open ground beneath: pour straight down, keeping the distance.
		class_2338 below = pos.method_10074();
		// Falling keeps the distance, so a drop does not use up sideways reach.
		if (canFlowInto(world, below)) {
			place(world, below, distance);
			return;
		}
		// Resting on cement: no sideways spread.
		if (world.method_8320(below).method_26204() instanceof CementBlock) {
			return;
		}
		// Sideways blocks get distance + 1, so the check keeps DISTANCE within 0..16.
		if (distance >= MAX_DISTANCE) {
			return;
		}
		for (class_2350 dir : class_2350.class_2353.field_11062) {
			class_2338 side = pos.method_10093(dir);
			if (canFlowInto(world, side)) {
				place(world, side, distance + 1);
			}
		}
	}

	/** True if cement can flow into {@code pos}: air, a replaceable or non-solid block, or a block
	 *  whose collision shape is no taller than {@link #FLAT_BLOCK_HEIGHT}. */
	public static boolean canFlowInto(class_1937 world, class_2338 pos) {
		class_2680 state = world.method_8320(pos);
		// The checks run in order: air first, then the blockers, and only then the permissive
		// replaceable and non-solid cases.
		if (state.method_26215()) {
			return true;
		}
		// Cement never overwrites cement, which would reset its age and distance.
		if (state.method_26204() instanceof CementBlock) {
			return false;
		}
		// Block entities and unbreakable blocks stop the flow.
		if (state.method_31709()) {
			return false;
		}
		if (state.method_26214(world, pos) < 0.0F) {
			return false;
		}
		if (state.method_45474()) {
			return true;
		}
		if (!state.method_51366()) {
			return true;
		}
		class_265 shape = state.method_26220(world, pos);
		// A solid block with an empty collision shape stops the flow. Otherwise its top must be at
		// most 0.3125 of a block (5 pixels) for cement to flow over it.
		return !shape.method_1110() && shape.method_1105(class_2350.class_2351.field_11052) <= FLAT_BLOCK_HEIGHT;
	}

	@Override
	protected void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {
		// Dropped items and experience orbs that touch the cement are destroyed.
		if ((entity instanceof class_1542 || entity instanceof class_1303) && !world.method_8608()) {
			entity.method_31472();
		}
	}

	/** Cement is wet until it reaches {@link #DRYING_AGE}. */
	public static boolean isWet(class_2680 state) {
		// Ages 0..7 are wet; 8..15 are drying.
		return state.method_11654(AGE) < DRYING_AGE;
	}
}
