package ixveren.java.blastfurnace;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.fuel.CookTimes;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2591;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/**
 * Registers the brick blast furnace (plain {@code blast_furnace_brick} and {@code blast_furnace_brick_mortared}),
 * their items and the block-entity type, and brings up {@link BlastFurnaceLogic}'s charge attachment.
 * Only called when self_sustainable is loaded.
 */
public final class BlastFurnaceContent {

	public static class_2248 BLAST_FURNACE;
	public static class_2248 BLAST_FURNACE_MORTARED;
	public static class_2591<BlastFurnaceBE> BLOCK_ENTITY;

	private BlastFurnaceContent() {
	}

	public static void register() {
		// The persistent, synced charge attachment must exist before worlds load.
		BetterThanWolvesTilling.LOGGER.info("[{}] Blast furnace charge attachment: {}", "better-than-ocelots", BlastFurnaceLogic.CHARGE);

		BLAST_FURNACE = block("blast_furnace_brick", false);
		BLAST_FURNACE_MORTARED = block("blast_furnace_brick_mortared", true);
		BLOCK_ENTITY = class_2378.method_10230(class_7923.field_41181, BetterThanWolvesTilling.id("blast_furnace_brick"),
				class_2591.class_2592.<BlastFurnaceBE>method_20528(BlastFurnaceBE::new, BLAST_FURNACE, BLAST_FURNACE_MORTARED).method_11034(null));

		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).register(entries -> {
			entries.method_45421(BLAST_FURNACE);
			entries.method_45421(BLAST_FURNACE_MORTARED);
		});

		BetterThanWolvesTilling.LOGGER.info("[{}] Brick blast furnace registered - {} ticks per charge, a 14200-tick fuel tank, "
				+ "heated by an Industrial Smelter pool above it.", "better-than-ocelots", CookTimes.BLAST_FURNACE);
	}

	private static class_2248 block(String path, boolean mortared) {
		class_2248 block = class_2378.method_10230(class_7923.field_41175, BetterThanWolvesTilling.id(path),
				new BlastFurnaceBlock(class_4970.class_2251.method_9637()
						.method_31710(class_3620.field_16023)
						.method_9629(2.0F, 6.0F)
						.method_29292()
						.method_22488()
						.method_9626(class_2498.field_11544)
						.method_9631(state -> state.method_11654(BlastFurnaceBlock.LIT) ? 13 : 0), mortared));
		class_2378.method_10230(class_7923.field_41178, BetterThanWolvesTilling.id(path),
				new class_1747(block, new class_1792.class_1793()));
		return block;
	}
}
