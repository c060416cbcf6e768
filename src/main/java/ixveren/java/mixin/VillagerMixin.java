package ixveren.java.mixin;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.villager.BtwTradeMenu;
import ixveren.java.villager.BtwVillagerLogic;
import ixveren.java.villager.BtwVillagerTrades;
import ixveren.java.villager.CartographerTrades;
import ixveren.java.villager.PriestEnchantTrades;
import ixveren.java.villager.VillageJobs;
import ixveren.java.villager.VillagerBreeding;

import java.util.List;

import net.fabricmc.fabric.api.attachment.v1.AttachmentTarget;
import net.minecraft.class_1266;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1296;
import net.minecraft.class_1299;
import net.minecraft.class_1315;
import net.minecraft.class_1641;
import net.minecraft.class_1646;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1914;
import net.minecraft.class_1916;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3730;
import net.minecraft.class_3850;
import net.minecraft.class_3852;
import net.minecraft.class_3908;
import net.minecraft.class_5425;
import net.minecraft.class_747;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Replaces villager trading and breeding with the BTW versions:
 *  - its own professions, trade offers and trade screen;
 *  - BTW villager breeding driven by love set with breeding food.
 *    Vanilla's own breeding is turned off so it can't also happen.
 * Professions are locked and enforced every tick.
 */
@Mixin(class_1646.class)
public abstract class VillagerMixin implements VillagerBreeding.Love {

	/**
	 * Love countdown in ticks. Breeding food sets it to VillagerBreeding.LOVE_TICKS, and while it
	 * is above zero more food is refused. Other code reads and writes it through the Love
	 * interface.
	 */
	@Unique private int btw$love;

	/**
	 * Shadowed so btw$onSetTradingPlayer can call the offer rebuild, which runs through
	 * btw$updateTrades below.
	 */
	@Shadow
	protected abstract void method_7237();

	@Unique
	private class_1646 btw$self() {
		return (class_1646) (Object) this;
	}

	@Unique
	private AttachmentTarget btw$attach() {
		return (AttachmentTarget) this;
	}

	// -- BTW trade offers -----------------------------------------------------

	/** Rebuild the offer list from the villager's job and current level. */
	@Inject(method = "method_7237", at = @At("HEAD"), cancellable = true)
	private void btw$updateTrades(CallbackInfo ci) {
		// Cancelled before the method_8608() check, so the original body is skipped even when this
		// hook returns early.
		ci.cancel();
		if (btw$self().method_37908().method_8608()) return;

		String profPath = BtwVillagerLogic.getProfessionPath(btw$self().method_7231().method_16924());
		// Nitwits get an empty list rather than keeping any earlier offers.
		if (BtwVillagerLogic.isNitwit(profPath)) {
			btw$self().method_8264().clear();
			return;
		}
		if (BtwVillagerLogic.isCartographer(profPath)) {
			// Cartographers have their own offers (see CartographerTrades).
			CartographerTrades.ensureOffers(btw$self());
			return;
		}

		// Offers come from the BTW level and progress on the attachment. Priest enchant offers use
		// a seed from this villager's own method_5667(), while the other rolls use the level's
		// shared random.
		int btwLevel = BtwVillagerLogic.getBtwLevel(btw$attach());
		int progress = BtwVillagerLogic.getBtwProgress(btw$attach());
		List<class_1914> newOffers = BtwVillagerTrades.buildOffers(profPath, btwLevel, progress,
				btw$self().method_37908().method_8409(),
				btw$self().method_37908().method_30349(),
				PriestEnchantTrades.seedFor(btw$self().method_5667()));

		// Cleared and refilled in place, so anything already holding this offer list sees the new
		// offers.
		class_1916 offers = btw$self().method_8264();
		offers.clear();
		offers.addAll(newOffers);
	}

	// -- Interaction ----------------------------------------------------------

