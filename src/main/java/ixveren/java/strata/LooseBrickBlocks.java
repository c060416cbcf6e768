/*
 * Registers three loose brick sets (full block, slab and stairs each) plus a loose slab and loose
 * stairs for each of five stones, all on tough_environment's block classes. Every block goes
 * through put, which stores it in the block registry and a matching block item in the item
 * registry under the same better-than-ocelots id. register() must run before the creative-tab
 * listener fires, because that listener reads the static fields and looks the loose stone slabs
 * and stairs up again by id.
 */
package ixveren.java.strata;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.StrataStones;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.btwr.tough_environment.block.ModBlocks;
import org.btwr.tough_environment.block.blocks.LooseSlabBlock;
import org.btwr.tough_environment.block.blocks.LooseStairsBlock;
import org.btwr.tough_environment.block.blocks.MortarReceiverBlock;

/**
 * Loose bricks and loose stone slabs/stairs, registered on tough_environment's own block classes.
 * The full brick blocks are {@link MortarReceiverBlock}s; slabs and stairs are tough_environment's
 * {@code LooseSlabBlock}/{@code LooseStairsBlock}.
 */
public final class LooseBrickBlocks {

	private LooseBrickBlocks() {}

	/**
	 * These fields are null until register() runs, are assigned once there and are read later by
	 * the creative-tab listener.
	 */
	public static class_2248 BLACKSTONE_BRICKS_LOOSE;
	public static class_2248 BLACKSTONE_BRICKS_LOOSE_SLAB;
	public static class_2248 BLACKSTONE_BRICKS_LOOSE_STAIRS;
	public static class_2248 END_STONE_BRICKS_LOOSE;
	public static class_2248 END_STONE_BRICKS_LOOSE_SLAB;
	public static class_2248 END_STONE_BRICKS_LOOSE_STAIRS;
	public static class_2248 TUFF_BRICKS_LOOSE;
	public static class_2248 TUFF_BRICKS_LOOSE_SLAB;
	public static class_2248 TUFF_BRICKS_LOOSE_STAIRS;

	/**
	 * Stones that get a loose slab and loose stairs; each one pairs with the loose base block
	 * at the same index in {@link #register}.
	 */
	public static final String[] LOOSE_STONES = {"tuff", "blackstone", "end_stone", "calcite", "basalt"};

	/**
	 * Each full brick block is created before its stairs, because the stairs read the base's
	 * default state; moving a stairs call above its full block would hand it a null base.
	 */
	public static void register() {
		BLACKSTONE_BRICKS_LOOSE = full("blackstone_bricks_loose");
		BLACKSTONE_BRICKS_LOOSE_SLAB = slab("slab_blackstone_bricks_loose");
		BLACKSTONE_BRICKS_LOOSE_STAIRS = stairs("blackstone_bricks_loose_stairs", BLACKSTONE_BRICKS_LOOSE);

		END_STONE_BRICKS_LOOSE = full("end_stone_bricks_loose");
		END_STONE_BRICKS_LOOSE_SLAB = slab("slab_end_stone_bricks_loose");
		END_STONE_BRICKS_LOOSE_STAIRS = stairs("end_stone_bricks_loose_stairs", END_STONE_BRICKS_LOOSE);

		TUFF_BRICKS_LOOSE = full("tuff_bricks_loose");
		TUFF_BRICKS_LOOSE_SLAB = slab("slab_tuff_bricks_loose");
		TUFF_BRICKS_LOOSE_STAIRS = stairs("tuff_bricks_loose_stairs", TUFF_BRICKS_LOOSE);

		// These must name the same stones in the same order as LOOSE_STONES, since the loop reads
		// bases[i] for every index of LOOSE_STONES.
		class_2248[] bases = {
			ModBlocks.TUFF_LOOSE, ModBlocks.BLACKSTONE_LOOSE, ModBlocks.END_STONE_LOOSE,
			ModBlocks.CALCITE_LOOSE, ModBlocks.BASALT_LOOSE
		};
		for (int i = 0; i < LOOSE_STONES.length; i++) {
			// These blocks are not kept in fields; registerCreativeTab finds them again by
			// rebuilding the same ids, so i = 1 gives "slab_blackstone_loose" and
			// "blackstone_loose_stairs", with ModBlocks.BLACKSTONE_LOOSE as the stairs' base.
			slab("slab_" + LOOSE_STONES[i] + "_loose");
			stairs(LOOSE_STONES[i] + "_loose_stairs", bases[i]);
		}
		BetterThanWolvesTilling.LOGGER.info("[{}] Registered 9 loose brick blocks (blackstone, end stone and tuff: block, slab, stairs) and 10 loose stone slabs/stairs (tuff, blackstone, end stone, calcite, basalt) on tough_environment's own falling/mortar block classes.",
				"better-than-ocelots");
	}

