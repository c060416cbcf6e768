/*
 * Applies armour wear and weight effects to living entities. Each positive armour-damage amount is
 * replaced by a fixed value, and at the end of each living tick players are checked for sinking.
 * Possession updates also run there for every living entity. A per-entity jump-grace counter is
 * stored and exposed through SinkStateAccess; this file only holds it.
 */
package ixveren.java.mixin.armor;

import ixveren.java.armor.BtwArmor;
import ixveren.java.armor.BtwSinking;
import ixveren.java.armor.SinkStateAccess;
import ixveren.java.possession.PossessionSources;
import ixveren.java.possession.PossessionSymptoms;

import net.minecraft.class_1309;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Every damaging hit wears armour by a fixed amount, and heavy armour makes players sink.
 */
@Mixin(class_1309.class)
public abstract class LivingEntityArmorMixin implements SinkStateAccess {

    /**
     * Read and written only through the SinkStateAccess accessors below; nothing in this file
     * changes it.
     */
    @Unique
    private int btwo$jumpGraceTicks;

    @ModifyVariable(method = "method_57292", at = @At("HEAD"),
            argsOnly = true, ordinal = 0)
    private float btwo$oneDurabilityPerHit(float damageAmount) {
        // Any positive amount becomes 4, so a 0.5 hit and a 30 hit wear armour equally; zero or
        // negative amounts pass through unchanged.
        return damageAmount > 0.0f ? 4.0f : damageAmount;
    }

    @Override
    public int btwo$getJumpGraceTicks() {
        return btwo$jumpGraceTicks;
    }

    @Override
    public void btwo$setJumpGraceTicks(int ticks) {
        btwo$jumpGraceTicks = ticks;
    }

    /**
     * Players with an effective armour weight of 10 or more sink, unless spectating, flying or exempt.
     */
    @Inject(method = "method_6007", at = @At("TAIL"))
    private void btwo$heavyArmourSinks(CallbackInfo ci) {
        // Only players are evaluated; other living entities skip the sinking tick here.
        if ((Object) this instanceof class_1657 player) {
            boolean sinking = !player.method_7325()
                    && !player.method_31549().field_7479
                    && !BtwSinking.weightIgnored(player)
                    && BtwArmor.effectiveWeight(player) >= BtwArmor.SINK_WEIGHT;
            // Called every tick with the current result, including false, so BtwSinking receives
            // every change of state.
            BtwSinking.tick(player, sinking, false);
        }
        // Runs for all living entities, after the sinking step.
        PossessionSources.hostTick((class_1309) (Object) this);
        PossessionSymptoms.tick((class_1309) (Object) this);
    }
}
