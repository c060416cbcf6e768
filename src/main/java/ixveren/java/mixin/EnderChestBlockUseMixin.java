package ixveren.java.mixin;

import ixveren.java.enderchest.EnderChestNetworks;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2336;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Replaces the ender chest's use action: on the server a player opens
 * the chest through {@link EnderChestNetworks}. The vanilla behaviour
 * never runs; any other server-side use is consumed without opening.
 */
@Mixin(class_2336.class)
public abstract class EnderChestBlockUseMixin {

	@Inject(method = "method_55766", at = @At("HEAD"), cancellable = true)
	private void btwo$openEnderNetwork(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hitResult, CallbackInfoReturnable<class_1269> cir) {
		// The client claims the use and does nothing else, so vanilla never runs there either.
		if (level.method_8608()) {
			cir.setReturnValue(class_1269.field_5812);
			return;
		}
		// Only a server player in a server level opens the network, which is chosen from the
		// chest's position.
		if (player instanceof class_3222 serverPlayer && level instanceof class_3218 serverLevel) {
			EnderChestNetworks.open(serverLevel, pos, serverPlayer);
			cir.setReturnValue(class_1269.field_21466);
			return;
		}
		// Any other server-side user gets the same result without anything opening, and vanilla is
		// still skipped.
		cir.setReturnValue(class_1269.field_21466);
	}
}
