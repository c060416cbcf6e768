package ixveren.java.blastfurnace;

import ixveren.java.fuel.CookTimes;
import ixveren.java.mixin.selfsustainable.OvenFuelAccessor;
import ixveren.java.smelter.IndustrialSmelter;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentSyncPredicate;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_3956;
import net.minecraft.class_7923;
import net.minecraft.class_9062;
import net.minecraft.class_9696;

import org.btwr.self_sustainable.block.entity.AbstractOvenBE;
import org.btwr.self_sustainable.recipe.cooking.OvenCookingRecipe;
import org.btwr.self_sustainable.sound.ModSoundEvents;
import org.btwr.tough_environment.tag.ModTags;
import org.jetbrains.annotations.Nullable;

/**
 * Blast furnace behaviour: fuel, charge smelting, smelter attachment and mortaring.
 *
 * The charge stack lives in a persistent, synced attachment on the block
 * entity rather than in the block entity's own data.
 */
public final class BlastFurnaceLogic {

	private BlastFurnaceLogic() {
	}

	public static final AttachmentType<class_1799> CHARGE = AttachmentRegistry.create(
			class_2960.method_60655("better-than-ocelots", "blast_furnace_charge"),
			builder -> builder.persistent(class_1799.field_49266)
					.syncWith(class_1799.field_49268,
							AttachmentSyncPredicate.all())
					.initializer(() -> class_1799.field_8037));

	/** Gauge level 1..8 from combined lit and unlit fuel (8 = full tank),
	 *  0 when there is no fuel at all. */
	static int gaugeStep(AbstractOvenBE be) {
		OvenFuelAccessor fuel = (OvenFuelAccessor) be;
		int total = fuel.btwo$getUnlitFuelBurnTime() + fuel.btwo$getFuelBurnTime();
		if (total <= 0) return 0;
		// Scales combined fuel to eight steps of a 14200-tick tank. For example, 7100 ticks gives
		// 7100 * 8 / 14200 = 4. A single tick rounds down to 0 but is raised to 1, so any fuel at
		// all shows at least one step.
		return Math.max(1, Math.min(8, total * 8 / Math.max(1, 14200)));
	}

