package ixveren.java.blastfurnace;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2415;
import net.minecraft.class_2464;
import net.minecraft.class_2470;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_2758;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_9062;

import org.btwr.self_sustainable.block.entity.AbstractOvenBE;
import org.btwr.self_sustainable.sound.ModSoundEvents;
import org.btwr.self_sustainable.tag.ModTags;
import org.jetbrains.annotations.Nullable;

/**
 * The brick blast furnace, plain or mortared. Its behaviour is in {@link BlastFurnaceLogic}. The client reads
 * this class on every smelter frame, so self_sustainable types stay inside method bodies, and the block entity
 * is only ever handled as a plain block entity or an oven.
 */
public class BlastFurnaceBlock extends class_2237 {
	public static final MapCodec<BlastFurnaceBlock> CODEC = method_54094(settings -> new BlastFurnaceBlock(settings, false));
	public static final MapCodec<BlastFurnaceBlock> MORTARED_CODEC = method_54094(settings -> new BlastFurnaceBlock(settings, true));

	public static final class_2753 FACING = class_2383.field_11177;
	public static final class_2746 LIT = class_2741.field_12548;
	/** Fuel gauge, 0..8; while attached it shows the pool's fill. */
	public static final class_2758 FUEL_LEVEL = class_2758.method_11867("fuel_level", 0, 8);
	/** Set while it sits under an Industrial Smelter pool. */
	public static final class_2746 ATTACHED = class_2746.method_11825("attached");

	private final boolean mortared;

	public BlastFurnaceBlock(class_4970.class_2251 settings, boolean mortared) {
		super(settings);
		this.mortared = mortared;
		this.method_9590(this.field_10647.method_11664()
				.method_11657(FACING, class_2350.field_11043)
				.method_11657(LIT, false)
				.method_11657(FUEL_LEVEL, 0)
				.method_11657(ATTACHED, false));
	}

	public boolean isMortared() {
		return mortared;
	}

	@Override
	protected MapCodec<? extends class_2237> method_53969() {
		return mortared ? MORTARED_CODEC : CODEC;
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		builder.method_11667(FACING, LIT, FUEL_LEVEL, ATTACHED);
	}

	@Override
	protected class_2464 method_9604(class_2680 state) {
		return class_2464.field_11458;
	}

	@Override
	public @Nullable class_2680 method_9605(class_1750 ctx) {
		return this.method_9564().method_11657(FACING, ctx.method_8042().method_10153());
	}

	@Override
	protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
		return state.method_11657(FACING, rotation.method_10503(state.method_11654(FACING)));
	}

	@Override
	protected class_2680 method_9569(class_2680 state, class_2415 mirror) {
		return state.method_26186(mirror.method_10345(state.method_11654(FACING)));
	}

	@Override
	public @Nullable class_2586 method_10123(class_2338 pos, class_2680 state) {
		return BlastFurnaceBE.create(pos, state);
	}

	@Override
	public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
		if (world.method_8608() || type != BlastFurnaceContent.BLOCK_ENTITY) return null;
		return (level, pos, st, be) -> {
			if (be instanceof AbstractOvenBE oven) BlastFurnaceLogic.tick(oven);
		};
	}

	// Mortar, fuel, an igniter, then the charge slot: a smeltable goes in, anything else takes the charge back out.
	@Override
	protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos,
			class_1657 player, class_1268 hand, class_3965 hit) {
		if (!mortared && BlastFurnaceLogic.isMortar(stack)) {
			BlastFurnaceLogic.mortar(world, pos, state, player, stack);
			return class_9062.method_55644(world.method_8608());
		}
		class_2586 blockEntity = world.method_8321(pos);
		if (!(blockEntity instanceof AbstractOvenBE oven)) return class_9062.field_47731;

		if (BlastFurnaceFuel.burnTicks(stack) > 0) return BlastFurnaceLogic.feedFuel(world, pos, state, player, oven, stack);
		if (!stack.method_7960() && stack.method_31573(ModTags.Items.DIRECT_IGNITERS)) {
			if (state.method_11654(LIT) || state.method_11654(ATTACHED)) return class_9062.field_47731;
			if (!world.method_8608() && oven.attemptToLight()) {
				world.method_8396(null, pos, ModSoundEvents.OVEN_IGNITE, class_3419.field_15245, 1.0F, 1.0F);
			}
			return class_9062.method_55644(world.method_8608());
		}

		class_1799 charge = BlastFurnaceLogic.chargeStackView(blockEntity);
		if (charge.method_7960()) {
			boolean fits = BlastFurnaceLogic.isSmeltable(stack)
					|| BlastFurnaceLogic.isSmelterOnly(stack) && state.method_11654(ATTACHED);
			if (!fits) return class_9062.field_47731;
			if (!world.method_8608()) {
				BlastFurnaceLogic.setChargeStack(blockEntity, stack.method_46651(1));
				world.method_8413(pos, state, state, 2);
				if (!player.method_31549().field_7477) stack.method_7934(1);
			}
			return class_9062.method_55644(world.method_8608());
		}
		if (!world.method_8608()) BlastFurnaceLogic.giveBack(world, pos, player, oven);
		return class_9062.method_55644(world.method_8608());
	}

	// Unmortared, it needs a sturdy block beneath it.
	@Override
	protected boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
		class_2338 below = pos.method_10074();
		return mortared || world.method_8320(below).method_26206(world, below, class_2350.field_11036);
	}

	@Override
	protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 neighbour,
			class_2338 neighbourPos, boolean moved) {
		if (!world.method_8608() && !this.method_9558(state, world, pos)) {
			class_2248.method_9497(state, world, pos);
			world.method_8650(pos, false);
		}
	}

	// Swapping between plain and mortared keeps the block entity; anything else drops the charge.
	@Override
	protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
		if (newState.method_26204() instanceof BlastFurnaceBlock) return;
		BlastFurnaceLogic.dropContents(world, pos, world.method_8321(pos));
		super.method_9536(state, world, pos, newState, moved);
	}
}
