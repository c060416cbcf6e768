package ixveren.java.fuel;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.mixin.selfsustainable.OvenFuelAccessor;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3419;
import net.minecraft.class_3965;

import org.btwr.self_sustainable.block.blocks.BrickOvenBlock;
import org.btwr.self_sustainable.block.entity.BrickOvenBE;
import org.btwr.self_sustainable.block.interfaces.IgnitableBlock;
import org.btwr.self_sustainable.item.interfaces.added.ItemAdded;
import org.btwr.self_sustainable.sound.ModSoundEvents;

/**
 * Takes over fuel feeding on the brick oven's whole front face.
 *
 * <p>Clicks on the top portion while the cook slot holds something, clicks with an empty hand or
 * a cook item, and clicks on any other face are left to self_sustainable.
 */
public final class OvenFeedHandler {
	private OvenFeedHandler() {
	}

	public static void register() {
		UseBlockCallback.EVENT.register(OvenFeedHandler::onUse);
		BetterThanWolvesTilling.LOGGER.info(
				"[{}] Oven fuel door: this mod now handles the WHOLE front face (v383). "
						+ "self_sustainable's own split is top 62.5%% = cook slot, bottom 37.5%% = fuel, "
						+ "which is why aiming at what looks like the bottom half could miss.",
				"better-than-ocelots");
	}

	/**
	 * field_5811 leaves the click to other handlers; field_5812 claims it.
	 */
	private static class_1269 onUse(class_1657 player, class_1937 level, class_1268 hand, class_3965 hit) {
		class_2338 pos = hit.method_17777();
		class_2680 state = level.method_8320(pos);
		if (!(state.method_26204() instanceof BrickOvenBlock oven)) {
			return class_1269.field_5811;
		}
		// Only the front face is handled here.
		if (hit.method_17780() != state.method_11654(BrickOvenBlock.FACING)) {
			return class_1269.field_5811;
		}
		class_2586 blockEntity = level.method_8321(pos);
		if (!(blockEntity instanceof BrickOvenBE be)) {
			return class_1269.field_5811;
		}
		// A top-portion click while the cook slot is occupied stays with self_sustainable.
		if (oven.isTopPortionClick(hit, pos) && !be.getCookStack().method_7960()) {
			return class_1269.field_5811;
		}
		class_1799 held = player.method_5998(hand);
		if (held.method_7960() || oven.isValidCookItem(level, held)) {
			// Nothing to feed, or an item the oven cooks.
			return class_1269.field_5811;
		}
		// The cast relies on every item implementing ItemAdded.
		if (!((ItemAdded) held.method_7909()).btwr$getCanBeFedDirectlyIntoBrickOven(held)) {
			return class_1269.field_5811;
		}
		// The client side claims the click without touching the oven.
		if (level.field_9236) {
			// The server does the feeding.
			return class_1269.field_5812;
		}

		// self_sustainable's own fuel check goes first. This mod's oven table is only tried when
		// that takes nothing.
		int added = be.attemptToAddFuel(held);
		if (added <= 0) {
			// Not taken by self_sustainable's own fuel check: use this mod's oven table.
			added = addFuelDirectly(be, held);
		}
		if (added <= 0) {
			return class_1269.field_5811;
		}
		boolean lit = state.method_11654(IgnitableBlock.LIT);
		level.method_8396(null, pos,
				lit ? ModSoundEvents.OVEN_INSERT_FUEL_ACTIVE : ModSoundEvents.OVEN_INSERT_FUEL,
				class_3419.field_15245, 0.25F,
				((level.field_9229.method_43057() - level.field_9229.method_43057()) * 0.7F + 1.0F) * 2.0F);
		// Stacks are not shrunk for players whose field_7477 ability is set.
		if (!player.method_31549().field_7477) {
			held.method_7934(added);
		}
		return class_1269.field_5812;
	}

	/**
	 * Adds as many of the held items as the remaining fuel capacity allows, straight into the
	 * oven's unlit burn time, and returns how many were used.
	 */
	private static int addFuelDirectly(BrickOvenBE be, class_1799 held) {
		int burn = FuelValues.ovenTicks(held);
		if (burn <= 0) {
			return 0;
		}
		OvenFuelAccessor fuel = (OvenFuelAccessor) be;
		// 14200 ticks is the oven's fuel capacity.
		int leftover = 14200 - (fuel.btwo$getUnlitFuelBurnTime() + fuel.btwo$getFuelBurnTime());
		if (leftover <= 0) {
			return 0;
		}
		// One item that would overshoot is still taken while the fuel level is low.
		int count = leftover / burn;
		if (count == 0 && be.getVisualFuelLevel() <= 2) {
			count = 1;
		}
		if (count <= 0) {
			return 0;
		}
		// Never more than the held stack.
		count = Math.min(count, held.method_7947());
		fuel.btwo$setUnlitFuelBurnTime(fuel.btwo$getUnlitFuelBurnTime() + burn * count);
		be.method_5431();
		class_1937 level = be.method_10997();
		if (level != null) {
			class_2680 state = level.method_8320(be.method_11016());
			// Flag 3 sends the block update so clients see the change.
			level.method_8413(be.method_11016(), state, state, 3);
		}
		return count;
	}
}