	/** Server tick: burns fuel, smelts the charge and keeps the block state in sync. */
	public static void tick(AbstractOvenBE be) {
		class_1937 level = be.method_10997();
		// Only the server ticks.
		if (level == null || level.field_9236) return;
		class_2338 pos = be.method_11016();
		class_2680 state = level.method_8320(pos);
		if (!(state.method_26204() instanceof BlastFurnaceBlock)) return;

		// While the furnace sits under an industrial-smelter pool, the pool
		// drives the gauge and the charge smelts against its heat.
		class_2338 smelterCentre = smelterCentre(level, pos, be);
		if (smelterCentre != null) {
			tickAttached(level, pos, state, be, smelterCentre);
			return;
		}

		OvenFuelAccessor fuel = (OvenFuelAccessor) be;
		boolean wasBurning = fuel.btwo$getFuelBurnTime() > 0;
		boolean dirty = false;

		if (wasBurning) {
			fuel.btwo$setFuelBurnTime(fuel.btwo$getFuelBurnTime() - 1);
		}

		// Buffered fuel is lit only while already burning or when a light is requested; otherwise
		// it stays unlit. The decrement above runs first, so newly added fuel is not charged for
		// this tick.
		if (wasBurning || fuel.btwo$getLightOnNextUpdate()) {
			// Light any buffered fuel.
			fuel.btwo$setFuelBurnTime(fuel.btwo$getFuelBurnTime() + fuel.btwo$getUnlitFuelBurnTime());
			fuel.btwo$setUnlitFuelBurnTime(0);
			fuel.btwo$setLightOnNextUpdate(false);
		}

		boolean nowBurning = fuel.btwo$getFuelBurnTime() > 0;
		class_1799 charge = chargeStack(be);

		if (nowBurning && canSmelt(level, charge)) {
			// The total is fixed only when a smelt starts, so a change to it does not affect a
			// smelt already running.
			if (fuel.btwo$getCookTime() == 0) {
				// Slow smelting takes 6400 ticks.
				fuel.btwo$setCookTimeTotal(CookTimes.BLAST_FURNACE);
			}

			fuel.btwo$setCookTime(fuel.btwo$getCookTime() + 1);

			// Uses >= so a total lowered mid-smelt still completes.
			if (fuel.btwo$getCookTime() >= fuel.btwo$getCookTimeTotal()) {
				fuel.btwo$setCookTime(0);
				setChargeStack(be, resultFor(level, charge));
				// Old and new state are the same, so this only pushes an update for the changed
				// charge and does not alter the block.
				level.method_8413(pos, state, state, 2);
				dirty = true;
			}
		} else if (fuel.btwo$getCookTime() != 0) {
			fuel.btwo$setCookTime(0);
			dirty = true;
		}

		if (nowBurning && level instanceof class_3218 serverWorld) {
			emitParticles(serverWorld, pos, state);
		}

		// A detached furnace still marked ATTACHED lands here and is rewritten with attached
		// false. A pending mortar also forces a rewrite so the mortared block is swapped in.
		if (wasBurning != nowBurning
				|| (be.mortarOnNextUpdate)
				|| state.method_11654(BlastFurnaceBlock.ATTACHED)
				|| nowBurning != state.method_11654(BlastFurnaceBlock.LIT)
				|| gaugeStep(be) != state.method_11654(BlastFurnaceBlock.FUEL_LEVEL)) {
			updateBlockState(level, pos, state, nowBurning, be);
			dirty = true;
		}

		if (dirty) {
			be.method_5431();
		}
	}

	/** Smoke every couple of ticks plus an ember pop every 80 ticks,
	 *  aimed from the controller toward its facing so it comes out of
	 *  the open front. Smoke is optional so the caller can suppress it. */
	private static void emitParticles(class_3218 world, class_2338 pos, class_2680 state) {
		emitParticles(world, pos, state, true);
	}

	private static void emitParticles(class_3218 world, class_2338 pos, class_2680 state, boolean smoke) {
		class_2350 facing = state.method_11654(BlastFurnaceBlock.FACING);
		// 0.55 along the facing places particles just outside the front face.
		double x = pos.method_10263() + 0.5 + facing.method_10148() * 0.55;
		double y = pos.method_10264() + 0.62;
		double z = pos.method_10260() + 0.5 + facing.method_10165() * 0.55;
		// Uses game time, so every lit furnace emits on the same ticks.
		if (smoke && world.method_8510() % SMOKE_INTERVAL == 0) {
			world.method_14199(class_2398.field_17430, x, y, z, 2, 0.08, 0.05, 0.08, 0.012);
		}
		if (world.method_8510() % EMBER_INTERVAL == 0) {
			world.method_14199(class_2398.field_11239, x, y, z, 1, 0.0, 0.0, 0.0, 0.0);
			world.method_14199(class_2398.field_27783, x, y, z, 3, 0.05, 0.05, 0.05, 0.02);
		}
	}

	private static final int SMOKE_INTERVAL = 2;
	private static final int EMBER_INTERVAL = 80;
	/** Ticks between re-checks for a smelter pool above the furnace. */
	private static final int SMELTER_CHECK_INTERVAL = 20;

	private static void updateBlockState(class_1937 level, class_2338 pos, class_2680 state,
			boolean burning, AbstractOvenBE be) {
		// Detached furnaces always write attached as false.
		updateBlockState(level, pos, state, burning, be, gaugeStep(be), false);
	}

