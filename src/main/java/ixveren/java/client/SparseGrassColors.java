/*
 * Registers client-side tint providers and cutout render layers for the sparse grass blocks, their
 * slab forms and several farmland blocks. The register method is the entry point and calls the
 * slab and farmland steps. Block tints take the biome grass colour at the block's position. Item
 * tints, and block tints with no world or position, use a fixed fallback colour.
 */
package ixveren.java.client;

import ixveren.java.fertilizer.Keratin;
import ixveren.java.sparse.SparseGrass;
import ixveren.java.sparse.SparseSlabs;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.minecraft.class_1163;
import net.minecraft.class_1921;
import net.minecraft.class_2246;
import net.minecraft.class_2960;
import net.minecraft.class_322;
import net.minecraft.class_7923;

/** Render wiring for the sparse-grass family. */
@Environment(EnvType.CLIENT)
public final class SparseGrassColors {
	private SparseGrassColors() {}

	private static final int DEFAULT_GRASS_COLOUR = 0x91BD59; // fallback (no world context)

	public static void register() {
		// Returning here also skips the slab and farmland registration below. Nothing is
		// registered unless both sparse grass blocks exist.
		if (SparseGrass.SPARSE_GRASS == null || SparseGrass.SPARSE_LOOSE_GRASS == null) return;

		// Biome-tinted grass colour.
		ColorProviderRegistry.BLOCK.register(
				(state, world, pos, idx) ->
						world != null && pos != null ? class_1163.method_4962(world, pos) : DEFAULT_GRASS_COLOUR,
				SparseGrass.SPARSE_GRASS, SparseGrass.SPARSE_LOOSE_GRASS);
		// Item stacks have no world position, so the fixed fallback colour is always returned.
		ColorProviderRegistry.ITEM.register(
				(stack, tintIndex) -> DEFAULT_GRASS_COLOUR,
				SparseGrass.SPARSE_GRASS, SparseGrass.SPARSE_LOOSE_GRASS);

		// Cutout render layer.
		BlockRenderLayerMap.INSTANCE.putBlock(SparseGrass.SPARSE_GRASS,        class_1921.method_23579());
		BlockRenderLayerMap.INSTANCE.putBlock(SparseGrass.SPARSE_LOOSE_GRASS,  class_1921.method_23579());

		registerGrassSlabs();
		registerWeeds();
	}

	private static void registerGrassSlabs() {
		// The slabs are checked on their own, so missing slabs skip only this step.
		if (SparseSlabs.SPARSE_GRASS_SLAB == null || SparseSlabs.SPARSE_LOOSE_GRASS_SLAB == null) return;
		ColorProviderRegistry.BLOCK.register(
				(state, world, pos, idx) ->
						world != null && pos != null ? class_1163.method_4962(world, pos) : DEFAULT_GRASS_COLOUR,
				SparseSlabs.SPARSE_GRASS_SLAB, SparseSlabs.SPARSE_LOOSE_GRASS_SLAB);
		ColorProviderRegistry.ITEM.register(
				(stack, tintIndex) -> DEFAULT_GRASS_COLOUR,
				SparseSlabs.SPARSE_GRASS_SLAB, SparseSlabs.SPARSE_LOOSE_GRASS_SLAB);
		BlockRenderLayerMap.INSTANCE.putBlock(SparseSlabs.SPARSE_GRASS_SLAB,       class_1921.method_23579());
		BlockRenderLayerMap.INSTANCE.putBlock(SparseSlabs.SPARSE_LOOSE_GRASS_SLAB, class_1921.method_23579());
	}

	// Vanilla farmland, the keratin farmland forms and, when present, vegehenna's fertilized farmland
	// tint by the surrounding biome grass colour.
	private static void registerWeeds() {
		// One provider is shared by every farmland block, so they all follow the same
		// biome-or-fallback rule.
		class_322 mapColour = (state, world, pos, idx) ->
				world != null && pos != null ? class_1163.method_4962(world, pos) : DEFAULT_GRASS_COLOUR;
		ColorProviderRegistry.BLOCK.register(mapColour,
				class_2246.field_10362,
				Keratin.FARMLAND_KERATIN,
				Keratin.FARMLAND_FERTILIZED_KERATIN);
		// The lookup by id returns an Optional. The block is tinted only if a block under that id
		// is registered, so nothing fails when it is absent.
		class_7923.field_41175.method_17966(class_2960.method_60655("vegehenna", "farmland_fertilized"))
				.ifPresent(block -> ColorProviderRegistry.BLOCK.register(mapColour, block));
	}
}
