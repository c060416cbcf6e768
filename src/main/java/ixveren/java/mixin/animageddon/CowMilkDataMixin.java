/*
 * Stops the attached cow milk data from ticking on its own and exposes its ticks counter and
 * gotMilk flag through CowMilkDataAccess, so outside code reads and writes those two fields to
 * drive the milk recharge itself.
 */
package ixveren.java.mixin.animageddon;

import ixveren.java.hunger.CowMilkDataAccess;

import org.btwr.animageddon.data.attachments.CowMilkAttachedData;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(CowMilkAttachedData.class)
public abstract class CowMilkDataMixin implements CowMilkDataAccess {
    @Shadow private int ticks;
    @Shadow private boolean gotMilk;

    /**
     * Cancelling at HEAD with no condition skips the whole original tick body on every call.
     */
    @Inject(method = "tick", at = @At("HEAD"), cancellable = true)
    private void btwo$grassDrivenRechargeOnly(CallbackInfo ci) {
        ci.cancel();
    }

    @Override
    public int btwo$getTicks() {
        return this.ticks;
    }

    @Override
    public void btwo$setTicks(int value) {
        this.ticks = value;
    }

    @Override
    public boolean btwo$getGotMilk() {
        return this.gotMilk;
    }

    @Override
    public void btwo$setGotMilk(boolean value) {
        this.gotMilk = value;
    }
}