	private static void updateBlockState(class_1937 level, class_2338 pos, class_2680 state,
			boolean burning, AbstractOvenBE be, int gauge, boolean attached) {
		// Keep the mortared variant once mortaring is pending or already done.
		boolean mortared = be.mortarOnNextUpdate
				|| (state.method_26204() instanceof BlastFurnaceBlock furnaceBlock && furnaceBlock.isMortared());
		class_2248 block = mortared ? BlastFurnaceContent.BLAST_FURNACE_MORTARED : BlastFurnaceContent.BLAST_FURNACE;
		class_2680 updated = block.method_9564()
				.method_11657(BlastFurnaceBlock.FACING, state.method_11654(BlastFurnaceBlock.FACING))
				.method_11657(BlastFurnaceBlock.LIT, burning)
				.method_11657(BlastFurnaceBlock.FUEL_LEVEL, gauge)
				.method_11657(BlastFurnaceBlock.ATTACHED, attached);
		// Block states are shared instances, so identity tells whether anything changed. An
		// unchanged state skips the world write.
		if (updated == state) {
			return;
		}
		level.method_8652(pos, updated, 3);
		// The mortar flag is cleared only after a state was actually written.
		if (be.mortarOnNextUpdate) {
			be.mortarOnNextUpdate = false;
		}
	}

	// ─── industrial-smelter attach ─────────────────────────────────────────

	public static final int INFUSED_SPEED = 2;
	private static final class_2960 NETHERITE_NUGGET =
			class_2960.method_60655("tough_environment", "netherite_nugget");

	/** Centre of the industrial-smelter pool above this furnace, re-checked
	 *  on an interval; null when the furnace is not attached to a pool. */
	@Nullable
	private static class_2338 smelterCentre(class_1937 level, class_2338 pos, AbstractOvenBE be) {
		if (!(be instanceof BlastFurnaceBE furnace)) return null;
		// Full pool searches and re-forming run once per interval. Between them, only the cheap
		// level check runs, and a negative level drops the cached centre at once.
		if (--furnace.smelterCheckIn <= 0) {
			furnace.smelterCheckIn = SMELTER_CHECK_INTERVAL;
			furnace.smelterCentre = IndustrialSmelter.centreAboveFurnace(level, pos);
			if (furnace.smelterCentre != null) {
				// Keep re-forming so a centre mined between checks heals itself.
				IndustrialSmelter.formPool(level, furnace.smelterCentre);
			}
		} else if (furnace.smelterCentre != null
				&& IndustrialSmelter.poolLevel(level, furnace.smelterCentre) < 0) {
			furnace.smelterCentre = null; // pool is gone
		}
		return furnace.smelterCentre;
	}

