package ixveren.java.mixin;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.CarrotCake;

import net.minecraft.class_1496;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Carrot Cake, fed by hand to a horse: it heals the horse fully, adds temper to an untamed
 * horse, and sets a tamed, grown horse in love when it is allowed to breed. Golden foods only
 * heal and speed growth. Every Carrot Cake outcome is logged with its reason.
 */
@Mixin(class_1496.class)
public abstract class HorseCarrotCakeMixin {

	/**
	 * Temper added per bite. The log message below hard-codes the same 10, so change both
	 * together.
	 */
	@Unique
	private static final int CARROT_CAKE_TEMPER = 10;

	/**
	 * Makes Carrot Cake accepted by method_6481 without overriding items vanilla already accepts.
	 */
	@Inject(method = "method_6481", at = @At("RETURN"), cancellable = true)
	private void btwo$carrotCakeIsHorseFood(class_1799 stack,
			CallbackInfoReturnable<Boolean> cir) {
		// `RETURN` always runs, so respect a vanilla `true` rather than clobbering it.
		if (Boolean.TRUE.equals(cir.getReturnValue())) {
			return;
		}
		if (CarrotCake.isCarrotCake(stack)) {
			cir.setReturnValue(Boolean.TRUE);
		}
	}

	/**
	 * Golden foods no longer tame: they heal a hurt horse and speed a foal's growth, and are
	 * refused when neither applies.
	 */
	@Inject(method = "method_6742", at = @At("HEAD"), cancellable = true)
	private void btwo$goldenFoodsNoLongerTame(class_1657 player, class_1799 stack,
			CallbackInfoReturnable<Boolean> cir) {
		int grow;
		float heal;
		if (stack.method_31574(class_1802.field_8071)) { // Golden Carrot
			grow = 60;
			heal = 4.0f;
		} else if (stack.method_31574(class_1802.field_8463)
				|| stack.method_31574(class_1802.field_8367)) { // Golden / Enchanted Golden Apple
			grow = 240;
			heal = 10.0f;
		} else {
			// Any other item falls through, to the Carrot Cake injector and then to vanilla.
			return;
		}
		class_1496 self = (class_1496) (Object) this;
		boolean fed = false;
		// Healing and growth apply independently, so a hurt foal gets both. A Golden Carrot heals
		// 4.0 and adds 60 growth; either apple heals 10.0 and adds 240.
		if (self.method_6032() < self.method_6063()) {
			self.method_6025(heal);
			fed = true;
		}
		if (self.method_6109()) {
			self.method_5615(grow);
			fed = true;
		}
		// False is also set, so food that does nothing is refused rather than passed to vanilla
		// taming.
		if (fed) {
			cir.setReturnValue(Boolean.TRUE);
		} else {
			cir.setReturnValue(Boolean.FALSE);
		}
	}

	@Inject(method = "method_6742", at = @At("HEAD"), cancellable = true)
	private void btwo$carrotCakeEaten(class_1657 player, class_1799 stack,
			CallbackInfoReturnable<Boolean> cir) {
		if (!CarrotCake.isCarrotCake(stack)) {
			return;
		}
		class_1496 self = (class_1496) (Object) this;
		// Carrot Cake always heals the horse to full.
		if (self.method_6032() < self.method_6063()) {
			// Heals by the missing amount, e.g. 12 of 30 health heals 18.
			self.method_6025(self.method_6063() - self.method_6032());
		}
		// The untamed branch always returns early, so an untamed horse is never set in love.
		if (!self.method_6727()) {
			// Untamed: each bite adds temper towards taming.
			self.method_6745(CARROT_CAKE_TEMPER);
			btwo$logFeed(self, player, "untamed - added 10 temper ("
					+ self.method_6729() + "/" + self.method_6755()
					+ "); a horse must be TAMED before it can ever breed");
			cir.setReturnValue(Boolean.TRUE);
			return;
		}
		// Only a horse where method_6109 is false and method_5618 is 0 can be set in love; others
		// are healed only.
		if (!self.method_6109() && self.method_5618() == 0) {
			// Tamed adult: set it in love if it may breed.
			if (self.method_6479()) {
				btwo$logFeed(self, player, "already in love - healed only");
			} else if (!self.method_6482()) {
				btwo$logFeed(self, player, "canFallInLove() is false - under this pack's rules"
						+ " that means it is NOT FULLY FED (AnimalHunger.isReadyToBreed);"
						+ " feed it grass or hay until the famished texture clears, then"
						+ " try the cake again");
			} else {
				self.method_6480(player);
				btwo$logFeed(self, player, "in love - health "
						+ self.method_6032() + "/" + self.method_6063()
						+ ", tamed, ready to breed");
			}
		} else {
			btwo$logFeed(self, player, "still growing (age " + self.method_5618()
					+ ") - healed only");
		}
		// Every tamed case returns true, including a horse that was already at full health and was
		// not set in love.
		cir.setReturnValue(Boolean.TRUE);
	}

	@Unique
	private static void btwo$logFeed(class_1496 horse, class_1657 player,
			String outcome) {
		// Logs only where method_8608 is false.
		if (!horse.method_37908().method_8608()) {
			BetterThanWolvesTilling.LOGGER.info(
					"[{}] Carrot Cake fed to {} by {}: {}",
					"better-than-ocelots",
					horse.method_5864().method_35050(),
					player.method_5477().getString(),
					outcome);
		}
	}
}
