package ixveren.java.structure;

import net.minecraft.class_2680;

/**
 * One block to add to a structure, at a structure-relative position.
 *
 * <p>{@link Mode#ALWAYS} places the state regardless of what is there; {@link Mode#ONLY_IF_AIR}
 * places it only where there is air.
 */
public record StructureAddition(class_2680 state, int x, int y, int z, Mode mode) {

	public enum Mode { ALWAYS, ONLY_IF_AIR }

	/**
	 * The coordinates are relative to the structure, not to the world, and each factory only fixes
	 * the mode.
	 */
	public static StructureAddition always(class_2680 state, int x, int y, int z) {
		return new StructureAddition(state, x, y, z, Mode.ALWAYS);
	}

	public static StructureAddition onlyIfAir(class_2680 state, int x, int y, int z) {
		return new StructureAddition(state, x, y, z, Mode.ONLY_IF_AIR);
	}
}