	/**
	 * Right-clicking a villager with an empty hand opens its BTW trade screen;
	 * breeding food is handled first so hearts still work. (Nitwits have no trades.)
	 */
	@Inject(method = "method_5992", at = @At("HEAD"), cancellable = true)
	private void btw$mobInteract(class_1657 player, class_1268 hand, CallbackInfoReturnable<class_1269> cir) {
		class_1646 self = btw$self();
		if (self.method_37908().method_8608()) return;
		// Babies return before the breeding check, so they neither take food nor open trades, and
		// the original interaction continues.
		if (self.method_6109()) return; // babies don't trade

		class_1799 offered = player.method_5998(hand);
		if (VillagerBreeding.isBreedingItem(offered)) {
			// Food only counts when method_5618() is 0 and no love is left. Otherwise it falls
			// through, and since the hand isn't empty no trade screen opens.
			if (self.method_5618() == 0 && btw$love <= 0) {
				// One item is used up unless method_31549().field_7477 is set.
				if (!player.method_31549().field_7477) offered.method_7934(1);
				btw$love = VillagerBreeding.LOVE_TICKS;
				self.method_37908().method_8421(self, (byte) 12); // the usual hearts
				cir.setReturnValue(class_1269.field_5812);
				return;
			}
		}

		// Returning without a value lets the original interaction run for nitwits.
		if (BtwVillagerLogic.isNitwit(BtwVillagerLogic.getProfessionPath(self.method_7231().method_16924()))) {
			return;
		}
		// Only an empty hand opens the BTW trade screen.
		class_1799 held = player.method_5998(hand);
		if (!held.method_7960()) return;
		// Setting the trading player first triggers btw$onSetTradingPlayer, so the menu opens on
		// freshly rebuilt offers.
		self.method_8259(player);
		class_3908 provider = new class_747((containerId, inv, p) -> new BtwTradeMenu(containerId, inv, self),
				self.method_5476());
		player.method_17355(provider);
		cir.setReturnValue(class_1269.field_5812);
	}

	/** Open our custom trade screen instead of vanilla's. */
	@Inject(method = "method_19191", at = @At("HEAD"), cancellable = true)
	private void btw$startTrading(class_1657 player, CallbackInfo ci) {
		// Always cancelled, so the original screen never opens from here, even for nitwits.
		ci.cancel();
		if (btw$self().method_37908().method_8608()) return;
		class_1646 self = btw$self();
		if (BtwVillagerLogic.isNitwit(BtwVillagerLogic.getProfessionPath(self.method_7231().method_16924()))) {
			return;
		}
		self.method_8259(player);
		class_3908 provider = new class_747((containerId, inv, p) -> new BtwTradeMenu(containerId, inv, self),
				self.method_5476());
		player.method_17355(provider);
	}

	/** Rebuild the offers whenever a player starts trading. */
	@Inject(method = "method_8259", at = @At("HEAD"))
	private void btw$onSetTradingPlayer(@Nullable class_1657 player, CallbackInfo ci) {
		// Only a non-null player triggers a rebuild; clearing the trading player leaves the offers
		// as they are.
		if (player != null && !btw$self().method_37908().method_8608()) {
			method_7237();
			return;
		}
	}

	// -- Spawn / conversion ---------------------------------------------------

	/**
	 * Sets up the profession when the villager spawns:
	 *  - one spawn reason keeps the current profession and locks it;
	 *  - another rolls a random profession and locks it;
	 *  - any other spawn turns the villager into a zombie villager on its next tick.
	 */
	@Inject(method = "method_5943", at = @At("RETURN"))
	private void btw$finalizeSpawn(class_5425 levelAccessor, class_1266 difficulty,
	                               class_3730 spawnType, @Nullable class_1315 spawnData,
	                               CallbackInfoReturnable<class_1315> cir) {
		// Runs at RETURN, after the original spawn setup has finished.
		if (levelAccessor.method_8608()) return;

		if (spawnType == class_3730.field_16468) {
			String current = BtwVillagerLogic.getProfessionPath(btw$self().method_7231().method_16924());
			BtwVillagerLogic.lockProfession(btw$attach(), current);
			// Level is raised to at least 1: 0 becomes 1, and 3 stays 3.
			btw$self().method_19625(Math.max(1, btw$self().method_19269()));
			return;
		}

		if (spawnType == class_3730.field_16466) {
			// The random path is looked up by name in the registry and then locked, like any other
			// profession.
			String prof = BtwVillagerLogic.randomProfession(btw$self().method_59922());
			class_3850 vd = btw$self().method_7231();
			btw$self().method_7195(vd.method_16921(
					class_7923.field_41195.method_10223(class_2960.method_60656(prof))));
			BtwVillagerLogic.lockProfession(btw$attach(), prof);
			btw$self().method_19625(Math.max(1, btw$self().method_19269()));
			return;
		}

		// Conversion waits until the next tick. btw$tick clears this flag before converting, so it
		// is tried only once.
		BtwVillagerLogic.setZombiePending(btw$attach(), true);
	}

	// -- Breeding / love ------------------------------------------------------

	@Override public int btw$getLove() { return btw$love; }
	@Override public void btw$setLove(int ticks) { btw$love = ticks; }

	/** No vanilla breeding — the BTW scheme replaces it. */
	@Inject(method = "method_19184", at = @At("HEAD"), cancellable = true)
	private void btw$noVanillaBreeding(CallbackInfoReturnable<Boolean> cir) {
		// Always false, so the original breeding check never passes. BTW breeding runs from
		// btw$tick instead.
		cir.setReturnValue(false);
	}

