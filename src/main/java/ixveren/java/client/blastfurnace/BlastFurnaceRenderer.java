package ixveren.java.client.blastfurnace;

import ixveren.java.blastfurnace.BlastFurnaceBE;
import ixveren.java.blastfurnace.BlastFurnaceBlock;
import ixveren.java.blastfurnace.BlastFurnaceLogic;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5614;
import net.minecraft.class_761;
import net.minecraft.class_7833;
import net.minecraft.class_811;
import net.minecraft.class_827;

/**
 * BER for {@link ixveren.java.blastfurnace.BlastFurnaceBlock}. Renders
 * the stack in the charge slot inside the chamber, shifted toward the block's
 * facing side and turned to match it.
 */
@Environment(EnvType.CLIENT)
public class BlastFurnaceRenderer implements class_827<BlastFurnaceBE> {

	/**
	 * The context is unused; this renderer keeps no state between frames.
	 */
	public BlastFurnaceRenderer(class_5614.class_5615 context) {}

	/** Horizontal shift toward the facing side. */
	private static final float VISUAL_OFFSET = 0.34F;
	// Height of the rendered charge above the block origin.
	private static final float CHAMBER_Y = 0.719F;
	private static final float SCALE = 0.3F;

	@Override
	public void method_3569(BlastFurnaceBE be, float partialTick, class_4587 pose,
		class_4597 buffer, int packedLight, int packedOverlay) {

		// Every early return comes before the pose push, so push and pop always stay paired.
		class_1799 charge = BlastFurnaceLogic.chargeStackView(be);
		if (charge.method_7960())
			return;

		class_2680 state = be.method_11010();
		// FACING is read from this state below, so states of any other block are rejected first.
		if (!(state.method_26204() instanceof BlastFurnaceBlock))
			return;
		class_1937 level = be.method_10997();
		if (level == null)
			return;
		class_2350 facing = state.method_11654(BlastFurnaceBlock.FACING);

		pose.method_22903();
		// Move to the block's centre at chamber height before the sideways shift.
		pose.method_46416(0.5F, CHAMBER_Y, 0.5F);
		// Shift toward the facing side.
		switch (facing) {
			case field_11043 -> pose.method_46416(0, 0, -VISUAL_OFFSET);
			case field_11035 -> pose.method_46416(0, 0, VISUAL_OFFSET);
			case field_11039 -> pose.method_46416(-VISUAL_OFFSET, 0, 0);
			case field_11034 -> pose.method_46416(VISUAL_OFFSET, 0, 0);
			// Any other direction gets no horizontal shift.
			default -> {}
		}
		// The rotation follows the translations so the item turns in place rather than swinging
		// around the block.
		pose.method_22907(class_7833.field_40716.rotationDegrees(-facing.method_10144()));
		// Scaling comes last so VISUAL_OFFSET and CHAMBER_Y stay in whole-block units.
		pose.method_22905(SCALE, SCALE, SCALE);
		// Light is sampled from the block in front of the furnace.
		int light = class_761.method_23794(level, be.method_11016().method_10093(facing));
		class_310.method_1551().method_1480().method_23178(
			charge, class_811.field_4319, light,
			class_4608.field_21444, pose, buffer, level, 1);
		pose.method_22909();
	}
}
