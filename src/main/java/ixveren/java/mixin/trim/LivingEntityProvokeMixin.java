package ixveren.java.mixin.trim;

import ixveren.java.trim.TrimAggro;
import ixveren.java.trim.TrimProvokable;

import java.util.UUID;

import net.minecraft.class_1282;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1657;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Who is actually hitting me.
 *
 * <p>Stores the id of the player that provoked this entity, and tells {@link TrimAggro} whenever a
 * player successfully damages a mob.
 */
@Mixin(class_1309.class)
public abstract class LivingEntityProvokeMixin implements TrimProvokable {

    /**
     * Null until a player damages this entity. The field is added to every class_1309, not only
     * mobs.
     */
    @Unique
    @Nullable
    private UUID btwo$trimProvoker;

    @Override
    @Nullable
    public UUID btwo$getTrimProvoker() {
        return btwo$trimProvoker;
    }

    @Override
    public void btwo$setTrimProvoker(@Nullable UUID provoker) {
        this.btwo$trimProvoker = provoker;
    }

    /**
     * At RETURN, so the return value shows whether the damage was applied.
     */
    @Inject(method = "method_5643", at = @At("RETURN"))
    private void btwo$rememberWhoHitMe(class_1282 source, float amount,
                                       CallbackInfoReturnable<Boolean> cir) {
        // Only damage that landed, and only on mobs.
        if (!cir.getReturnValueZ() || !((Object) this instanceof class_1308)) return;

        // Only damage whose source entity is a player provokes. Other sources leave the stored
        // provoker as it is.
        if (source.method_5529() instanceof class_1657 player) {
            TrimAggro.provoke((class_1309) (Object) this, player);
        }
    }
}