	/**
	 * A new villager inherits the profession of one (random) parent, which is
	 * then locked.
	 */
	@Inject(method = "method_7225(Lnet/minecraft/class_3218;Lnet/minecraft/class_1296;)Lnet/minecraft/class_1646;",
	        at = @At("RETURN"))
	private void btw$inheritProfession(class_3218 level, class_1296 otherParent,
	                                   CallbackInfoReturnable<class_1646> cir) {
		class_1646 baby = cir.getReturnValue();
		if (baby == null) return;
		// The other parent is used only when it is a class_1646 and one random roll comes up true.
		// Otherwise this villager is the source.
		class_1646 parent = (otherParent instanceof class_1646 other && level.method_8409().method_43056())
				? other : btw$self();
		String prof = VillagerBreeding.inherit(
				BtwVillagerLogic.getProfessionPath(parent.method_7231().method_16924()), level.method_8409());
		baby.method_7195(baby.method_7231().method_16921(
				class_7923.field_41195.method_10223(class_2960.method_60656(prof))));
		// Locked on the baby right away so its first tick doesn't lock whatever profession it was
		// born with.
		BtwVillagerLogic.lockProfession(baby, prof);
	}

	@Inject(method = "method_5773", at = @At("HEAD"))
	private void btw$tick(CallbackInfo ci) {
		if (btw$self().method_37908().method_8608()) return;
		// Enforced first, so a pending conversion reads the locked profession.
		btw$enforceProfessionLock();
		if (BtwVillagerLogic.isZombiePending(btw$attach())) {
			// The flag is cleared before converting, so a failed conversion is not retried every
			// tick.
			BtwVillagerLogic.setZombiePending(btw$attach(), false);
			btw$convertToZombie((class_3218) btw$self().method_37908());
			// Breeding is skipped on the conversion tick.
			return;
		}
		// BTW breeding.
		VillagerBreeding.tick(btw$self(), (class_3218) btw$self().method_37908());
	}

	/**
	 * Force the locked profession back onto the villager; a villager with no
	 * lock yet is locked to its current profession.
	 */
	@Unique
	private void btw$enforceProfessionLock() {
		class_1646 self = btw$self();
		String locked = BtwVillagerLogic.getLockedProfession(btw$attach());
		// Read before any new lock is made. The raw path is compared with the lock, so if a fresh
		// lock differs, the profession is rewritten on this same tick.
		String rawCurrent = BtwVillagerLogic.rawProfessionPath(self.method_7231().method_16924());
		if (locked == null) {
			// A villager with no lock yet gets one now, from whatever profession
			// it already carries.
			locked = BtwVillagerLogic.getProfessionPath(self.method_7231().method_16924());
			BtwVillagerLogic.lockProfession(btw$attach(), locked);
		}
		// Keep the villager at level 1 or higher.
		if (self.method_19269() <= 0) {
			self.method_19625(1);
		}
		if (rawCurrent.equals(locked)) return;
		class_3852 prof = class_7923.field_41195.method_10223(class_2960.method_60656(locked));
		// An unknown locked name leaves the profession unchanged and keeps the lock.
		if (prof == null) return;
		class_3850 vd = self.method_7231();
		// Only the profession is replaced; the other two method_7231() parts are kept.
		self.method_7195(new class_3850(vd.method_16919(), prof, vd.method_16925()));
	}

	@Unique
	private void btw$convertToZombie(class_3218 serverLevel) {
		class_1646 self = (class_1646) (Object) this;
		String raw = BtwVillagerLogic.rawProfessionPath(self.method_7231().method_16924());
		// A jobless villager gets a job picked from the village; others map
		// their job to a profession.
		String profName = self.method_7231().method_16924() == class_3852.field_17051
				? VillageJobs.pickProfession(serverLevel, self.method_24515())
				: BtwVillagerLogic.professionForJob(raw);
		class_3852 prof = class_7923.field_41195.method_10223(class_2960.method_60656(profName));
		// Returns before anything is spawned, so the villager stays as it is.
		if (prof == null) {
			BetterThanWolvesTilling.LOGGER.warn("[BTW Villager] Could not find profession: {}", profName);
			return;
		}
		class_1641 zombie = class_1299.field_6054.method_5883(serverLevel);
		if (zombie == null) {
			BetterThanWolvesTilling.LOGGER.warn("[BTW Villager] Could not create ZombieVillager");
			return;
		}
		class_3850 vd = self.method_7231();
		zombie.method_7195(new class_3850(vd.method_16919(), prof, vd.method_16925()));
		zombie.method_5808(self.method_23317(), self.method_23318(), self.method_23321(),
				self.method_36454(), self.method_36455());
		// Health and the baby flag carry over along with position and rotation.
		zombie.method_6033(self.method_6032());
		zombie.method_7217(self.method_6109());
		serverLevel.method_30771(zombie);
		// This villager is removed only after the zombie has been added to the level.
		self.method_31472();
	}
}