	/** One tick while attached to a pool: pooled fuel gauge, charge smelting
	 *  against the pool's heat, lit-state sync. */
	private static void tickAttached(class_1937 level, class_2338 pos, class_2680 state,
			AbstractOvenBE be, class_2338 centre) {
		OvenFuelAccessor fuel = (OvenFuelAccessor) be;
		// A negative level means no pool, so it is clamped to 0, which counts as not burning.
		int pool = Math.max(0, IndustrialSmelter.poolLevel(level, centre));
		boolean burning = pool > 0;
		boolean dirty = false;
		class_1799 charge = chargeStack(be);
		boolean infused = IndustrialSmelter.isSoulCharged(level, centre);
		boolean scrap = isSmelterOnly(charge);

		// The finished batch is taken before the burning and infused checks, so a result is
		// collected even if the pool has since cooled or lost its soul charge.
		if (IndustrialSmelter.batchDone(level, centre, pos)) {
			// The shared batch finished: take its result.
			fuel.btwo$setCookTime(0);
			setChargeStack(be, resultAttached(level, charge));
			level.method_8413(pos, state, state, 2);
			dirty = true;
		} else if (burning && infused && canSmeltAttached(level, centre, charge)) {
			// Soul-charged pool: join the shared batch and mirror its progress.
			IndustrialSmelter.reportBatch(level, centre, pos, scrap);
			IndustrialSmelter.markSmelting(level, centre);
			fuel.btwo$setCookTimeTotal(IndustrialSmelter.batchTotal(level, centre));
			fuel.btwo$setCookTime(IndustrialSmelter.batchProgress(level, centre));
		} else if (burning && !scrap && canSmeltAttached(level, centre, charge)) {
			// Plain slow smelt on the pool's heat.
			if (fuel.btwo$getCookTime() == 0) {
				fuel.btwo$setCookTimeTotal(CookTimes.BLAST_FURNACE);
			}
			fuel.btwo$setCookTime(fuel.btwo$getCookTime() + 1);
			IndustrialSmelter.markSmelting(level, centre);
			if (fuel.btwo$getCookTime() >= fuel.btwo$getCookTimeTotal()) {
				fuel.btwo$setCookTime(0);
				setChargeStack(be, resultAttached(level, charge));
				level.method_8413(pos, state, state, 2);
				dirty = true;
			}
		} else if (fuel.btwo$getCookTime() != 0) {
			fuel.btwo$setCookTime(0);
			dirty = true;
		}

		if (burning && level instanceof class_3218 serverWorld) {
			// Embers only; no smoke while attached.
			emitParticles(serverWorld, pos, state, false);
			IndustrialSmelter.markLit(level, centre);
		}

		int capacity = Math.max(1, IndustrialSmelter.capacity(level, centre));
		// Capacity is at least 1 to avoid dividing by zero. For example, pool 5 with capacity 12
		// gives round(3.33) = 3. Unlike gaugeStep, this gauge can be 0 while attached.
		int gauge = Math.min(8, Math.round(pool * 8f / capacity));
		if (be.mortarOnNextUpdate
				|| !state.method_11654(BlastFurnaceBlock.ATTACHED)
				|| state.method_11654(BlastFurnaceBlock.LIT) != burning
				|| state.method_11654(BlastFurnaceBlock.FUEL_LEVEL) != gauge) {
			updateBlockState(level, pos, state, burning, be, gauge, true);
			dirty = true;
		}
		if (dirty) {
			be.method_5431();
		}
	}

	/** Charges that only a soul-charged smelter pool can process. */
	public static boolean isSmelterOnly(class_1799 stack) {
		return stack != null && stack.method_31574(class_1802.field_22021);
	}

	private static boolean canSmeltAttached(class_1937 level, class_2338 centre, class_1799 stack) {
		if (stack == null || stack.method_7960()) return false;
		if (isSmelterOnly(stack)) {
			// Needs the netherite nugget to exist and a soul-charged pool.
			return class_7923.field_41178.method_10250(NETHERITE_NUGGET)
					&& IndustrialSmelter.isSoulCharged(level, centre);
		}
		// Any tagged smeltable.
		return isSmeltable(stack);
	}

	public static class_1799 resultAttached(class_1937 level, class_1799 stack) {
		if (isSmelterOnly(stack)) {
			// Yields 1 or 2 nuggets.
			return new class_1799(class_7923.field_41178.method_10223(NETHERITE_NUGGET),
					1 + level.field_9229.method_43048(2));
		}
		// Raw ores go straight to their ingot; otherwise a vanilla smelting
		// result, then the oven recipe.
		class_1799 ingot = ingotFor(stack);
		if (!ingot.method_7960()) return ingot;
		class_9696 input = new class_9696(stack);
		// An empty smelting result is filtered out so the oven recipe is tried next.
		return level.method_8433()
				.method_8132(class_3956.field_17547, input, level)
				.map(holder -> holder.comp_1933().method_59982(input, level.method_30349()))
				.filter(result -> !result.method_7960())
				.orElseGet(() -> resultFor(level, stack));
	}

