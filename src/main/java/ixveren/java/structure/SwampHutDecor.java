/*
 * Lists two blocks placed unconditionally at structure-relative (4,2,5) and (4,2,6), the first
 * directly above the floor point FLOOR_X, FLOOR_Y, FLOOR_Z.
 */
package ixveren.java.structure;

import java.util.List;

import net.minecraft.class_2246;

/**
 * Blocks added to the swamp hut, at structure-relative positions.
 */
public final class SwampHutDecor {

	public static final int FLOOR_X = 4;
	public static final int FLOOR_Y = 1;
	public static final int FLOOR_Z = 5;

	private SwampHutDecor() {}

	public static final List<StructureAddition> ADDITIONS = List.of(
			StructureAddition.always(class_2246.field_10333.method_9564(), 4, 2, 5),
			StructureAddition.always(class_2246.field_10593.method_9564(), 4, 2, 6));
}
