package ixveren.java.mixin;

import ixveren.java.villager.VillageJobs;

import net.minecraft.class_1641;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3850;
import net.minecraft.class_3852;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * A jobless zombie villager gets a profession picked from the village around
 * it on its next server tick, so it keeps that job once cured.
 */
@Mixin(class_1641.class)
public abstract class ZombieVillagerJobMixin {

	@Inject(method = "method_5773", at = @At("HEAD"))
	private void btwo$assignVillageJob(CallbackInfo ci) {
		class_1641 self = (class_1641) (Object) this;
		// Only runs in a class_3218 level.
		if (!(self.method_37908() instanceof class_3218 level)) return;
		class_3850 data = self.method_7231();
		// Already-employed zombies are skipped, so this repeats each tick until a job is found.
		if (data.method_16924() != class_3852.field_17051) return;

		String job = VillageJobs.pickProfession(level, self.method_24515());
		class_3852 prof = class_7923.field_41195.method_10223(class_2960.method_60656(job));
		// If the pick still gives field_17051, nothing changes and it tries again next tick.
		if (prof == class_3852.field_17051) return;
		self.method_7195(data.method_16921(prof));
	}
}
