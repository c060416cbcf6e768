package ixveren.java.client;

import ixveren.java.poseidon.WaterSight;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_746;

/** Scalar accessor so call sites read like a property. */
@Environment(EnvType.CLIENT)
public final class WaterVision{
	private WaterVision(){}

	public static boolean active(class_746 player){
		return WaterSight.active(player);
	}

	/** Convenience for call sites that can't easily reach the player instance. */
	public static boolean active(){
		// Delegates to the overload with the client's player field as is, so both forms share one
		// code path.
		return active(class_310.method_1551().field_1724);
	}
}