	/** Raw iron/gold/copper -> its ingot; anything else -> EMPTY (use the
	 *  recipe fallback). */
	public static class_1799 ingotFor(class_1799 stack) {
		if (stack.method_31574(class_1802.field_33400)) return new class_1799(class_1802.field_8620);
		if (stack.method_31574(class_1802.field_33402)) return new class_1799(class_1802.field_8695);
		if (stack.method_31574(class_1802.field_33401)) return new class_1799(class_1802.field_27022);
		return class_1799.field_8037;
	}

	// ─── charge item handling ──────────────────────────────────────────────

	public static boolean isSmeltable(class_1799 stack) {
		return stack != null && !stack.method_7960()
				&& stack.method_31573(CookTimes.OVEN_SLOW_SMELTING);
	}

	private static boolean canSmelt(class_1937 level, class_1799 stack) {
		if (!isSmeltable(stack)) return false;
		class_1799 result = resultFor(level, stack);
		return !result.method_7960();
	}

	private static class_1799 resultFor(class_1937 level, class_1799 stack) {
		if (stack == null || stack.method_7960()) return class_1799.field_8037;
		return level.method_8433()
				.method_8132(OvenCookingRecipe.Type.INSTANCE, new class_9696(stack), level)
				.map(holder -> holder.comp_1933()
						.method_59982(new class_9696(stack), level.method_30349()))
				.orElse(class_1799.field_8037);
	}

	public static class_1799 chargeStack(class_2586 be) {
		// Creates the attachment, empty by default, if it is absent. A null result is treated as
		// empty.
		class_1799 stored = be.getAttachedOrCreate(CHARGE);
		return stored == null ? class_1799.field_8037 : stored;
	}

	/** Read-only charge lookup for client code that must not create attachments. */
	public static class_1799 chargeStackView(@Nullable class_2586 be) {
		// Reads without creating the attachment, and null or absent reads as empty.
		class_1799 stored = be == null ? null : be.getAttached(CHARGE);
		return stored == null ? class_1799.field_8037 : stored;
	}

	public static void setChargeStack(class_2586 be, class_1799 stack) {
		be.setAttached(CHARGE, stack == null ? class_1799.field_8037 : stack);
		be.method_5431();
	}

	/** Returns the charge to the player and resets the in-progress smelt. */
	public static void giveBack(class_1937 level, class_2338 pos, class_1657 player,
			AbstractOvenBE be) {
		// The stack is copied before the attachment is cleared, so the player receives a stack
		// separate from the stored one.
		class_1799 stack = chargeStack(be).method_7972();
		setChargeStack(be, class_1799.field_8037);
		((OvenFuelAccessor) be).btwo$setCookTime(0);
		class_2680 state = level.method_8320(pos);
		level.method_8413(pos, state, state, 2);
		// If the inventory cannot take it, the stack drops at the furnace.
		if (!player.method_31548().method_7394(stack)) {
			class_2248.method_9577(level, pos, stack);
		}
	}

	/** Drops the charge on the ground and clears it. */
	public static void dropContents(class_1937 level, class_2338 pos, class_2586 be) {
		// Only the server drops items.
		if (level.field_9236 || be == null) return;
		class_1799 stack = chargeStack(be);
		if (!stack.method_7960()) {
			class_2248.method_9577(level, pos, stack.method_7972());
			setChargeStack(be, class_1799.field_8037);
		}
	}

	// ─── fuel ──────────────────────────────────────────────────────────────

