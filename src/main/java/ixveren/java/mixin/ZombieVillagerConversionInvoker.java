package ixveren.java.mixin;

import java.util.UUID;

import net.minecraft.class_1641;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/** Exposes the zombie villager's method that starts its conversion. */
@Mixin(class_1641.class)
public interface ZombieVillagerConversionInvoker {

	/**
	 * Mixin supplies the body, which passes both arguments straight to method_7199. Callers cast a
	 * class_1641 to this interface.
	 */
	@Invoker("method_7199")
	void btwo$invokeStartConverting(UUID conversionStarter, int conversionDelay);
}
