/*
 * At the head of the stack's method_7910, on the server and for players only, the stack goes to
 * RawMushroomSickness.onFoodEaten; if it is the web untangling item, the player also gets a new
 * stone chisel.
 */
package ixveren.java.mixin;

import ixveren.java.mushroom.RawMushroomSickness;
import ixveren.java.villager.BtwVillagerLogic;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Gives the player a stone chisel back after using the web untangling item. */
@Mixin(class_1799.class)
public abstract class WebUntanglingChiselMixin {

	@Unique private static final String BTWO$WEB_UNTANGLING = "web_untangling";

	@Inject(method = "method_7910", at = @At("HEAD"))
	private void btwo$returnChiselAfterUntangling(class_1937 level, class_1309 entity,
	                                             CallbackInfoReturnable<class_1799> cir) {
		if (level.method_8608() || !(entity instanceof class_1657 player)) return;
		// This call comes before the flag check, so every stack passing through method_7910
		// reaches the sickness hook, not just the untangling item.
		RawMushroomSickness.onFoodEaten(player, (class_1799) (Object) this);
		class_1792 flag = BtwVillagerLogic.modItem("animageddon", BTWO$WEB_UNTANGLING);
		// If either item lookup comes back null, the method ends without giving anything.
		if (flag == null || !((class_1799) (Object) this).method_31574(flag)) return;
		class_1792 chisel = BtwVillagerLogic.modItem("tough_environment", "chisel_stone");
		if (chisel == null) return;
		// Because this runs at HEAD, the chisel is added before the original method goes on to
		// change the stack.
		class_1799 returned = new class_1799(chisel);
		if (!player.method_31548().method_7394(returned)) {
			player.method_7328(returned, false);
		}
	}
}
