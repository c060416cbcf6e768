package ixveren.java.blastfurnace;

import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

import org.btwr.self_sustainable.block.entity.AbstractOvenBE;
import org.jetbrains.annotations.Nullable;

/**
 * Block entity of the brick blast furnace: self_sustainable's oven fuel and cook counters, plus the cached
 * smelter pool above it. The charge lives in {@link BlastFurnaceLogic#CHARGE}, not here.
 */
public class BlastFurnaceBE extends AbstractOvenBE {

	/** Ticks until the next look for a smelter pool above; not saved, so a loaded furnace looks at once. */
	int smelterCheckIn;
	/** Centre of the pool above, or null when not attached. */
	@Nullable
	class_2338 smelterCentre;

	public BlastFurnaceBE(class_2338 pos, class_2680 state) {
		super(BlastFurnaceContent.BLOCK_ENTITY, pos, state);
	}

	/** Typed as a plain block entity, so that BlastFurnaceBlock verifies without self_sustainable. */
	static class_2586 create(class_2338 pos, class_2680 state) {
		return new BlastFurnaceBE(pos, state);
	}
}