	public static void registerCreativeTab() {
		// The lambda runs when the item group's entries are built, not when this method is called,
		// so the fields it reads must already be set by register() at that point; entries appear
		// in the order they are added.
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40195).register(entries -> {
			entries.method_45421(BLACKSTONE_BRICKS_LOOSE);
			entries.method_45421(BLACKSTONE_BRICKS_LOOSE_SLAB);
			entries.method_45421(BLACKSTONE_BRICKS_LOOSE_STAIRS);
			entries.method_45421(END_STONE_BRICKS_LOOSE);
			entries.method_45421(END_STONE_BRICKS_LOOSE_SLAB);
			entries.method_45421(END_STONE_BRICKS_LOOSE_STAIRS);
			entries.method_45421(TUFF_BRICKS_LOOSE);
			entries.method_45421(TUFF_BRICKS_LOOSE_SLAB);
			entries.method_45421(TUFF_BRICKS_LOOSE_STAIRS);
			for (String stone : LOOSE_STONES) {
				// The ids are rebuilt with the same "slab_" + stone + "_loose" and stone +
				// "_loose_stairs" patterns that register() used, so a change to either naming must
				// be made in both places.
				entries.method_45421(class_7923.field_41178.method_10223(
					class_2960.method_60655("better-than-ocelots", "slab_" + stone + "_loose")));
				entries.method_45421(class_7923.field_41178.method_10223(
					class_2960.method_60655("better-than-ocelots", stone + "_loose_stairs")));
			}
		});
	}

	/**
	 * Full brick block: a MortarReceiverBlock with strength 0.7, where slabs use 0.5 and stairs
	 * 0.8, all three with the same sound group.
	 */
	private static class_2248 full(String path) {
		return put(path, new MortarReceiverBlock(class_4970.class_2251.method_9637()
				.method_9632(0.7F)
				.method_9626(class_2498.field_11544)));
	}

	private static class_2248 slab(String path) {
		return put(path, new LooseSlabBlock(class_4970.class_2251.method_9637()
				.method_9632(0.5F)
				.method_9626(class_2498.field_11544)));
	}

	/**
	 * The stairs take base's default state, so base must already exist when this is called.
	 */
	private static class_2248 stairs(String path, class_2248 base) {
		return put(path, new LooseStairsBlock(base.method_9564(), class_4970.class_2251.method_9637()
				.method_9632(0.8F)
				.method_9626(class_2498.field_11544)));
	}

	/**
	 * Registers the block and a block item wrapping it under one id, so the item id always matches
	 * the block id, and returns the block so the caller can assign it to a field.
	 */
	private static class_2248 put(String path, class_2248 block) {
		class_2960 id = class_2960.method_60655("better-than-ocelots", path);
		class_2378.method_10230(class_7923.field_41175, id, block);
		class_2378.method_10230(class_7923.field_41178, id, new class_1747(block, new class_1792.class_1793()));
		return block;
	}

	/**
	 * Throws IllegalStateException while StrataStones.BLACKSTONE_BRICK is still null, which lets a
	 * caller check that StrataStones.register() ran first.
	 */
	static void requireBricks() {
		if (StrataStones.BLACKSTONE_BRICK == null) {
			throw new IllegalStateException("StrataStones.register() must run before LooseBrickBlocks");
		}
	}
}
