package ixveren.java.mixin.bwt;

import ixveren.java.mixin.ZombieVillagerConversionInvoker;

import com.bwt.entities.SoulUrnProjectileEntity;

import java.util.UUID;

import net.minecraft.class_1299;
import net.minecraft.class_1641;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_3857;
import net.minecraft.class_3966;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Changes the thrown soul-urn projectile:
 * <ul>
 *   <li><b>Impact</b>: the urn breaks without spawning a ghast.</li>
 *   <li><b>Curing villagers</b>: a zombie villager struck with the urn is started on the cure
 *       (the conversion into a villager), whereas a normal zombie is left alone. The
 *       conversion needs no golden apple and no weakness.</li>
 * </ul>
 */
@Mixin(SoulUrnProjectileEntity.class)
public abstract class SoulUrnProjectileEntityMixin extends class_3857 {

    /**
     * Needed only to compile against the superclass.
     */
    protected SoulUrnProjectileEntityMixin(class_1299<? extends class_3857> type, class_1937 level) {
        super(type, level);
    }


    @Inject(method = "method_7488", at = @At("HEAD"), cancellable = true)
    private void btwo$breakWithoutGhast(class_239 result, CallbackInfo ci) {
        // The superclass collision step still runs, so hit handling such as the cure below is
        // kept. Only the original body is skipped.
        super.method_7488(result);
        if (!this.method_37908().method_8608()) {
            // The status is broadcast to clients, then the projectile is removed. Both happen on
            // the server only.
            this.method_37908().method_8421(this, (byte) 3);
            this.method_31472();
        }
        ci.cancel();
    }

    @Inject(method = "method_7454", at = @At("TAIL"))
    private void btwo$cureZombieVillager(class_3966 result, CallbackInfo ci) {
        if (this.method_37908().method_8608()) return;
        // Anything that is not a zombie villager is ignored, as is one for which method_7198 is
        // true.
        if (!(result.method_17782() instanceof class_1641 zombie) || zombie.method_7198()) return;

        // A non-player thrower, or no thrower, passes a null converter. The delay is 3600 to 6000
        // ticks because the bound 2401 is exclusive.
        UUID converter = this.method_24921() instanceof class_1657 p ? p.method_5667() : null;
        // Conversion delay in ticks.
        int delay = 3600 + zombie.method_59922().method_43048(2401);
        ((ZombieVillagerConversionInvoker) zombie).btwo$invokeStartConverting(converter, delay);
    }
}
