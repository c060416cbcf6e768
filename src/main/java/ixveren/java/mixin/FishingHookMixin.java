package ixveren.java.mixin;

import ixveren.java.AnimalPanic;
import ixveren.java.fishing.FishingBait;
import ixveren.java.fishing.HardcoreFishing;

import net.minecraft.class_1268;
import net.minecraft.class_1429;
import net.minecraft.class_1536;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3486;
import net.minecraft.class_3966;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Server behaviour of a cast line:
 * <ul>
 *   <li>{@code method_5773} TAIL: while the hook in water is still waiting,
 *       the wait timer is held; with a baited rod {@link HardcoreFishing}
 *       decides each time whether the bite comes on the next tick.</li>
 *   <li>{@code method_6959} HEAD: a living player holding a baited rod
 *       within 32 blocks keeps the line out.</li>
 *   <li>{@code method_6957} HEAD: a catch turns the first baited rod in
 *       the owner's hands back into a plain rod with one more damage.</li>
 *   <li>{@code method_7454} TAIL: hooking an animal makes it panic.</li>
 * </ul>
 * All injects are {@code require = 0}.
 */
@Mixin(class_1536.class)
public abstract class FishingHookMixin {

	@Shadow
	private int field_7174;

	@Shadow
	private int field_7172;

	@Shadow
	private int field_7173;

	/**
	 * The wait timer is set to this value each tick while held, so the bite can't arrive.
	 */
	@Unique
	private static final int BTWO$HELD_TIMER = 20;

	@Inject(method = "method_5773", at = @At("TAIL"), require = 0)
	private void btwo$hardcoreFishing(CallbackInfo ci) {
		class_1536 self = (class_1536) (Object) this;
		class_1937 level = self.method_37908();
		if (!(level instanceof class_3218 server)) {
			return;
		}
		// Only acts while the hook is still waiting, with both field_7173 and field_7172 at zero.
		if (this.field_7173 > 0 || this.field_7172 > 0) {
			return;
		}
		// Outside water the vanilla timing applies.
		if (!level.method_8316(self.method_24515()).method_15767(class_3486.field_15517)) {
			return;
		}

		if (!btwo$isBaited(self)) {
			// Without bait, the timer is put back to BTWO$HELD_TIMER every tick, so it can't run
			// down.
			this.field_7174 = BTWO$HELD_TIMER;
			return;
		}
		// A value of 1 lets the bite come on the next tick. Otherwise the timer is held again and
		// rolled afresh next tick.
		this.field_7174 = HardcoreFishing.rollsBite(server, self.method_24515()) ? 1 : BTWO$HELD_TIMER;
	}

	@Inject(method = "method_6959", at = @At("HEAD"), cancellable = true, require = 0)
	private void btwo$baitedRodKeepsLineOut(class_1657 player, CallbackInfoReturnable<Boolean> cir) {
		class_1536 self = (class_1536) (Object) this;
		// The squared distance is compared with 32 * 32 = 1024, which avoids a square root. Only
		// living players that aren't removed and have bait in either hand qualify; otherwise
		// vanilla decides.
		if (!player.method_31481() && player.method_5805()
				&& (FishingBait.isBaitedRod(player.method_6047())
				|| FishingBait.isBaitedRod(player.method_6079()))
				&& self.method_5858(player) <= 32.0 * 32.0) {
			cir.setReturnValue(false);
		}
	}

	@Inject(method = "method_6957", at = @At("HEAD"), require = 0)
	private void btwo$catchConsumesBait(class_1799 catchDecoration, CallbackInfoReturnable<Integer> cir) {
		class_1536 self = (class_1536) (Object) this;
		// Nothing is consumed on the client or when field_7173 isn't positive.
		if (self.method_37908().method_8608() || this.field_7173 <= 0) {
			return;
		}
		class_1657 owner = self.method_6947();
		if (owner == null) {
			return;
		}
		// only the first baited rod found is consumed
		for (class_1268 hand : class_1268.values()) {
			class_1799 held = owner.method_5998(hand);
			if (FishingBait.isBaitedRod(held)) {
				class_1799 plain = held.method_56701(class_1802.field_8378, 1);
				// Damage rises by one but stays below the maximum, so this never breaks the rod.
				// For example, with a maximum of 64, damage 63 stays at 63.
				plain.method_7974(Math.min(plain.method_7936() - 1, plain.method_7919() + 1));
				owner.method_6122(hand, plain);
				break;
			}
		}
	}

	/** Hooking an animal on the server makes it panic away from the hook's owner. */
	@Inject(method = "method_7454", at = @At("TAIL"), require = 0)
	private void btwo$hookedAnimalPanics(class_3966 result, CallbackInfo ci) {
		class_1536 self = (class_1536) (Object) this;
		if (self.method_37908().method_8608()) {
			return;
		}
		if (result.method_17782() instanceof class_1429 animal) {
			AnimalPanic.panicFrom(self.method_24921(), animal);
		}
	}

	@Unique
	private boolean btwo$isBaited(class_1536 hook) {
		// A hook without an owner counts as unbaited.
		class_1657 owner = hook.method_6947();
		if (owner == null) {
			return false;
		}
		return FishingBait.isBaitedRod(owner.method_6047()) || FishingBait.isBaitedRod(owner.method_6079());
	}
}