	/** Feeds fuel from the held stack into the buffered (unlit-fuel) countdown
	 *  rather than igniting outright, so it starts burning on a later tick.
	 *  Passes if the item has no burn value or won't fit the tank. */
	static class_9062 feedFuel(class_1937 level, class_2338 pos, class_2680 state,
			class_1657 player, AbstractOvenBE be, class_1799 held) {
		int burn = BlastFurnaceFuel.burnTicks(held);
		if (burn <= 0) return class_9062.field_47731;
		OvenFuelAccessor fuel = (OvenFuelAccessor) be;
		int storedTotal = fuel.btwo$getUnlitFuelBurnTime() + fuel.btwo$getFuelBurnTime();
		// For example, with 14000 ticks stored and an item worth 1600, room is 200 and the insert
		// passes. With an empty tank and a 1600-tick item, at most 8 items go in.
		int room = 14200 - storedTotal;
		if (room < burn) return class_9062.field_47731;
		// The client mirrors the room check above so both sides agree on pass or success, but only
		// the server changes fuel.
		if (level.field_9236) return class_9062.field_47728;

		int count = Math.min(room / burn, held.method_7947());
		if (BlastFurnaceFuel.leavesEmptyBucket(held)) {
			// Only one empty bucket is handed back, so only one bucket is inserted.
			count = 1; // bucket fuel: one per insert
		}
		fuel.btwo$setUnlitFuelBurnTime(
				fuel.btwo$getUnlitFuelBurnTime() + burn * count);
		be.method_5431();

		boolean lit = state.method_11654(BlastFurnaceBlock.LIT);
		level.method_8396(null, pos,
				lit ? ModSoundEvents.OVEN_INSERT_FUEL_ACTIVE : ModSoundEvents.OVEN_INSERT_FUEL,
				class_3419.field_15245, 0.25F,
				((level.field_9229.method_43057() - level.field_9229.method_43057()) * 0.7F + 1.0F) * 2.0F);

		// Creative players keep their stack.
		if (!player.method_31549().field_7477) {
			if (BlastFurnaceFuel.leavesEmptyBucket(held)) {
				held.method_7934(1);
				class_1799 empty = BlastFurnaceFuel.emptyBucket();
				if (!player.method_31548().method_7394(empty)) {
					class_2248.method_9577(level, pos, empty);
				}
			} else {
				held.method_7934(count);
			}
		}
		return class_9062.field_47728;
	}

	// ─── mortaring ─────────────────────────────────────────────────────────

	static boolean isMortar(class_1799 stack) {
		return stack.method_31573(ModTags.Items.MORTARING_ITEMS)
				|| stack.method_31574(class_1802.field_8696);
	}

	/** Swaps the block for its mortared variant, carrying the block
	 *  entity's data across. Only runs on the server. */
	static boolean mortar(class_1937 level, class_2338 pos, class_2680 state,
			class_1657 player, class_1799 held) {
		// The client reports success without changing anything.
		if (level.field_9236) return true;

		class_2586 old = level.method_8321(pos);
		// The data is saved before the block is replaced, because placing the new block creates a
		// fresh block entity.
		class_2487 saved = old == null ? null : old.method_38244(level.method_30349());

		class_2680 mortared = BlastFurnaceContent.BLAST_FURNACE_MORTARED.method_9564()
				.method_11657(BlastFurnaceBlock.FACING, state.method_11654(BlastFurnaceBlock.FACING))
				.method_11657(BlastFurnaceBlock.LIT, state.method_11654(BlastFurnaceBlock.LIT))
				.method_11657(BlastFurnaceBlock.FUEL_LEVEL, state.method_11654(BlastFurnaceBlock.FUEL_LEVEL))
				.method_11657(BlastFurnaceBlock.ATTACHED, state.method_11654(BlastFurnaceBlock.ATTACHED));
		level.method_8652(pos, mortared, 3);

		class_2586 fresh = level.method_8321(pos);
		if (saved != null && fresh != null) {
			// The id is rewritten to the new block entity's type so the saved data loads into it.
			saved.method_10582("id", class_7923.field_41181
					.method_10221(fresh.method_11017()).toString());
			fresh.method_58690(saved, level.method_30349());
			fresh.method_5431();
		}

		level.method_8396(null, pos, ModSoundEvents.OVEN_MORTAR, class_3419.field_15245, 1.0F, 1.0F);
		if (!player.method_31549().field_7477) held.method_7934(1);
		return true;
	}
}
