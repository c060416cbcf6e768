package ixveren.java.mixin;

import ixveren.java.possession.Possession;
import ixveren.java.smelter.IndustrialSmelter;
import ixveren.java.villager.BtwVillagerLogic;
import ixveren.java.wither.WitherSoulUrnSummon;

import net.minecraft.class_1676;
import net.minecraft.class_1792;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_3218;
import net.minecraft.class_3856;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * When a thrown soul urn hits something on the server, it charges an industrial smelter,
 * summons a wither, possesses the entity it hit, or releases a spirit at the impact point -
 * the first of these that applies.
 */
@Mixin(class_1676.class)
public abstract class SoulUrnPossessionMixin {

    /**
     * The order matters: smelter charge, then wither summon, then possession or spirit release.
     * Each handled case returns, so one urn triggers exactly one effect.
     */
    @Inject(method = "method_7488", at = @At("TAIL"))
    private void btwo$soulUrnReleasesSpirit(class_239 result, CallbackInfo ci) {
        class_1676 self = (class_1676) (Object) this;
        // This is server only; the client's copy of the projectile does nothing.
        if (self.method_37908().method_8608()) return;
        // Only thrown items that are the soul urn.
        if (!(self instanceof class_3856 supplier)) return;
        class_1792 soulUrn = BtwVillagerLogic.modItem("bwt", "soul_urn");
        // If the bwt item is absent, no projectile counts as a soul urn and the hook does nothing.
        if (soulUrn == null || !supplier.method_7495().method_31574(soulUrn)) return;

        // A block hit may charge the industrial smelter next to the hit face.
        if (result instanceof class_3965 hit
                && self.method_37908() instanceof class_3218 smelterLevel
                && IndustrialSmelter.chargeWithSoulUrn(smelterLevel,
                        hit.method_17777().method_10093(hit.method_17780()),
                        hit.method_17784().field_1351)) {
            // The smelter is looked up at the block beside the hit face, not at the block that was
            // hit.
            return;
        }
        // The impact may complete the wither summoning.
        if (self.method_37908() instanceof class_3218 overworldLevel
                && WitherSoulUrnSummon.summon(overworldLevel, class_2338.method_49638(result.method_17784()))) {
            return;
        }

        // An entity hit possesses that entity. Any other hit that reaches this point releases a
        // spirit within SOUL_URN_MISS_RANGE of the impact.
        if (result instanceof class_3966 hit) {
            Possession.possessDirect(hit.method_17782());
        } else {
            Possession.releaseSpirit(self.method_37908(), class_2338.method_49638(result.method_17784()), Possession.SOUL_URN_MISS_RANGE);
        }
    }
}
