package ixveren.java.mixin;

import net.minecraft.class_1299;
import net.minecraft.class_1308;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Squids within 64 blocks of a player do not despawn: on the server their despawn counter is
 * reset and the vanilla despawn check is skipped.
 */
@Mixin(class_1308.class)
public abstract class SquidDespawnMixin {

    @Inject(method = "method_5982", at = @At("HEAD"), cancellable = true)
    private void btwo$squidKeepsNearPlayers(CallbackInfo ci) {
        class_1308 self = (class_1308) (Object) this;
        // This applies only to squids and only on the server; every other mob keeps the vanilla
        // despawn check.
        if (self.method_5864() != class_1299.field_6114 || self.method_37908().method_8608()) {
            return;
        }
        if (self.method_37908().method_18458(self.method_23317(), self.method_23318(), self.method_23321(), 64.0)) {
            // The counter is zeroed on every check, so idle time never builds up while a player
            // stays within 64 blocks.
            self.method_16826(0);
            ci.cancel();
        }
    }
}
